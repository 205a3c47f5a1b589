/*
 * Hosts the app's fragment stack with MainFragment at its root and watches the RxBus for login
 * failures. On a first create it loads MainFragment and, when the launching intent carries an ad
 * link, opens that link in a WebViewFragment above the root. Each LoginFailure clears the stored
 * user, posts a LogOutEvent and shows a timeout dialog whose dismissal opens the login screen. The
 * subscription lives from onCreate to onDestroy.
 */
package com.quanenia.studentloanfamilyinfo.activity;

import android.os.Bundle;

import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.DaggerAppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AppModule;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginTimeOutDialog;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;
import com.quanenia.studentloanfamilyinfo.webview.WebViewFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 主界面：承载 MainFragment 及其上启动的各页面
 */
public class MainActivity extends SupportActivity {

    private AppComponent mAppComponent;
    private LoginTimeOutDialog mLoginTimeOutDialog;
    private Disposable mLoginFailureDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Built anew on every onCreate, so getAppComponent returns the component of the current
        // activity instance.
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(getApplicationContext())).build();
        // After a recreation the fragment manager restores the stack itself, so loading the root
        // again would stack a second MainFragment; for the same reason the ad link is only acted
        // on at first launch.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, BaseFragmentForApp.newInstance(MainFragment.class));
            // 启动页广告在应用内打开
            String adLink = getIntent().getStringExtra("ad link");
            if (adLink != null) {
                Bundle args = new Bundle();
                args.putString(WebViewFragment.WEB_URL, adLink);
                findFragment(MainFragment.class).start(BaseFragmentForApp.newInstance(WebViewFragment.class, args));
            }
        }
        // 服务器返回登录失效(1001/1010)时清除用户并提示重新登录
        mLoginFailureDisposable = RxBus.get().toObservable()
                .ofType(Events.LoginFailure.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Events.LoginFailure>() {
                    @Override
                    public void accept(Events.LoginFailure loginFailure) {
                        showLoginTimeOut();
                    }
                });
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private void showLoginTimeOut() {
        CacheManager.getInstance().clearUserData();
        RxBus.get().post(new Events.LogOutEvent());
        // The clearing and the LogOutEvent run for every failure, but only one dialog is shown:
        // several requests failing at once repeat the clearing, not the dialog.
        if (mLoginTimeOutDialog != null && mLoginTimeOutDialog.isShowing()) {
            return;
        }
        mLoginTimeOutDialog = LoginTimeOutDialog.newInstance(this);
        mLoginTimeOutDialog.setContentText(R.string.login_time_out);
        mLoginTimeOutDialog.setOnDismissCallback(new LoginTimeOutDialog.OnDismissCallback() {
            @Override
            public void onDismiss() {
                toLogin();
            }
        });
        mLoginTimeOutDialog.show();
    }

    private void toLogin() {
        MainFragment mainFragment = findFragment(MainFragment.class);
        // Skipped when the login screen is already on top, so it is not stacked twice; LoginAction
        // is posted sticky, so a subscriber that registers later still receives it.
        if (mainFragment != null && !(getTopFragment() instanceof LoginRegistMainFragment)) {
            RxBus.get().postSticky(new Events.LoginAction());
            mainFragment.start(BaseFragmentForApp.newInstance(LoginRegistMainFragment.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, login failures would keep reaching the destroyed activity and its dialog.
        mLoginFailureDisposable.dispose();
    }
}
