/*
 * Describes the request for one personal message's content. The caller sets id, and the base class
 * invokes setParams to store it under the "id" key. getObservable then passes the map returned by
 * getParams to getPersonMsgContent. Its listener and fragment come from bindings qualified as
 * "message".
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
 * 获取个人消息内容
 */

@Data
public class PersonMsgContentApi extends ReqBaseApi {
    /**
     * Must be set through the Lombok setter before the parameters are built; a null id goes into
     * the HashMap as a null value.
     */
    private String id;

    @Inject
    PersonMsgContentApi(@Named("message") HttpBaseListener httpListener,
                        @Named("message") BaseFragmentF fragmentF) {
        super(httpListener, fragmentF);
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .getPersonMsgContent(getParams());
    }

    @Override
    protected void setParams() {
        // 请求消息内容
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        setParams(params);
    }
}
