/*
 * Decides what follows the launch screen and opens it. With no network it goes straight to the
 * home page. Otherwise, after a one-second pause, it compares the installed version code with the
 * one cached under "version code" and either opens the welcome pages or requests the resource
 * list. The ad path caches that list, picks the "startPageUrl" entry, loads its image with Glide
 * and, once the image shows, runs a countdown that ends on the home page. Most exits go through
 * toHomePage, whose mHasToHome flag keeps the home page from opening twice, and onDestroy drops
 * pending handler work and subscriptions.
 */
package com.quanenia.studentloanfamilyinfo.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanenia.common.retrofit_rx.utils.AppSession;
import com.quanenia.common.tools.NetWorkUtils;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseResult;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ResourceRes;
import com.quanenia.studentloanfamilyinfo.model.Resource;
import com.quanenia.studentloanfamilyinfo.tools.StringUtils;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.PackageUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.OkHttpClient;

import qiu.niorgai.StatusBarCompat;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 启动页
 *
 */

public class SplashActivity extends SupportActivity implements View.OnClickListener {

    /**
     * In milliseconds, used both as the timer's tick interval and as the pause in delayedPerform
     * before anything is decided.
     */
    private static final int DELAY = 1000;
    private Context mContext;
    private TextView mToHomePageTv;
    private ImageView to_ad_page_iv;
    private View to_home_page_ll;
    /**
     * Set by toHomePage and by the in-app ad branch of toAdWebPage; once true, toHomePage does
     * nothing.
     */
    private boolean mHasToHome;      //是否已跳到主页
    private String mLinkUrl;
    private String mRootUrl;
    private ArrayList<String> welcomeImgList = null;
    /**
     * Null until an ad entry arrives, then a one-element list with that entry's target and link;
     * while it is null, ad clicks do nothing.
     */
    private List<Resource> ImgStartAdDataSource = null;
    /**
     * Starting value of the ad countdown; adCountDown emits DEFAULT_COUNT + 1 values, from 5 down
     * to 0.
     */
    private final int DEFAULT_COUNT = 5;
    /** The ad request and the ad countdown, both ended when the splash is destroyed. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Runs for 3000 ms, ticking every DELAY. Each tick hands the rounded seconds left to mHandler,
     * which updates the label. toAdWebPage cancels it and calls onFinish directly.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(3000, DELAY) {

        @Override
        public void onTick(long millisUntilFinished) {
            Message msg = Message.obtain();
            msg.what = 2;
            // Rounds to whole seconds, e.g. 2990 ms left gives 2.99, which rounds to 3; 1995 ms
            // gives 2.
            int second = Math.round((float) millisUntilFinished * 1.0f / DELAY);
            msg.arg1 = second;
            mHandler.sendMessage(msg);
            // On the tick that shows 2, a further message carrying 1 is posted one DELAY later, so
            // the label reaches 1 and the handler then opens the home page.
            if (second == 2) {
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.arg1 = 1;
                        mHandler.sendMessage(msg);
                    }
                }, DELAY);
            }
        }
        @Override
        public void onFinish() {
            toHomePage();
        }
    };

    /**
     * Created during construction on the main thread, so its messages and the runnable from
     * delayedPerform run on the UI thread. Showing 1 also opens the home page.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mToHomePageTv.setText(String.valueOf(msg.arg1) + getString(R.string.unit_second));
            if (msg.arg1 == 1) {
                toHomePage();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //状态栏透明
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        initView();
        // Without a network, both the version check and the ad request are skipped.
        if (!NetWorkUtils.isNetworkEnable(mContext)) {
            toHomePage();
        } else {
            delayedPerform();
        }
    }

    /**
     * 延迟1s钟执行其他操作
     */
    private void delayedPerform() {
        // Keeps the splash on screen for 1000 ms before deciding between the welcome pages and the
        // ad. Posted on mHandler, so that leaving the splash first drops it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stored as a string. A null value is treated as a first run, which sends the user
                // to the welcome pages.
                String cacheVersionCode = CacheManager.getInstance().getStringDataFromCache("version code");
                //得到当前应用版本号并比较，如果不大于缓存版本号，说明欢迎页已经显示过，否则显示欢迎页
                PackageInfo packageInfo = PackageUtil.getPackageInfo(mContext);
                if (packageInfo != null) {
                    // E.g. with installed version 12, a cached "11" opens the welcome pages, while
                    // a cached "12" goes on to the ad.
                    if (cacheVersionCode == null || packageInfo.versionCode > Integer.parseInt(cacheVersionCode)) {
                        getWelcomeImgUrl();
                    } else {
                        // Network state is checked again because it may have changed during the
                        // one-second delay.
                        if (!NetWorkUtils.isNetworkEnable(mContext)) {
                            toHomePage();
                        } else {
                            getAdInfo();
                        }
                    }
                }
            }
        }, DELAY);
    }

    /**
     * 跳转到欢迎页，同时传递进去欢迎页图片
     *
     * @param data
     */
    private void toWelcome(ArrayList<String> data) {
        // Opens the welcome pages and finishes the splash so Back does not return to it. With null
        // data no extra is added, and the welcome screen falls back to bundled drawables.
        Intent intent = new Intent();
        if (data != null)
            intent.putStringArrayListExtra("welcomeImg", data);
        intent.setClass(mContext, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void initView() {
        // mContext must be set here first, since the network check in onCreate and every later
        // navigation use it.
        mContext = this;
        to_home_page_ll = findViewById(R.id.to_home_page_ll);
        to_home_page_ll.setOnClickListener(this);
        mToHomePageTv = (TextView) findViewById(R.id.to_home_page_tv);
        to_ad_page_iv = (ImageView) findViewById(R.id.to_ad_page_iv);
        to_ad_page_iv.setOnClickListener(this);
        // The skip control stays hidden until the ad image is ready.
        to_home_page_ll.setVisibility(View.GONE);
    }

    /**
     * 使用RxJava2 + Retrofit2网络请求框架
     * 初始化广告信息
     */
    private void getAdInfo() {
        //如果欢迎页已显示过直接显示广告页
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS);

        // A new client is built on each call, with a 5-second connect timeout and the base URL
        // taken from AppSession.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppSession.getInstance().getBaseUrl()).build();
        ProgressDialog dialog = new ProgressDialog(this);
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        Observable<BaseResult<List<ResourceRes>>> observable = apiService.getResources();
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may touch views and start activities.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subject<BaseResult<List<ResourceRes>>>() {
                    @Override
                    public boolean hasObservers() {
                        return false;
                    }

                    @Override
                    public boolean hasThrowable() {
                        return false;
                    }

                    @Override
                    public boolean hasComplete() {
                        return false;
                    }

                    @Override
                    public Throwable getThrowable() {
                        return null;
                    }

                    @Override
                    protected void subscribeActual(Observer<? super BaseResult<List<ResourceRes>>> observer) {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable lets onDestroy cancel a request still in
                        // flight.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResult<List<ResourceRes>> listBaseResult) {
                        //成功之后显示服务器返回的广告信息图片
                        if (listBaseResult != null && listBaseResult.getData() != null
                                && listBaseResult.getData().size() != 0) {
                            // Stays null unless an entry coded "startPageUrl" has a non-empty
                            // link. If several such entries match, the last one wins.
                            String imageUrl = null;
                            List<ResourceRes> resourceResList = listBaseResult.getData();
                            //保存图片资源到缓存
                            if (resourceResList != null && resourceResList.size() > 0) {
                                // The cache key is the string form of this generic type, so a
                                // reader has to derive the key from the same TypeToken to get the
                                // JSON back.
                                Type type = new TypeToken<List<ResourceRes>>() {
                                }.getType();
                                CacheManager.getInstance().saveDataToCache(type.toString(), new Gson().toJson(resourceResList));
                            }
                            if (resourceResList != null && resourceResList.size() > 0) {
                                for (ResourceRes res : resourceResList) {
                                    //启动页广告图片
                                    if ("startPageUrl".equals(res.getCode())) {
                                        if (TextUtils.isEmpty(res.getLinkUrl())) {
                                            imageUrl = null;
                                        } else {
                                            imageUrl = res.getLinkUrl();
                                        }
                                        // 点击广告时打开此链接，按其 target 决定打开方式
                                        mLinkUrl = imageUrl;
                                        Resource ad = new Resource();
                                        ad.setTarget(res.getTarget());
                                        ad.setLinkUrl(imageUrl);
                                        ImgStartAdDataSource = Collections.singletonList(ad);
                                    }
                                }
                            }
                            // With no usable ad image, the home page opens immediately.
                            if (imageUrl != null) {
                                loadAdImage(imageUrl);
                            } else {
                                toHomePage();
                            }
                        } else
                            toHomePage();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure, including the 5-second connect timeout, sends the user to
                        // the home page.
                        toHomePage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the ad image into to_ad_page_iv. Success shows the skip control and starts the
     * countdown; failure opens the home page.
     */
    private void loadAdImage(String imageUrl) {
        Glide.with(this).asDrawable()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Without the ad image the home page opens at once. Returning false lets
                        // Glide handle the failure itself.
                        toHomePage();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (to_home_page_ll.getVisibility() != View.VISIBLE) {
                            to_home_page_ll.setVisibility(View.VISIBLE);
                        }
                        //图片加载成功后开始倒计时
                        adCountDown();
                        // Returning false lets Glide put the drawable into the ImageView as usual.
                        return false;
                    }
                }).load(imageUrl).into(to_ad_page_iv);
    }

    private void adCountDown() {
        // Emits 0 at once and then one value per second, six in all, mapped to 5, 4, 3, 2, 1, 0.
        // The label therefore counts down for about five seconds, and completion after the 0 opens
        // the home page.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(DEFAULT_COUNT + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return DEFAULT_COUNT - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each remaining-seconds value is formatted into the countdown string
                        // resource.
                        mToHomePageTv.setText(String.format(getString(R.string.init_ad_count_down), aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        toHomePage();
                    }

                    @Override
                    public void onComplete() {
                        toHomePage();
                    }
                });
    }

    private void toHomePage() {
        // The guard lets the handler, countdown completion, load and request errors, and the skip
        // click all call this freely; only the first call navigates.
        if (!mHasToHome) {
            Intent intent = new Intent();
            intent.setClass(mContext, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
            // The splash is finished after the fade transition is set, so Back from the home page
            // leaves the app rather than returning here.
            finish();
            mHasToHome = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_ad_page_iv: //点击广告栏，则打开其广告内容
                toAdWebPage();
                break;
            case R.id.to_home_page_ll: //点击跳过按钮
            case R.id.to_home_page_ff:
                toHomePage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left early (back) opens nothing later, and no countdown outlives it.
        mHandler.removeCallbacksAndMessages(null);
        mDisposables.clear();
    }

    /**
     * Acts only once ad data exists, and dispatches on the entry's target: "blank" opens the link
     * in an outside viewer, and "self" hands it to the home page.
     */
    private void toAdWebPage() {
        Intent intent = new Intent();
        if (ImgStartAdDataSource != null) {
            String linkTarget = ImgStartAdDataSource.get(0).getTarget();
            if (!mLinkUrl.startsWith("http"))
                mLinkUrl = "http://" + mLinkUrl;
            if (linkTarget != null && linkTarget.equals("blank")) {   //手机中打开网页
                if (!StringUtils.isEmpty(ImgStartAdDataSource.get(0).getLinkUrl())) {
                    mCountDownTimer.cancel();
                    // Calling onFinish directly runs toHomePage, so the home page opens and the
                    // splash finishes. The view intent is then started on top of it; if no app can
                    // handle it, the exception is only printed.
                    mCountDownTimer.onFinish();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(mLinkUrl));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else if (linkTarget != null && linkTarget.equals("self")) { //应用内打开
                if (!StringUtils.isEmpty(mLinkUrl)) {                       //如果当前链接不为空，则跳转
                    mCountDownTimer.cancel();
                    // The flag is set first so a later countdown or handler callback cannot open a
                    // second home page; the link reaches it in the "ad link" extra.
                    mHasToHome = true;
                    intent.setClass(mContext, MainActivity.class);
                    intent.putExtra("ad link", mLinkUrl);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Always opens the welcome pages without an image list.
     */
    public void getWelcomeImgUrl() {
        toWelcome(null);
    }
}
