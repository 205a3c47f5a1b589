/*
 * Submit request for the apply page, built by Dagger with the listener and fragment bound under
 * "info/submit". setParams packs userToken into a map kept by ReqBaseApi, and getObservable sends
 * that map through HttpPostService.applyCommit.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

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

@Data
class ApplyInfoCommitApi extends ReqBaseApi {

    private String userToken;

    @Inject
    public ApplyInfoCommitApi (@Named("info/submit") HttpBaseListener httpBaseListener,
                               @Named("info/submit") BaseFragmentF baseFragmentF) {
        super(httpBaseListener, baseFragmentF);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service = retrofit.create(HttpPostService.class);

        // Sends whatever map was last stored by setParams(params), so the token is in it only
        // after setParams() has run.
        return service.applyCommit(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // HashMap accepts a null value, so an unset token goes in as a null "token" entry rather
        // than failing here.
        params.put("token", userToken);

        setParams(params);
    }
}
