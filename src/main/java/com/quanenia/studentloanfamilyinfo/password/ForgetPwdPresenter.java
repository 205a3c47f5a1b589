/*
 * Checks the forgotten-password form input and starts the matching request. requestForCaptcha
 * validates the phone number and fires ForgetPsdCaptchaApi; requestForForgetPassword validates
 * phone, code and password in a fixed order and fires ForgetPsdApi. Each failed check shows one
 * short toast and returns, so the user sees only the first problem. The two API objects arrive by
 * field injection after the constructor has run.
 */
package com.quanenia.studentloanfamilyinfo.password;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.common.tools.ToastUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.constant.Define;
import com.quanenia.studentloanfamilyinfo.tools.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 忘记密码的输入校验与请求发起
 */

public class ForgetPwdPresenter implements ForgetPasswordContract.Presenter {

    /**
     * Field-injected by ForgetPwdPresenter_MembersInjector, so it is null until injection runs
     * after construction.
     */
    @Inject
    ForgetPsdApi mForgetPsdApi;
    @Inject
    ForgetPsdCaptchaApi mForgetPsdCaptchaApi;

    @NonNull
    private ForgetPasswordContract.View forgetPwdView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeDisposable mSubscriptions;

    @NonNull
    private Activity mActivity;
    @NonNull
    private BaseFragmentForApp mBaseFragmentForApp;

    @Inject
    public ForgetPwdPresenter(@NonNull ForgetPasswordContract.View forgetPwdView,
                              @NonNull BaseSchedulerProvider mSchedulerProvider,
                              @NonNull Activity mActivity, @NonNull BaseFragmentForApp mBaseFragmentForApp) {
        this.forgetPwdView = forgetPwdView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mSubscriptions = new CompositeDisposable();
        this.mActivity = mActivity;
        this.mBaseFragmentForApp = mBaseFragmentForApp;

        // The view gets this presenter while the API fields are still null; the view must not call
        // a request method before Dagger finishes injection.
        forgetPwdView.setPresenter(this);
    }

    @Override
    public void init() {
    }

    /**
     * Checks run phone, then code, then password, stopping at the first failure. For example, with
     * an empty username and an empty code, only the phone-number-is-empty toast is shown.
     */
    @Override
    public void requestForForgetPassword(String username, String pwd, String code) {
        if (TextUtils.isEmpty(username)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_phone_num_is_null);
            return;
        } else if (!StringUtils.isChinaMobilePhone(username)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_phone_num_format_is_error);
            return;
        }
        else if(TextUtils.isEmpty(code))
        {
            ToastUtils.toastShort(mActivity, R.string.forget_password_captcha_is_null);
            return;
        } else if (StringUtils.replaceBlank(code).length() < Define.CAPTCHA_SIZE) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_captcha_is_error);
            return;
        }
        else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_password_is_null);
            return;
        }else if (pwd.length() < Define.PASSWORD_MIN_SIZE || pwd.length() > Define.PASSWORD_MAX_SIZE) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_password_is_error);
            return;
        }else if (StringUtils.isNumeric(pwd)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_password_is_error2);
            return;
        }else if (StringUtils.isLetter(pwd)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_password_is_error3);
            return;
        } else if (StringUtils.hasSpChar(pwd)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_password_is_error4);
            return;
        }
        else if (StringUtils.isSameChar(pwd)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_password_is_error5);
            return;
        }

        // All three fields must be set before setParams, because setParams copies them into the
        // request map at that moment.
        mForgetPsdApi.setTelNo(username);
        mForgetPsdApi.setPassword(pwd);
        mForgetPsdApi.setDynamicCode(code);
        mForgetPsdApi.setParams();
        // execute sends the request; any result goes to the listener injected into ForgetPsdApi,
        // not back to this presenter.
        mForgetPsdApi.execute();
    }

    @Override
    public void requestForCaptcha(String username) {
        // Uses the same two phone checks and messages as requestForForgetPassword, so both paths
        // reject a number the same way.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_phone_num_is_null);
            return;
        } else if (!StringUtils.isChinaMobilePhone(username)) {
            ToastUtils.toastShort(mActivity, R.string.forget_password_phone_num_format_is_error);
            return;
        }
        // The same ForgetPsdCaptchaApi object is reused on each tap; setting username and calling
        // setParams again rebuilds its map before each execute.
        mForgetPsdCaptchaApi.setUsername(username);
        mForgetPsdCaptchaApi.setParams();
        mForgetPsdCaptchaApi.execute();
    }
}
