/*
 * Describes the request behind the finance page: it creates the Retrofit service and calls its
 * finance-list endpoint, which takes no arguments, so setParams stores nothing. The listener and
 * fragment reach the base class through a package-private injected constructor.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class FinaceListApi extends ReqBaseApi {

    private String tel;
    private String password;

    @Inject
    FinaceListApi(HttpBaseListener listener, BaseFragmentF fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service = retrofit.create(HttpPostService.class);
        return service.getFinanceList();
    }

    @Override
    protected void setParams() {
    }

}
