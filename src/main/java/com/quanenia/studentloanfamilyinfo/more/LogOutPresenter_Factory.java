/*
 * Creates LogOutPresenter instances for Dagger in two phases. First, constructor injection
 * supplies the view, scheduler provider, activity and fragment. Second, the members injector
 * performs field injection, which fills mLogoutApi. Each get() makes a new presenter and pulls
 * every dependency from its provider again. The static create() only bundles the five providers
 * into a factory.
 */
package com.quanenia.studentloanfamilyinfo.more;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogOutPresenter_Factory implements Factory<LogOutPresenter> {
  private final MembersInjector<LogOutPresenter> logOutPresenterMembersInjector;

  private final Provider<LogOutContract.View> logoutViewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<BaseFragmentForApp> fragmentProvider;

  public LogOutPresenter_Factory(
      MembersInjector<LogOutPresenter> logOutPresenterMembersInjector,
      Provider<LogOutContract.View> logoutViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    // These checks apply only when assertions are enabled. With assertions off, a null provider is
    // kept and fails later, when get() is called.
    assert logOutPresenterMembersInjector != null;
    this.logOutPresenterMembersInjector = logOutPresenterMembersInjector;
    assert logoutViewProvider != null;
    this.logoutViewProvider = logoutViewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LogOutPresenter get() {
    // The constructor calls setPresenter on the view before the members injector runs. At that
    // moment mLogoutApi is still null, so nothing may call logOut from inside setPresenter.
    return MembersInjectors.injectMembers(
        logOutPresenterMembersInjector,
        new LogOutPresenter(
            logoutViewProvider.get(),
            schedulerProvider.get(),
            activityProvider.get(),
            fragmentProvider.get()));
  }

  public static Factory<LogOutPresenter> create(
      MembersInjector<LogOutPresenter> logOutPresenterMembersInjector,
      Provider<LogOutContract.View> logoutViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new LogOutPresenter_Factory(
        logOutPresenterMembersInjector,
        logoutViewProvider,
        schedulerProvider,
        activityProvider,
        fragmentProvider);
  }
}
