/*
 * Creates LoginPresenter instances for Dagger. Each get() takes the view, scheduler provider,
 * activity and fragment from their providers in constructor order and builds a new presenter. It
 * then runs the members injector to set the LoginApi field before returning the presenter. create
 * wraps the constructor for callers that need a Factory.
 */
package com.quanenia.studentloanfamilyinfo.login;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    /**
     * This sets the presenter's field dependency, mLoginApi, once construction is done.
     */
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private final Provider<LoginContract.View> loginViewProvider;
    /**
     * Despite its name, this is a Provider of BaseSchedulerProvider, so get() yields the scheduler
     * provider itself.
     */
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<BaseFragmentForApp> fragmentProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<LoginContract.View> loginViewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<BaseFragmentForApp> fragmentProvider) {
        // These asserts run only when Java assertions are enabled; with them off, a null provider
        // shows up later as a NullPointerException in get().
        assert loginPresenterMembersInjector != null;
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        assert loginViewProvider != null;
        this.loginViewProvider = loginViewProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LoginPresenter get() {
        // The providers are queried on each call, so two calls yield two separate presenters.
        return MembersInjectors.injectMembers(
                loginPresenterMembersInjector,
                new LoginPresenter(
                        loginViewProvider.get(),
                        schedulerProvider.get(),
                        activityProvider.get(),
                        fragmentProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<LoginContract.View> loginViewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<BaseFragmentForApp> fragmentProvider) {
        return new LoginPresenter_Factory(
                loginPresenterMembersInjector,
                loginViewProvider,
                schedulerProvider,
                activityProvider,
                fragmentProvider);
    }
}
