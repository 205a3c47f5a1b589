/*
 * Request that fetches the apply-info list by calling getApplyInfoList on the Retrofit
 * HttpPostService. Lombok's @Data generates accessors such as setUserToken, which the presenter
 * calls before execute.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import retrofit2.Retrofit;

@Data
class ApplyInfoListApi extends ReqBaseApi {
    private String userToken;

    /**
     * No parameters are built here, although the presenter still calls this before execute.
     */
    @Override
    protected void setParams() {
    }

    @Inject
    public ApplyInfoListApi(
            @Named("info") HttpBaseListener listener,
            @Named("info") BaseFragmentF fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A service proxy is created from the given Retrofit on each call.
        HttpPostService service = retrofit.create(HttpPostService.class);
        return service.getApplyInfoList();
    }
}
