/*
 * Holds the home screen's view, scheduler provider, activity and fragment, all handed in through
 * the constructor. The list API arrives separately, by field injection after construction, and
 * requestHomeData forwards to that API's execute.
 */
package com.quanenia.studentloanfamilyinfo.home;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * This is a Presenter class for basic finance.<p/>
 */
public class HomePresenter implements HomeContract.Presenter {
    /**
     * HomePresenter_MembersInjector sets this after the constructor returns, so it is still null
     * inside the constructor. A call to requestHomeData before injection finishes would throw
     * NullPointerException.
     */
    @Inject
    HomeListApi mHomeListApi;

    @NonNull
    private final
    BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeDisposable mSubscriptions;

    @NonNull
    private HomeContract.View mHomeView;

    @NonNull
    private Activity mActivity;

    @NonNull
    private BaseFragmentForApp mBaseFragmentF;

    private boolean isLogining = false;

    @Inject
    public HomePresenter(@NonNull HomeContract.View homeView,
                         @NonNull BaseSchedulerProvider schedulerProvider,
                         @NonNull Activity activity,
                         @NonNull BaseFragmentForApp fragment) {
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mHomeView = homeView;
        mActivity = activity;
        mBaseFragmentF = fragment;
    }

    @Override
    public void init() {

    }

    @Override
    public void requestHomeData() {
        mHomeListApi.execute();

    }
}
