/*
 * Turns the fragment's requests into calls on two request objects: one loads the notice list and
 * the other loads a single notice's content. Dagger passes the view, scheduler provider, activity
 * and fragment to the constructor, then injects the two request fields. Results reach the fragment
 * through those requests' listeners, not through this class.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SysPresenter implements SysContract.Presenter {

    @NonNull
    private SysContract.View mSysView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeDisposable mSubscriptions;
    @NonNull
    private Activity mActivity;
    @NonNull
    private BaseFragmentForApp mBaseFragmentF;

    @Inject
    GetNoticeListAPI mGetNoticeListAPI;

    @Inject
    NoticeContentApi mNoticeContentApi;


    @Inject
    public SysPresenter(@NonNull SysContract.View sysView,
                        @NonNull BaseSchedulerProvider schedulerProvider,
                        @NonNull Activity activity,
                        @NonNull BaseFragmentForApp fragment) {
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mSysView = sysView;
        mActivity = activity;
        mBaseFragmentF = fragment;

        mSysView.setPresenter(this);

    }

    @Override
    public void requestForNotices(boolean showLoading) {
        mGetNoticeListAPI.setShowProgress(showLoading);
        mGetNoticeListAPI.execute();
    }

    @Override
    public void requestForNoticeContent(String id, String type) {
        // id and type are stored on the one shared request object before execute, so each tap
        // overwrites the values from the previous tap.
        mNoticeContentApi.setId(id);
        mNoticeContentApi.setType(type);
        mNoticeContentApi.execute();
    }
}
