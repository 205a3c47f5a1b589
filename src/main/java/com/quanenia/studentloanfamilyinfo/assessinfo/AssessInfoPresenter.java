/*
 * Presenter for the assessment list. The constructor stores the view, scheduler provider, activity
 * and fragment, and the request object arrives afterwards through field injection.
 * requestAssessList sets the token, builds the parameters and executes the request; the presenter
 * itself handles no result.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AssessInfoPresenter implements AssessInfoContract.Presenter {

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeDisposable mSubscriptions;
    @NonNull
    private AssessInfoContract.View mHomeView;
    @NonNull
    private Activity mActivity;
    @NonNull
    private BaseFragmentForApp mBaseFragmentF;
    @Inject
    AssessInfoListApi mAssessInfoListApi;


    @Inject
    public AssessInfoPresenter(@NonNull AssessInfoContract.View view,
                               @NonNull BaseSchedulerProvider schedulerProvider,
                       @NonNull Activity activity, @NonNull BaseFragmentForApp baseFragmentF) {
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mHomeView = view;
        mActivity = activity;
        mBaseFragmentF = baseFragmentF;
    }

    @Override
    public void init() {

    }

    /**
     * 获得评估列表
     * @param token
     */
    @Override
    public void requestAssessList(String token) {
        // setParams reads userToken, so the token must be set before it; reversing these two calls
        // would send the previous token.
        mAssessInfoListApi.setUserToken(token);
        mAssessInfoListApi.setParams();
        mAssessInfoListApi.execute();
    }
}
