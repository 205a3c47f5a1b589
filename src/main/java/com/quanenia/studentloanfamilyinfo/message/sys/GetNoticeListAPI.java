/*
 * Describes the request that fetches the system notice list, for the ReqBaseApi base class to run.
 * Dagger builds it with the listener and fragment qualified as "notice/list", and getObservable
 * returns the Retrofit call to HttpPostService.getNotices.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import retrofit2.Retrofit;

/**
 * 系统消息中信息列表获取类
 */
@Data
public class GetNoticeListAPI extends ReqBaseApi {

    private int currentPage;

    /**
     * Both arguments use the "notice/list" qualifier, so the list listener and its fragment reach
     * the base class together.
     */
    @Inject
    GetNoticeListAPI(@Named("notice/list") HttpBaseListener httpBaseListener, @Named("notice/list") BaseFragmentF f) {
        super(httpBaseListener, f);
    }

    /**
     * 设置需要的参数
     */
    @Override
    protected void setParams() {
    }



    /**
     * 返回请求服务必要的对象
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getNotices();
    }

}
