package com.quanenia.common.retrofit_rx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quanenia.common.retrofit_rx.RxRetrofitApp;
import com.quanenia.common.retrofit_rx.http.cookie.CookieResulte;

/**
 * The store of cached replies, one per request URL, kept in the app's SharedPreferences.
 */
public class CookieDbUtil {

    private static final String PREFS_NAME = "retrofit_rx_cookie";

    private static CookieDbUtil db;

    private final SharedPreferences prefs;

    private final Gson gson = new Gson();

    private CookieDbUtil() {
        // Needs RxRetrofitApp.init to have run first, or getApplication() is still null here.
        prefs = RxRetrofitApp.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CookieDbUtil getInstance() {
        if (db == null) {
            db = new CookieDbUtil();
        }
        return db;
    }

    /**
     * Returns null when nothing is stored for the URL.
     */
    public CookieResulte queryCookieBy(String url) {
        // Keyed by the request URL, as BaseApi.getUrl builds it.
        String json = prefs.getString(url, null);
        // A stored value that is not valid CookieResulte JSON makes Gson throw.
        return json == null ? null : gson.fromJson(json, CookieResulte.class);
    }

    public void deleteCookie(CookieResulte info) {
        // apply() writes to disk in the background. Readers in this process already see the entry
        // gone.
        prefs.edit().remove(info.getUrl()).apply();
    }
}
