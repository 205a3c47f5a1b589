/*
 * Supplies RegisterPresenter instances. get() takes one value from each of the four constructor
 * providers, constructs a new presenter, and then runs the members injector so that the three
 * request fields are set before the instance is returned. Every get() call constructs a fresh
 * presenter; create() is the static entry point that the register component uses.
 */
package com.quanenia.studentloanfamilyinfo.register;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
  private final Provider<RegisterContract.View> registerViewProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<BaseFragmentForApp> fragmentProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> registerViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert registerViewProvider != null;
    this.registerViewProvider = registerViewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RegisterPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injection, so the caller
    // never sees a presenter whose request fields are still null.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(
            registerViewProvider.get(),
            schedulerProvider.get(),
            activityProvider.get(),
            fragmentProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same five arguments in the same order.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> registerViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector,
        registerViewProvider,
        schedulerProvider,
        activityProvider,
        fragmentProvider);
  }
}
