/*
 * Dagger factory for ApplyInfoPresenter. It holds one provider for each constructor argument and a
 * members injector for the field dependencies. get asks each provider for a value and builds the
 * presenter with those values. It then lets the injector fill the three request fields before
 * returning. create is the static entry point that wraps the same five parts.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplyInfoPresenter_Factory implements Factory<ApplyInfoPresenter> {
  private final MembersInjector<ApplyInfoPresenter> applyInfoPresenterMembersInjector;

  private final Provider<ApplyInfoContract.View> homeViewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<BaseFragmentForApp> fragmentProvider;

  public ApplyInfoPresenter_Factory(
      MembersInjector<ApplyInfoPresenter> applyInfoPresenterMembersInjector,
      Provider<ApplyInfoContract.View> homeViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    // Null checks that apply only when assertions are enabled; with assertions off, a null
    // provider surfaces as an exception in get.
    assert applyInfoPresenterMembersInjector != null;
    this.applyInfoPresenterMembersInjector = applyInfoPresenterMembersInjector;
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each call returns a new presenter whose injected fields are already set, so the request
   * methods can be used as soon as get returns.
   */
  @Override
  public ApplyInfoPresenter get() {
    return MembersInjectors.injectMembers(
        applyInfoPresenterMembersInjector,
        new ApplyInfoPresenter(
            homeViewProvider.get(),
            schedulerProvider.get(),
            activityProvider.get(),
            fragmentProvider.get()));
  }

  /**
   * Returns a new factory with no caching, so two factories built from the same providers each
   * build their own presenters.
   */
  public static Factory<ApplyInfoPresenter> create(
      MembersInjector<ApplyInfoPresenter> applyInfoPresenterMembersInjector,
      Provider<ApplyInfoContract.View> homeViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new ApplyInfoPresenter_Factory(
        applyInfoPresenterMembersInjector,
        homeViewProvider,
        schedulerProvider,
        activityProvider,
        fragmentProvider);
  }
}
