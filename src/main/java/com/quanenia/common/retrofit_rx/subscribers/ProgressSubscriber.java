/*
 * Runs one HTTP request described by a BaseApi, shows a progress dialog while it runs, and passes
 * results or errors to the api's listener, with an optional stored response used in place of the
 * network. onStart shows the dialog and, when caching is on and the network is up, delivers a
 * cached result younger than getCookieNetWorkTime and then completes. onNext forwards the result
 * and then completes, and onComplete dismisses the dialog and disposes the subscription. onError
 * first tries a cached result younger than getCookieNoNetWorkTime; failing that, errorDo turns the
 * throwable into a toast and a message for the listener.
 */
package com.quanenia.common.retrofit_rx.subscribers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quanenia.common.R;
import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.common.retrofit_rx.Api.BaseApi;
import com.quanenia.common.retrofit_rx.Api.BaseResultEntity;
import com.quanenia.common.retrofit_rx.RxRetrofitApp;
import com.quanenia.common.retrofit_rx.http.cookie.CookieResulte;
import com.quanenia.common.retrofit_rx.http.exception.HttpTimeException;
import com.quanenia.common.retrofit_rx.listener.HttpOnNextListener;
import com.quanenia.common.retrofit_rx.utils.AppSession;
import com.quanenia.common.retrofit_rx.utils.CookieDbUtil;
import com.quanenia.common.tools.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * Results must extend BaseResultEntity, and each one is passed to the listener unchanged.
 */
public class ProgressSubscriber<T extends BaseResultEntity> extends ResourceSubscriber<T> {

    private static final String TAG = ProgressSubscriber.class.getSimpleName();

    //结果回调
    private HttpOnNextListener mSubscriberOnNextListener;
    /*上下文*/
    private BaseFragmentF mFragment;
    /*进度框*/
    private ProgressDialog pd;
    /*是否显示进度框*/
    private boolean showProgress = true;

    private BaseApi api;

    /**
     * 构造
     */
    public ProgressSubscriber(BaseApi api) {
        this.api = api;
        mSubscriberOnNextListener = api.getListener();
        mFragment = api.getRxAppFragment();
        // One api flag sets both whether the dialog is built here and whether the show and dismiss
        // methods act at all.
        setShowProgress(api.isShowProgress());
        if (api.isShowProgress())
            initProgressDialog(api.isCancel());
    }

