/*
 * Describes the request for the personal message list. Dagger builds it with a listener and a
 * fragment qualified as "message/list". The base class calls setParams to prepare parameters, and
 * getObservable turns a Retrofit instance into the getPersonMsg call, which takes no arguments.
 */
package com.quanenia.studentloanfamilyinfo.message.person;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import retrofit2.Retrofit;

/**
 * 获取消息列表
 */
@Data
public class GetMessageAPI extends ReqBaseApi {
    private int currentPage;

    @Inject
    GetMessageAPI(@Named("message/list") HttpBaseListener listener,
                  @Named("message/list") BaseFragmentF fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .getPersonMsg();
    }


    @Override
    protected void setParams() {

        // The list call sends no parameters, so an empty map is registered through the base class
        // overload.
        HashMap<String, String> map = new HashMap<>();
        setParams(map);
    }
}
