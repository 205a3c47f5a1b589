/*
 * Builds SysPresenter for Dagger in two steps. The constructor gets the view, scheduler provider,
 * activity and fragment from four providers, and the members injector then fills the list and
 * content request fields. Each get call makes a new presenter. Because the constructor calls
 * setPresenter on the view before the request fields are filled, the view must not use the
 * presenter inside that call.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SysPresenter_Factory implements Factory<SysPresenter> {
  private final MembersInjector<SysPresenter> sysPresenterMembersInjector;

  private final Provider<SysContract.View> sysViewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<BaseFragmentForApp> fragmentProvider;

  public SysPresenter_Factory(
      MembersInjector<SysPresenter> sysPresenterMembersInjector,
      Provider<SysContract.View> sysViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    // The assert checks run only when the JVM has assertions enabled. Without them, a null
    // provider is stored and fails with a NullPointerException at the first get call.
    assert sysPresenterMembersInjector != null;
    this.sysPresenterMembersInjector = sysPresenterMembersInjector;
    assert sysViewProvider != null;
    this.sysViewProvider = sysViewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SysPresenter get() {
    // The providers are queried in parameter order, view first. injectMembers returns the same
    // instance it filled, so callers always receive a presenter whose request fields are set.
    return MembersInjectors.injectMembers(
        sysPresenterMembersInjector,
        new SysPresenter(
            sysViewProvider.get(),
            schedulerProvider.get(),
            activityProvider.get(),
            fragmentProvider.get()));
  }

  /**
   * create only wraps the constructor, and the same five providers are kept for every later get.
   */
  public static Factory<SysPresenter> create(
      MembersInjector<SysPresenter> sysPresenterMembersInjector,
      Provider<SysContract.View> sysViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new SysPresenter_Factory(
        sysPresenterMembersInjector,
        sysViewProvider,
        schedulerProvider,
        activityProvider,
        fragmentProvider);
  }
}
