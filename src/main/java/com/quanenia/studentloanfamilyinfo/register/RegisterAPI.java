/*
 * Submits a registration: setParams combines username, password and verificationCode with channel
 * id, push id, device id and app version into one map, and getObservable posts it through
 * HttpPostService.userRegist. These three fields, set through Lombok's @Data setters, must be
 * filled before setParams runs, since it reads them directly.
 */
package com.quanenia.studentloanfamilyinfo.register;

import android.text.TextUtils;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.common.retrofit_rx.utils.AppSession;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.DeviceUtils;
import com.quanenia.studentloanfamilyinfo.utils.common.PackageUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import retrofit2.Retrofit;

/**
 * Description:注册接口用户名 密码 和验证码
 */
@Data
class RegisterAPI extends ReqBaseApi {

    private String username;
    private String password;
    private String verificationCode;

    @Inject
    RegisterAPI(@Named("register") HttpBaseListener baseListener, @Named("register") BaseFragmentF baseFragmentF) {
        // 调用父类构造
        super(baseListener, baseFragmentF);
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("telNo", username);
        params.put("password", password);
        params.put("channelId", AppSession.getInstance().getChannelId());
        params.put("os", "android");
        // TextUtils.isEmpty is true for both null and length zero, so a missing cache entry is
        // sent as an empty pushId rather than null.
        String pushId = CacheManager.getInstance().getStringDataFromCache("push client id");
        if (TextUtils.isEmpty(pushId)) {
            pushId = "";
        }
        params.put("pushId", pushId);
        params.put("pushType", "1");
        params.put("dynamicCode", verificationCode);
        // Device id and version name are both looked up through the application context rather
        // than the injected fragment.
        params.put("device", DeviceUtils.getDeviceId(ApplicationController.getContext()));//设备id
        params.put("deviceType", "1");//设备类型
        params.put("version", PackageUtil.getVersionName(ApplicationController.getContext()));
        setParams(params);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        // A new service proxy is created per call, and the Observable is returned unsubscribed.
        HttpPostService service = retrofit.create(HttpPostService.class);
        return service.userRegist(getParams());
    }
}
