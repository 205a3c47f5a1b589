package com.quanenia.common.retrofit_rx.utils;

import android.content.Context;

/**
 * The settings the library needs from the app: its context, the server's base URL and the
 * channel the app was shipped through. Set once from Application.onCreate.
 */
public class AppSession {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AppSession INSTANCE = new AppSession();

    private Context appContext;

    private String baseUrl;

    private String channelId;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /**
     * Every getter returns null until this runs. Without a base URL, BaseApi.execute() cannot
     * build its client.
     */
    public void init(Context appContext, String baseUrl, String channelId) {
        this.appContext = appContext;
        this.baseUrl = baseUrl;
        this.channelId = channelId;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getChannelId() {
        return channelId;
    }
}
