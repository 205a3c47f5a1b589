/*
 * Presenter for the message screen, which sends personal-message requests through an injected
 * GetMessageAPI. Dagger builds it in two steps: it calls the constructor first and then sets
 * mGetMessageAPI. During construction the presenter registers itself with the view, so the view
 * must not request messages until field injection has finished.
 */
package com.quanenia.studentloanfamilyinfo.message;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.message.person.GetMessageAPI;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MessagePresenter implements MessageContract.Presenter{

    @NonNull
    private MessageContract.View mMsgView;

    /**
     * This field is not private because the members injector, in the same package, assigns it
     * directly; it stays null until that injector runs.
     */
    @Inject
    GetMessageAPI mGetMessageAPI;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeDisposable mSubscriptions;
    @NonNull
    private BaseFragmentForApp mBaseFragmentF;

    @NonNull
    private Activity mActivity;

    @Inject
    public MessagePresenter(@NonNull MessageContract.View msgView,
                            @NonNull BaseSchedulerProvider schedulerProvider,
                            @NonNull Activity activity,
                            @NonNull BaseFragmentForApp baseFragmentForApp) {

        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mMsgView = msgView;
        mActivity = activity;
        mBaseFragmentF = baseFragmentForApp;

        // Done last, after every field is assigned, so the view can use the presenter as soon as
        // it receives it.
        mMsgView.setPresenter(this);
    }

    @Override
    public void requestForPersonMsg(boolean showLoading) {
        // Set before each execute() because the setting stays on the shared API object from one
        // call to the next.
        mGetMessageAPI.setShowProgress(showLoading);
        mGetMessageAPI.execute();
    }
}