    /**
     * 初始化对话框
     */
    private void initProgressDialog(boolean cancel) {
        Context context = mFragment.getContext();
        // The dialog is created once; if the fragment has no context yet, pd stays null and no
        // progress is ever shown for this request.
        if (pd == null && context != null) {
            pd = new ProgressDialog(context);
            pd.setCancelable(cancel);
            pd.setMessage("数据加载中......");
            if (cancel) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mSubscriberOnNextListener != null)
                            mSubscriberOnNextListener.onCancel();
                        // The listener is told first, then the subscription is disposed, which
                        // stops the request.
                        onCancelProgress();
                    }
                });
            }
        }
    }

    /**
     * 显示加载对话框
     */
    private void showProgressDialog() {
        if (isShowProgress()) {
            Context context = mFragment.getActivity();
            // Showing needs the fragment's activity, so a detached fragment gets no dialog even
            // when pd exists.
            if (pd != null && context != null && !pd.isShowing()) {
                pd.show();
            }
        }
    }

    /**
     * 关闭加载对话框
     */
    private void dismissProgressDialog() {
        if (isShowProgress()) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // The dialog is only built in the constructor, so after this it cannot be shown again
            // for this subscriber.
            pd = null;
            // Disposing happens only when the progress flag is on; with it off, onComplete leaves
            // the subscription alone.
            dispose();
        }
    }

    /**
     * function  错误回调
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        if (api.isCache()) {
            //获取缓存数据
            Observable.just(api.getUrl())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            CookieResulte cookieResulte = CookieDbUtil.getInstance().queryCookieBy(s);
                            if (cookieResulte == null) {
                                // This goes to the error consumer below, so errorDo receives this
                                // exception instead of the original e and toasts its message.
                                throw new HttpTimeException("网络错误");
                            }
                            // Age in whole seconds, e.g. a result saved 90,500 ms ago gives 90;
                            // with a limit of 120 it is delivered, otherwise the entry is deleted
                            // and the error path runs.
                            long time = (System.currentTimeMillis() - cookieResulte.getTime()) / 1000;
                            if (time < api.getCookieNoNetWorkTime()) {
                                if (mSubscriberOnNextListener != null)
                                    mSubscriberOnNextListener.onCacheNext(cookieResulte.getResulte());
                            } else {
                                CookieDbUtil.getInstance().deleteCookie(cookieResulte);
                                throw new HttpTimeException("网络错误");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            //缓存不可用时按错误处理
                            errorDo(throwable);
                        }
                    });
        } else {
            errorDo(e);
        }
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }


    /**
     * 错误统一处理
     */
    private void errorDo(Throwable e) {
        Log.d(TAG, "e=" + e);
        Context context = mFragment.getActivity();
        // When the fragment is detached, nothing is shown and the listener's onError is not called
        // either.
        if (context == null) {
            return;
        }
        String errmsg = null;
        if (e instanceof SocketTimeoutException) {
            errmsg = "网络中断，请检查您的网络状态";
            Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            errmsg = "网络中断，请检查您的网络状态";
            Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
        } else if (e instanceof HttpTimeException) {
            errmsg = e.getMessage();
            // An HttpTimeException with an empty message shows no toast but still reaches the
            // listener.
            if (!TextUtils.isEmpty(errmsg)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // For any other exception, the current network state decides between the network-error
            // and server-error texts.
            if (!NetWorkUtils.isNetworkEnable(AppSession.getInstance().getAppContext())) {
                errmsg = context.getString(R.string.common_network_error);
                Toast.makeText(context, R.string.common_network_error, Toast.LENGTH_SHORT).show();
            } else {
                errmsg = context.getString(R.string.common_server_error);
                Toast.makeText(context, R.string.common_server_error, Toast.LENGTH_SHORT).show();
            }
        }
        if (mSubscriberOnNextListener != null) {
            // The listener receives a new Throwable that carries only the chosen text, not the
            // original exception.
            mSubscriberOnNextListener.onError(new Throwable(errmsg));
        }
    }

    /**
     * 成功后的回调方法
     */
    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
        // Completion is triggered after the first item, so with the progress flag on the dialog
        // closes and the subscription is disposed right after one result.
        onComplete();
    }

    /**
     * 取消ProgressDialog的时候，取消对observable的订阅，同时也取消了http请求
     */
    public void onCancelProgress() {
        // The check makes repeat cancels harmless.
        if (!this.isDisposed()) {
            this.dispose();
        }
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     * 被观察者的数据源只有在下游订阅的时候，才会开始发射数据
     */
    @Override
    protected void onStart() {
        // super.onStart requests items from upstream before the dialog or cache logic runs.
        super.onStart();
        showProgressDialog();
        if (api.isCache() && NetWorkUtils.isNetworkAvailable(RxRetrofitApp.getApplication())) {
            //有网时缓存未过期则直接使用缓存
            CookieResulte cookieResulte = CookieDbUtil.getInstance().queryCookieBy(api.getUrl());
            if (cookieResulte != null) {
                long time = (System.currentTimeMillis() - cookieResulte.getTime()) / 1000;
                // A cached result within getCookieNetWorkTime seconds is delivered, and onComplete
                // then disposes the subscription when the progress flag is on, cancelling the
                // network request.
                if (time < api.getCookieNetWorkTime()) {
                    if (mSubscriberOnNextListener != null) {
                        mSubscriberOnNextListener.onCacheNext(cookieResulte.getResulte());
                    }
                    onComplete();
                }
            }
        }
    }
}
