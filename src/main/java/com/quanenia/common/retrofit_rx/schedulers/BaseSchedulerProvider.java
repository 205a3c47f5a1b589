package com.quanenia.common.retrofit_rx.schedulers;

import android.support.annotation.NonNull;

import io.reactivex.Scheduler;

/**
 * Hands out the schedulers presenters run their work on, so tests can swap them.
 */
public interface BaseSchedulerProvider {

    /**
     * Implementations must not return null from any of these.
     */
    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();
}
