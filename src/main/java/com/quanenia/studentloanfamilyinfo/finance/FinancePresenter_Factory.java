/*
 * Builds finance presenters for the dependency graph. It keeps one provider per constructor
 * argument plus a members injector. Each get asks every provider for a value, constructs a new
 * presenter, runs field injection on it and returns that same instance. Nothing is cached, so two
 * get calls yield two presenters.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinancePresenter_Factory implements Factory<FinancePresenter> {
  private final MembersInjector<FinancePresenter> financePresenterMembersInjector;

  private final Provider<FinanceContract.View> financeViewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<BaseFragmentForApp> fragmentProvider;

  public FinancePresenter_Factory(
      MembersInjector<FinancePresenter> financePresenterMembersInjector,
      Provider<FinanceContract.View> financeViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside get.
    assert financePresenterMembersInjector != null;
    this.financePresenterMembersInjector = financePresenterMembersInjector;
    assert financeViewProvider != null;
    this.financeViewProvider = financeViewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FinancePresenter get() {
    // Constructor arguments are resolved first, in parameter order, and the list API field is
    // filled only afterwards, so the constructor must not use that field.
    return MembersInjectors.injectMembers(
        financePresenterMembersInjector,
        new FinancePresenter(
            financeViewProvider.get(),
            schedulerProvider.get(),
            activityProvider.get(),
            fragmentProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned under the Factory interface so callers wire it
   * as a plain provider.
   */
  public static Factory<FinancePresenter> create(
      MembersInjector<FinancePresenter> financePresenterMembersInjector,
      Provider<FinanceContract.View> financeViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new FinancePresenter_Factory(
        financePresenterMembersInjector,
        financeViewProvider,
        schedulerProvider,
        activityProvider,
        fragmentProvider);
  }
}
