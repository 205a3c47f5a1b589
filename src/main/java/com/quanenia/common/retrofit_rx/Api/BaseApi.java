package com.quanenia.common.retrofit_rx.Api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.common.retrofit_rx.http.adapter.TimestampTypeAdapter;
import com.quanenia.common.retrofit_rx.listener.HttpOnNextListener;
import com.quanenia.common.retrofit_rx.subscribers.ProgressSubscriber;
import com.quanenia.common.retrofit_rx.utils.AppSession;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One server call: subclasses name the Retrofit call and its parameters, and apply() checks each
 * reply. execute() builds the client against the base URL from AppSession and hands the result to
 * a ProgressSubscriber, which talks to the listener on the main thread.
 */
public abstract class BaseApi implements Function<BaseResultEntity, BaseResultEntity> {

    /*回调*/
    private HttpOnNextListener listener;
    /*发起请求的界面*/
    private BaseFragmentF rxAppFragment;
    /*是否显示加载框*/
    private boolean showProgress = true;
    /*请求参数*/
    private HashMap<String, String> params;

    /**
     * The fragment is kept so the subscriber can tie the request to the screen that made it.
     */
    public BaseApi(HttpOnNextListener listener, BaseFragmentF rxAppFragment) {
        this.listener = listener;
        this.rxAppFragment = rxAppFragment;
    }

    /**
     * 设置参数
     */
    public abstract Observable getObservable(Retrofit retrofit);

    /**
     * Fills the parameters, usually by building a map and handing it to setParams(Map). It runs
     * again at the start of every execute().
     */
    protected abstract void setParams();

    public abstract void openGuidePage(int flag);

    public abstract void restartLogin(Context context, int errorCode, String msg);

    /**
     * The map is copied, so later changes to the caller's map do not reach the request.
     */
    public void setParams(Map<String, String> params) {
        // A null map becomes an empty one, so the request always has a parameter map.
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
    }

    /**
     * Never returns null. Unlike setParams(Map), the map returned is the one the request uses, so
     * changes made through it do reach the request.
     */
    public HashMap getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    /**
     * Runs on every request before the body interceptor; null adds none.
     */
    public Interceptor headerInterceptor() {
        return null;
    }

    /**
     * Runs on every request after the header interceptor; null adds none.
     */
    public Interceptor bodyInterceptor() {
        return null;
    }

    /**
     * Off by default; a subclass that returns true gets cached replies from ProgressSubscriber.
     */
    public boolean isCache() {
        return false;
    }

    /**
     * The call's path below the base URL; part of the cache key. Empty unless a subclass names it.
     */
    public String getPath() {
        return "";
    }

    /**
     * The cache key: base URL plus path.
     */
    public String getUrl() {
        // Read on every call, so it follows the base URL currently in AppSession.
        return AppSession.getInstance().getBaseUrl() + getPath();
    }

    /**
     * Seconds a cached reply is used instead of asking the server while online.
     */
    public int getCookieNetWorkTime() {
        // 60 seconds.
        return 60;
    }

    /**
     * Seconds a cached reply may stand in for a failed request.
     */
    public int getCookieNoNetWorkTime() {
        // 24 * 60 * 60 = 86400 seconds, one day.
        return 24 * 60 * 60;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Whether the user may cancel the progress dialog, which also cancels the request.
     */
    public boolean isCancel() {
        return true;
    }

    public HttpOnNextListener getListener() {
        return listener;
    }

    public BaseFragmentF getRxAppFragment() {
        return rxAppFragment;
    }

    /**
     * 发起请求：网络在 io 线程，结果经 apply() 检查后回到主线程。
     */
    public void execute() {
        // Runs before anything else, so parameters are rebuilt on every execute() and a repeated
        // call sends current values.
        setParams();

        // A new client is built for each call. OkHttp runs interceptors in the order they are
        // added: header first, then body.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor header = headerInterceptor();
        if (header != null) {
            builder.addInterceptor(header);
        }
        Interceptor body = bodyInterceptor();
        if (body != null) {
            builder.addInterceptor(body);
        }

        // The date format covers Date fields. Timestamps get the adapter, which uses the same
        // pattern.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Timestamp.class, new TimestampTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        // The base URL is read at this moment, so AppSession.init must have run. Retrofit rejects
        // a null base URL or one not ending in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppSession.getInstance().getBaseUrl())
                .build();

        // map(this) comes after observeOn, so apply() checks each reply on the main thread. BUFFER
        // keeps every reply until the subscriber asks for it.
        getObservable(retrofit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this)
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(new ProgressSubscriber(this));
    }
}
