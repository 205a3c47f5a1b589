/*
 * Validates an old and a new password and, when every check passes, loads them into the injected
 * UpdatePasswordApi and starts the request. The checks run in a fixed order and stop at the first
 * failure, which shows exactly one toast. The constructor registers the presenter with its view.
 * The API field is filled only after construction.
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
 * @ClassName:UpdateLoginPwdPresenter
 * @Description:修改登录密码
 */

public class UpdateLoginPwdPresenter implements UpdateLoginPasswordContract.Presenter {
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeDisposable mSubscriptions;
    @NonNull
    private UpdateLoginPasswordContract.View resetPwdView;
    @NonNull
    private Activity mActivity;
    @NonNull
    private BaseFragmentForApp mBaseFragmentForApp;

    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor
     * and usable from requestForUpdatePassword on.
     */
    @Inject
    UpdatePasswordApi mUpdatePasswordApi;

    /**
     * Built by UpdateLoginPwdPresenter_Factory. setPresenter is called before mUpdatePasswordApi
     * is injected, so the view must not start a request from inside setPresenter.
     */
    @Inject
    public UpdateLoginPwdPresenter(@NonNull UpdateLoginPasswordContract.View resetPwdView, @NonNull
            BaseSchedulerProvider mSchedulerProvider,
                                   @NonNull Activity mActivity, @NonNull BaseFragmentForApp mBaseFragmentForApp) {
        this.resetPwdView = resetPwdView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mSubscriptions = new CompositeDisposable();
        this.mActivity = mActivity;
        this.mBaseFragmentForApp = mBaseFragmentForApp;
        resetPwdView.setPresenter(this);
    }

    /**
     * The old password is checked for emptiness and the four StringUtils rules, and the new one
     * for emptiness, length and the same rules. Last, the two must differ. Example: an empty old
     * password shows only the old-password toast, and the new password is never examined.
     */
    @Override
    public void requestForUpdatePassword(String oldPwd, String newPwd) {
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_old_password_is_null);
        } else if (StringUtils.isNumeric(oldPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error2);
        } else if (StringUtils.isLetter(oldPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error3);
        } else if (StringUtils.hasSpChar(oldPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error4);
        } else if (StringUtils.isSameChar(oldPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error5);
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_null);
        } else if (newPwd.length() < Define.PASSWORD_MIN_SIZE || newPwd.length() > Define.PASSWORD_MAX_SIZE) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error);
        } else if (StringUtils.isNumeric(newPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error2);
        } else if (StringUtils.isLetter(newPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error3);
        } else if (StringUtils.hasSpChar(newPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error4);
        } else if (StringUtils.isSameChar(newPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error5);
        } else if (oldPwd.equals(newPwd)) {
            ToastUtils.toastShort(mActivity, R.string.reset_password_password_is_error6);
        } else {

            // Order matters: both setters must run before setParams, which copies the current
            // field values into the request map, and execute must come last.
            mUpdatePasswordApi.setOldPassword(oldPwd);
            mUpdatePasswordApi.setPassword(newPwd);
            mUpdatePasswordApi.setParams();
            mUpdatePasswordApi.execute();
        }
    }

    /**
     * Has nothing to prepare; the fragment still calls it once, right after injection.
     */
    @Override
    public void init() {
    }


}
