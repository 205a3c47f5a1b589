/*
 * Asks the server to send a dynamic code for the forgotten-password flow. setParams packs the
 * phone number, the forget-password code type and this device's id into a map, and getObservable
 * posts it through the dynamic-code call. The presenter sets username, then calls setParams, then
 * execute, so the map always reflects the latest number.
 */
package com.quanenia.studentloanfamilyinfo.password;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;
import com.quanenia.studentloanfamilyinfo.constant.Constant;
import com.quanenia.studentloanfamilyinfo.utils.common.DeviceUtils;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import retrofit2.Retrofit;

/**
 * 忘记密码请求动态密钥
 */
@Data
class ForgetPsdCaptchaApi extends ReqBaseApi {
    private String username;
    /**
     * Starts true, and isShowProgress returns this field rather than any value kept in the base
     * class, so progress shows unless a caller sets it false.
     */
    private boolean showProgress = true;

    @Inject
    ForgetPsdCaptchaApi(@Named("captcha1") HttpBaseListener httpBaseListener,
                        @Named("captcha1") BaseFragmentF fragmentF) {
        super(httpBaseListener, fragmentF);
    }

    @Override
    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public void setParams() {
        setShowProgress(showProgress);
        HashMap<String, String> map = new HashMap<>();
        // The server key is telNo even though the field is named username, matching the key used
        // by ForgetPsdApi.
        map.put("telNo", username);
        map.put("type", Constant.FORGET_PSD_DYNAMIC_CODE);//验证码类型：忘记密码
        // The device id is read again from the application context each time setParams runs, not
        // kept in a field.
        map.put("device", DeviceUtils.getDeviceId(ApplicationController.getContext()));
        setParams(map);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getDynamicCode(getParams());
    }
}
