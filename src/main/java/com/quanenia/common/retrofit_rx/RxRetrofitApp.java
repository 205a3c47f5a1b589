package com.quanenia.common.retrofit_rx;

import android.app.Application;

/**
 * Holds the Application for the request library; set once from Application.onCreate.
 */
public class RxRetrofitApp {

    /**
     * Null until init runs. CookieDbUtil reads it when first created, so init must come first.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
