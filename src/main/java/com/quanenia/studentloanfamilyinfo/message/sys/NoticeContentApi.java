/*
 * Fetches the content of one system notice: getObservable creates HttpPostService and calls
 * getNoticesContent with the id and type fields. Both fields must be set through Lombok's setters
 * before the request is built, since they are read only at that point. The listener and fragment
 * come from bindings named notice.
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
 * 获取系统消息内容
 */
@Data
public class NoticeContentApi extends ReqBaseApi {

    private String id;

    private String type;

    @Inject
    NoticeContentApi(@Named("notice") HttpBaseListener httpBaseListener, @Named("notice") BaseFragmentF f) {
        super(httpBaseListener, f);
    }

    /**
     * id 和 type 作为查询参数随请求发送
     */
    @Override
    protected void setParams() {
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .getNoticesContent(id, type);
    }
}
