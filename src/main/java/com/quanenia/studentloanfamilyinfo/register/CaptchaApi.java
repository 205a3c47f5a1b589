/*
 * Requests a dynamic verification code for a phone number: setParams builds the request map from
 * username, a constant type and the device id, and getObservable sends that map through
 * HttpPostService.getDynamicCode. Lombok's @Data supplies the accessors, and username must be set
 * before setParams runs.
 */
package com.quanenia.studentloanfamilyinfo.register;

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
 * Description:验证码获取接口
 */
@Data
class CaptchaApi extends ReqBaseApi {

    private String username;
    private boolean showProgress = true;


    @Override
    public boolean isShowProgress() {
        return showProgress;
    }

    @Inject
    CaptchaApi(@Named("captcha") HttpBaseListener baseListener, @Named("captcha") BaseFragmentF baseFragmentF) {
        // 调用父类构造
        super(baseListener, baseFragmentF);
    }

    @Override
    public void setParams() {
        this.setShowProgress(showProgress);
        HashMap<String, String> params = new HashMap<>();
        // If username was never set, the HashMap stores null under telNo.
        params.put("telNo", username);
        params.put("type", Constant.REGIST_TYPE_DYNAMIC_CODE);
        params.put("device", DeviceUtils.getDeviceId(ApplicationController.getContext()));
        setParams(params);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpPostService service = retrofit.create(HttpPostService.class);
        // retrofit.create builds a new proxy for the interface on each call, and the returned
        // Observable is not subscribed here.
        return service.getDynamicCode(getParams());

    }
}
