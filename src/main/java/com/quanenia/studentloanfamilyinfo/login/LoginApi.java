/*
 * Builds the login request for the login screen. The presenter first sets the phone number and
 * password; setParams() then reads them, together with device details, into a form map and stores
 * it through the inherited setParams(Map). getObservable sends getParams() through the userLogin
 * call of a Retrofit-created HttpPostService. Values are taken when setParams() runs, so the
 * setters must come before it.
 */
package com.quanenia.studentloanfamilyinfo.login;

import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.PackageUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;
import retrofit2.Retrofit;

/**
 * Lombok supplies the getters and setters, including the setTel and setPassword the presenter
 * calls, and equality also compares the superclass fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
class LoginApi extends ReqBaseApi {
    private static final String TAG = LoginApi.class.getSimpleName();
    private String tel;
    private String password;

    @Inject
    LoginApi(HttpBaseListener listener, BaseFragmentF fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.userLogin(getParams());
    }

    @Override
    protected void setParams() {
        Map<String, String> params = new HashMap<>();
        params.put("telNo", tel);
        params.put("password", password);
        params.put("os", "android");
        params.put("pushType", "1");
        // The push id is optional and is added only when a non-empty id is cached under this key.
        String pushclientid = CacheManager.getInstance().getStringDataFromCache("push client id");
        if (!TextUtils.isEmpty(pushclientid)) {
            params.put("pushId", pushclientid);
        }
        // A null package info means no version is sent, while a null versionName would be sent as
        // the string "null".
        PackageInfo packageInfo = PackageUtil.getPackageInfo(ApplicationController.getContext());
        if (null != packageInfo) {
            params.put("version", String.valueOf(packageInfo.versionName));
        }
        // Only the key names are logged, so the password value does not appear in the log.
        Log.d(TAG, "params=" + params.keySet());
        setParams(params);
    }
}
