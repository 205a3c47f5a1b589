/*
 * Sends a phone-number check: setParams puts username under the single key telNo, and
 * getObservable posts that map through HttpPostService.checkTel using a proxy that Retrofit
 * creates. The listener and fragment come from the "cust/check" qualified bindings.
 */
package com.quanenia.studentloanfamilyinfo.register;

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
 * Description: 用户名检测接口
 */
@Data
class CheckTelApi extends ReqBaseApi {

    private String username;

    @Inject
    CheckTelApi(@Named("cust/check") HttpBaseListener baseListener, @Named("cust/check") BaseFragmentF baseFragmentF) {
        // 调用父类构造
        super(baseListener, baseFragmentF);
    }

    @Override
    protected void setParams() {
        // No other parameters are added, and a null username is stored as null.
        HashMap<String, String> params = new HashMap<>();
        params.put("telNo", username);
        setParams(params);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpPostService service = retrofit.create(HttpPostService.class);
        return service.checkTel(getParams());
    }
}
