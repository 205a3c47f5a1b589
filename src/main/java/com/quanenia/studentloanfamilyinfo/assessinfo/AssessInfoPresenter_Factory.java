/*
 * Builds an AssessInfoPresenter for Dagger from four providers: view, scheduler provider, activity
 * and fragment. get() calls the constructor with one value from each provider, in that order. It
 * then passes the new presenter to the members injector, which sets mAssessInfoListApi, and
 * returns it only after both steps. create is a static shorthand for the constructor, which
 * asserts that each dependency is non-null before storing it.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessInfoPresenter_Factory implements Factory<AssessInfoPresenter> {
  private final MembersInjector<AssessInfoPresenter> assessInfoPresenterMembersInjector;

  /**
   * Supplies the AssessInfoContract.View passed as the presenter's first constructor argument.
   */
  private final Provider<AssessInfoContract.View> homeViewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<BaseFragmentForApp> fragmentProvider;

  public AssessInfoPresenter_Factory(
      MembersInjector<AssessInfoPresenter> assessInfoPresenterMembersInjector,
      Provider<AssessInfoContract.View> homeViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    // The asserts only take effect when assertions are enabled at runtime; otherwise null
    // providers are stored as given.
    assert assessInfoPresenterMembersInjector != null;
    this.assessInfoPresenterMembersInjector = assessInfoPresenterMembersInjector;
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
  public AssessInfoPresenter get() {
    // Injection has to follow construction because mAssessInfoListApi is a field, not a
    // constructor argument; a presenter returned without it would throw NullPointerException on
    // requestAssessList.
    return MembersInjectors.injectMembers(
        assessInfoPresenterMembersInjector,
        new AssessInfoPresenter(
            homeViewProvider.get(),
            schedulerProvider.get(),
            activityProvider.get(),
            fragmentProvider.get()));
  }

  public static Factory<AssessInfoPresenter> create(
      MembersInjector<AssessInfoPresenter> assessInfoPresenterMembersInjector,
      Provider<AssessInfoContract.View> homeViewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new AssessInfoPresenter_Factory(
        assessInfoPresenterMembersInjector,
        homeViewProvider,
        schedulerProvider,
        activityProvider,
        fragmentProvider);
  }
}
