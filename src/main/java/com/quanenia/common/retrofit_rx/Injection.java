package com.quanenia.common.retrofit_rx;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.common.retrofit_rx.schedulers.SchedulerProvider;

/**
 * Supplies the shared objects that presenters are built with.
 */
public class Injection {

    /**
     * Always the single SchedulerProvider, handed out as the interface.
     */
    public static BaseSchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }
}
