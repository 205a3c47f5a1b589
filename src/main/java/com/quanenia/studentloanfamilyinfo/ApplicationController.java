package com.quanenia.studentloanfamilyinfo;

import android.app.Application;
import android.content.Context;

import com.quanenia.common.retrofit_rx.RxRetrofitApp;
import com.quanenia.common.retrofit_rx.utils.AppSession;
import com.quanenia.studentloanfamilyinfo.utils.common.AppChannelUtil;

/**
 * The application: keeps the app context and sets up the common library once.
 */
public class ApplicationController extends Application {

    /**
     * A Java system property of this name overrides the server's base URL resource.
     */
    public static final String SERVER_URL_PROPERTY = "server.base.url";

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // Must run before any request: CookieDbUtil and BaseApi depend on these two inits.
        RxRetrofitApp.init(this);
        AppSession.getInstance().init(sContext,
                System.getProperty(SERVER_URL_PROPERTY, getString(R.string.server_base_url)),
                AppChannelUtil.getAppChannel(sContext));
    }

    public static Context getContext() {
        return sContext;
    }
}
