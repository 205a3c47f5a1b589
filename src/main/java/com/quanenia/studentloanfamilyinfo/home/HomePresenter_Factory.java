/*
 * Builds a new HomePresenter on every get call and caches nothing. It pulls the view, scheduler
 * provider, activity and fragment from their providers and passes them to the constructor. It then
 * hands the new object to the members injector, which fills the field-injected list API. The
 * component obtains this factory through the static create method, passing in the providers it has
 * already wired.
 */
package com.quanenia.studentloanfamilyinfo.home;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<HomeContract.View> homeViewProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<BaseFragmentForApp> fragmentProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> homeViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomePresenter get() {
    // Constructor injection has to come first and field injection second, because the members
    // injector needs an instance that already exists.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            homeViewProvider.get(),
            schedulerProvider.get(),
            activityProvider.get(),
            fragmentProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> homeViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, homeViewProvider, schedulerProvider, activityProvider, fragmentProvider);
  }
}
