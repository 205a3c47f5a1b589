/*
 * Carries the phone number, new password and dynamic code for a forgotten-password reset to the
 * forget-password POST call built from Retrofit. setParams copies the three fields into a string
 * map under the keys the server reads. ForgetPwdPresenter fills the fields, calls setParams, then
 * execute, and getObservable hands getParams() to the service.
 */
package com.quanenia.studentloanfamilyinfo.password;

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
 * 忘记密码
 */
@Data
class ForgetPsdApi extends ReqBaseApi {
    private String telNo; //手机号码（手机号作为登陆名）
    private String password; //用户密码
    private String dynamicCode; //动态密码

    @Inject
    ForgetPsdApi(@Named("cust/forgetPassword") HttpBaseListener httpBaseListener,
                 @Named("cust/forgetPassword") BaseFragmentF fragmentF) {
        super(httpBaseListener, fragmentF);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).userForgetLoginPassword(getParams());
    }

    @Override
    protected void setParams() {
        // HashMap accepts null values, so an unset field is put in as null; the presenter's empty
        // checks run before it gets here.
        HashMap<String, String> map = new HashMap<>();
        map.put("telNo", telNo);
        map.put("password", password);
        map.put("dynamicCode", dynamicCode);
        // Stores the map through the inherited overload; getObservable later reads it back with
        // getParams().
        setParams(map);
    }
}
