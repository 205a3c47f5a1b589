/*
 * Presenter for the apply-info screen. It receives the view, a scheduler provider, the activity
 * and the fragment through its constructor. Three request objects are set on its fields by member
 * injection after construction. The list and commit requests each store the token, call setParams
 * and then execute; the banner request only executes. The injected fields are null until injection
 * finishes, so the request methods must not be called before then.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ApplyInfoPresenter implements ApplyInfoContract.Presenter {

    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    ApplyInfoListApi mApplyInfoListApi;
    @Inject
    ApplyInfoBannerApi mApplyInfoBannerApi;
    @Inject
    ApplyInfoCommitApi mApplyInfoCommitApi;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeDisposable mSubscriptions;

    @NonNull
    private ApplyInfoContract.View mHomeView;

    @NonNull
    private Activity mActivity;
    @NonNull
    private BaseFragmentForApp mBaseFragmentF;

    @Inject
    public ApplyInfoPresenter(
            @NonNull ApplyInfoContract.View view,
            @NonNull BaseSchedulerProvider baseSchedulerProvider,
            @NonNull Activity activity,
            @NonNull BaseFragmentForApp baseFragmentForApp
    ) {
        mSchedulerProvider = baseSchedulerProvider;
        mSubscriptions = new CompositeDisposable();

        mHomeView = view;
        mActivity = activity;
        mBaseFragmentF = baseFragmentForApp;
    }

    @Override
    public void init() {
    }

    @Override
    public void requestApplyList(String token) {
        // The token is stored before setParams and execute, so the request that is built and sent
        // can read it.
        mApplyInfoListApi.setUserToken(token);
        mApplyInfoListApi.setParams();
        mApplyInfoListApi.execute();
    }

    @Override
    public void requestApplyCommit(String token) {
        // Same order as the list request: store the token, build the parameters, then send.
        mApplyInfoCommitApi.setUserToken(token);
        mApplyInfoCommitApi.setParams();
        mApplyInfoCommitApi.execute();
    }

    @Override
    public void requestApplyBottomBanner() {
        // The banner request takes no token and skips setParams.
        mApplyInfoBannerApi.execute();
    }
}
