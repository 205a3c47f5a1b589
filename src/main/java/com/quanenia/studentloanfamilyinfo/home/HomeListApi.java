/*
 * Describes the home-data request. getObservable builds the HttpPostService from the given
 * Retrofit and returns its getHomeList call, and the results go to the listener passed in. The
 * request takes no parameters, so setParams does nothing.
 */
package com.quanenia.studentloanfamilyinfo.home;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class HomeListApi extends ReqBaseApi {

    @Inject
    HomeListApi(HttpBaseListener listener, BaseFragmentF fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service = retrofit.create(HttpPostService.class);
        return service.getHomeList();
    }

    @Override
    protected void setParams() {
    }

}
