/*
 * Restarts the login timer on every successful response, so activity keeps the session alive.
 */
package com.quanenia.studentloanfamilyinfo.base;

import com.quanenia.common.retrofit_rx.listener.HttpOnNextListener;

public class HttpBaseListener<T> extends HttpOnNextListener<BaseResult<T>, T> {

    @Override
    public void onNext(T data) {
        LoginTimer.getInstance().start();
    }
}
