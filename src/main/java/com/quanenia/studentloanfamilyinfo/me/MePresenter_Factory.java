/*
 * Builds a new MePresenter for Dagger on each get(). It reads one value from each of four
 * providers, passes them to the MePresenter constructor, and then hands the new object to the
 * members injector so its injected fields are filled. The providers are stored once, either by
 * create() or by the constructor, and are read again on every call. Nothing is cached here, so two
 * get() calls return two presenters unless a provider itself returns a shared value.
 */
package com.quanenia.studentloanfamilyinfo.me;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> mePresenterMembersInjector;
  private final Provider<MeContract.View> meViewProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<BaseFragmentForApp> fragmentProvider;

  public MePresenter_Factory(
      MembersInjector<MePresenter> mePresenterMembersInjector,
      Provider<MeContract.View> meViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and fails with a NullPointerException on the first get().
    assert mePresenterMembersInjector != null;
    this.mePresenterMembersInjector = mePresenterMembersInjector;
    assert meViewProvider != null;
    this.meViewProvider = meViewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MePresenter get() {
    // The constructor arguments are resolved in this order: view, scheduler, activity, fragment.
    // Field injection runs only after construction, so code inside the MePresenter constructor
    // cannot yet see mAvatarApi or mDownloadUserInfoApi.
    return MembersInjectors.injectMembers(
        mePresenterMembersInjector,
        new MePresenter(
            meViewProvider.get(),
            schedulerProvider.get(),
            activityProvider.get(),
            fragmentProvider.get()));
  }

  /**
   * Static entry point that wires the factory with the same arguments as the constructor and
   * returns it as the Factory interface.
   */
  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> mePresenterMembersInjector,
      Provider<MeContract.View> meViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new MePresenter_Factory(
        mePresenterMembersInjector,
        meViewProvider,
        schedulerProvider,
        activityProvider,
        fragmentProvider);
  }
}
