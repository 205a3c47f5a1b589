/*
 * Validates login input, hands it to LoginApi, and restores the last phone number when init is
 * called. requestForLogin runs its checks in a fixed order and shows one toast for the first check
 * that fails. Only input that passes every check is saved under "last input tel no" and sent. init
 * reads that same key back and, when it is non-empty, puts the value into the view.
 */
package com.quanenia.studentloanfamilyinfo.login;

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

import javax.inject.Inject;

/**
 * Listens to user actions from the UI ({@link LoginFragment}), retrieves the data and updates the
 * UI as required.
 */
public class LoginPresenter implements LoginContract.Presenter {

    @NonNull
    private LoginContract.View mLoginView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeDisposable mSubscriptions;

    @NonNull
    private Activity mActivity;

    @NonNull
    private BaseFragmentForApp mBaseFragmentF;
    /**
     * LoginPresenter_MembersInjector fills this field after the constructor returns, so it is null
     * inside the constructor. The same instance is reused and overwritten on every attempt.
     */
    @Inject
    LoginApi mLoginApi;

    private boolean isLogining = false;

    @Inject
    public LoginPresenter(@NonNull LoginContract.View loginView, @NonNull BaseSchedulerProvider schedulerProvider,
                          @NonNull Activity activity, @NonNull BaseFragmentForApp baseFragmentF) {
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mLoginView = loginView;
        mActivity = activity;
        mBaseFragmentF = baseFragmentF;
    }

    @Override
    public void requestForLogin(final String username, String password) {
        // The order decides the message: an empty username reports the missing phone number even
        // when the password is empty too.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.toastShort(mActivity, R.string.login_phone_num_is_null);
        } else if (!StringUtils.isChinaMobilePhone(username)) {
            ToastUtils.toastShort(mActivity, R.string.login_phone_num_format_is_error);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.toastShort(mActivity, R.string.login_password_is_null);
        } else if (password.length() < Define.PASSWORD_MIN_SIZE || password.length() > Define.PASSWORD_MAX_SIZE) {
            ToastUtils.toastShort(mActivity, R.string.login_password_is_error);
        } else if (StringUtils.isNumeric(password)) {
            ToastUtils.toastShort(mActivity, R.string.login_password_is_error2);
        } else if (StringUtils.isLetter(password)) {
            ToastUtils.toastShort(mActivity, R.string.login_password_is_error3);
        } else if (StringUtils.hasSpChar(password)) {
            ToastUtils.toastShort(mActivity, R.string.login_password_is_error4);
        } else if (StringUtils.isSameChar(password)) {
            ToastUtils.toastShort(mActivity, R.string.login_password_is_error5);
        } else {
            // The number is remembered before the request is made, whatever its outcome.
            CacheManager.getInstance().saveDataToCache("last input tel no", username);
            // The setters run first, then setParams() builds the map from them, then execute()
            // runs. Calling setParams() before the setters would send the previous attempt's
            // values.
            mLoginApi.setTel(username);
            mLoginApi.setPassword(password);
            mLoginApi.setParams();
            mLoginApi.execute();
        }
    }

    @Override
    public void init() {
        String tel = CacheManager.getInstance().getStringDataFromCache("last input tel no");
        if (!TextUtils.isEmpty(tel)) {
            mLoginView.setTelNo(tel);
        }
    }
}
