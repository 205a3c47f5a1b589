/*
 * Checks the phone number, captcha and password typed on the register screen and, once every check
 * passes, hands them to one of three injected request objects (phone check, captcha request,
 * registration). Each failed check shows one short toast through the weakly held activity and
 * stops, so at most one message appears per call. The constructor links the presenter to its view
 * via setPresenter, but the three request fields are filled only afterwards by
 * RegisterPresenter_MembersInjector, so the request methods must not run before injection. Every
 * request path sets its fields, then calls setParams, then execute.
 */
package com.quanenia.studentloanfamilyinfo.register;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.common.tools.ToastUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.constant.Define;
import com.quanenia.studentloanfamilyinfo.tools.StringUtils;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class RegisterPresenter implements RegisterContract.Presenter {

    /**
     * Field-injected after the constructor returns, so it is null until
     * RegisterPresenter_MembersInjector has run.
     */
    @Inject
    RegisterAPI mRegisterApi;

    @Inject
    CaptchaApi mCaptchaApi;

    @Inject
    CheckTelApi mCheckTelApi;

    /**
     * 弱引用，防止内存泄漏
     */
    @NonNull
    private WeakReference<Activity> mWkActivity;

    @NonNull
    private CompositeDisposable mSubscriptions;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private RegisterContract.View mRegisterView;

    @NonNull
    private BaseFragmentForApp mBaseFragmentF;

    /**
     * Called by RegisterPresenter_Factory with values from the register component. Only the
     * activity is held weakly; the other arguments are held strongly.
     */
    @Inject
    public RegisterPresenter(@NonNull RegisterContract.View registerContractView,
                             @NonNull BaseSchedulerProvider baseSchedulerProvider,
                             @NonNull Activity activity,
                             @NonNull BaseFragmentForApp baseFragmentF){
        mSchedulerProvider = baseSchedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mRegisterView = registerContractView;
        mWkActivity = new WeakReference<Activity>(activity);
        mBaseFragmentF = baseFragmentF;
        // Registers this instance with the view while still inside the constructor, before the
        // request fields have been injected.
        mRegisterView.setPresenter(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void checkTel(String username) {
        // Empty or null input is caught first, so isChinaMobilePhone only ever sees non-empty
        // text.
        if(TextUtils.isEmpty(username)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_phone_num_is_null);
        }else if(!StringUtils.isChinaMobilePhone(username)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_phone_num_format_is_error);
        }else {
            // setParams comes after the setter here, as it does in the other two request paths.
            mCheckTelApi.setUsername(username);
            mCheckTelApi.setParams();
            mCheckTelApi.execute();
        }
    }

    @Override
    public void requestForGetCaptcha(String username) {
        if(TextUtils.isEmpty(username)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_phone_num_is_null);
        }else if(!StringUtils.isChinaMobilePhone(username)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_phone_num_format_is_error);
        }else {
            mCaptchaApi.setUsername(username);
            mCaptchaApi.setParams();
            mCaptchaApi.execute();
        }
    }



    @Override
    public void requestForRegister(String username, String password, String authCode) {
        // Checks run in a fixed order and the first failure wins: phone number, then captcha, then
        // password. A bad phone number together with an empty password yields only the
        // phone-number toast.
        if(TextUtils.isEmpty(username)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_phone_num_is_null);
        }else if(!StringUtils.isChinaMobilePhone(username)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_phone_num_format_is_error);
        }else if(TextUtils.isEmpty(authCode)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_captcha_is_null);
        }else if(StringUtils.replaceBlank(authCode).length() < Define.CAPTCHA_SIZE){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_captcha_is_error);
        }else if(TextUtils.isEmpty(password)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_password_is_null);
        }else if(password.length() < Define.PASSWORD_MIN_SIZE || password.length() > Define.PASSWORD_MAX_SIZE){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_password_is_error);
        }else if(StringUtils.isNumeric(password)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_password_is_error2);
        }else if(StringUtils.isLetter(password)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_password_is_error3);
        }else if(StringUtils.hasSpChar(password)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_password_is_error4);
        }else if(StringUtils.isSameChar(password)){
            ToastUtils.toastShort(mWkActivity.get(), R.string.regeidt_password_is_error5);
        }else {
            // The phone number is cached under the key "last input tel no" only after all checks
            // pass, and before the registration request is sent.
            CacheManager.getInstance().saveDataToCache("last input tel no", username);
            mRegisterApi.setUsername(username);
            mRegisterApi.setPassword(password);
            mRegisterApi.setVerificationCode(authCode);
            mRegisterApi.setParams();
            mRegisterApi.execute();
        }
    }
}
