/*
 * Request object for the apply page's bottom banner: Dagger builds it with the listener and
 * fragment bound under the "info/banner" qualifier and passes both to ReqBaseApi. getObservable
 * turns a Retrofit instance into the banner call.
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
class ApplyInfoBannerApi extends ReqBaseApi {

    @Inject
    public ApplyInfoBannerApi (@Named("info/banner") HttpBaseListener httpBaseListener,
                               @Named("info/banner") BaseFragmentF baseFragmentF) {
        super(httpBaseListener, baseFragmentF);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A new HttpPostService proxy is made from the given Retrofit on every call; this object
        // keeps no service of its own.
        HttpPostService service = retrofit.create(HttpPostService.class);

        return service.getApplyInfoBanner();
    }

    @Override
    protected void setParams() {
        // 无参数
    }
}
