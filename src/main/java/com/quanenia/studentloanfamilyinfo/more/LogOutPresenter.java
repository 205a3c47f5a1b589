/*
 * Checks the user's token and starts the logout request. The constructor registers itself with the
 * view through setPresenter. The LogOutApi arrives afterwards by field injection, so logOut works
 * only once injection has finished. A null or empty token shows a short failure toast and sends
 * nothing to the server.
 */
package com.quanenia.studentloanfamilyinfo.more;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.common.tools.ToastUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class LogOutPresenter implements LogOutContract.Presenter {
    @NonNull
    private LogOutContract.View mLogoutView;

    /**
     * Held weakly so the presenter does not keep the Activity alive. It is read only to show the
     * failure toast.
     */
    @NonNull
    private WeakReference<Activity> mWkActivity;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeDisposable mSubscriptions;

    @Inject
    LogOutApi mLogoutApi;
    @NonNull
    private BaseFragmentForApp mBaseFragmentF;

    @Inject
    public LogOutPresenter(@NonNull LogOutContract.View logoutView
            , @NonNull BaseSchedulerProvider schedulerProvider
            , @NonNull Activity activity
            , @NonNull BaseFragmentForApp fragment) {
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mLogoutView = logoutView;
        mWkActivity = new WeakReference<>(activity);
        mBaseFragmentF = fragment;
        mLogoutView.setPresenter(this);
    }

    @Override
    public void logOut(String token) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.toastShort(mWkActivity.get(), mWkActivity.get().getString(R.string.logout_fail));
        } else {
            // Order matters: setParams copies the current token into the request map, so the token
            // has to be set first.
            mLogoutApi.setToken(token);
            mLogoutApi.setParams();
            mLogoutApi.execute();
        }

    }
}
