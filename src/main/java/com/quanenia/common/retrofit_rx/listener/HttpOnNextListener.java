package com.quanenia.common.retrofit_rx.listener;

import com.quanenia.common.retrofit_rx.Api.BaseResultEntity;

/**
 * Receives the outcome of one BaseApi call on the main thread. The whole reply arrives in
 * onNext(T), which hands its data on to onNext(R); subclasses usually override onNext(R).
 */
public abstract class HttpOnNextListener<T extends BaseResultEntity<R>, R> {

    /**
     * 成功后的数据
     */
    public void onNext(R data) {
    }

    /**
     * 成功后的完整结果
     */
    public void onNext(T result) {
        // A reply without data passes null on. An override of this method skips onNext(R) unless
        // it calls super.
        onNext(result.getData());
    }

    /**
     * The message has already been shown as a toast by the subscriber.
     */
    public void onError(Throwable e) {
    }

    /**
     * 缓存数据（JSON）
     */
    public void onCacheNext(String cache) {
    }

    /**
     * The user cancelled the progress dialog, and with it the request.
     */
    public void onCancel() {
    }
}
