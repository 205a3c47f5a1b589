/*
 * Handles finance data requests for the finance view. The view, scheduler provider, activity and
 * fragment arrive through the constructor. The list API arrives by field injection, which must
 * complete after construction and before requestFinanceData is called.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FinancePresenter implements FinanceContract.Presenter {

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;


    @NonNull
    private CompositeDisposable mSubscriptions;

    @Inject
    FinaceListApi mFinaceListApi;


    @NonNull
    private FinanceContract.View mFinanceView;

    private boolean isLogining = false;

    @NonNull
    private Activity mActivity;
    @NonNull
    private BaseFragmentForApp mBaseFragmentF;


    @Inject
    public FinancePresenter(@NonNull FinanceContract.View financeView, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull Activity activity, @NonNull BaseFragmentForApp fragment) {
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mFinanceView = financeView;
        mActivity = activity;
        mBaseFragmentF = fragment;
    }

    @Override
    public void requestFinanceData() {
        // Throws NullPointerException if the field injection above has not run.
        mFinaceListApi.execute();
    }

    @Override
    public void init() {
    }

}
