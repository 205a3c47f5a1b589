/*
 * Dagger factory for ForgetPwdPresenter. get() pulls the view, scheduler provider, activity and
 * fragment from their providers, calls the constructor with them, then runs the members injector,
 * which fills the two API fields. Because construction comes first, the presenter registers itself
 * with the view before those fields are set. create is a static wrapper around the constructor.
 */
package com.quanenia.studentloanfamilyinfo.password;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  private final Provider<ForgetPasswordContract.View> forgetPwdViewProvider;

  private final Provider<BaseSchedulerProvider> mSchedulerProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<BaseFragmentForApp> mBaseFragmentForAppProvider;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector,
      Provider<ForgetPasswordContract.View> forgetPwdViewProvider,
      Provider<BaseSchedulerProvider> mSchedulerProvider,
      Provider<Activity> mActivityProvider,
      Provider<BaseFragmentForApp> mBaseFragmentForAppProvider) {
    // Asserts take effect only with Java assertions enabled; without them a null provider is
    // stored and fails when get() runs.
    assert forgetPwdPresenterMembersInjector != null;
    this.forgetPwdPresenterMembersInjector = forgetPwdPresenterMembersInjector;
    assert forgetPwdViewProvider != null;
    this.forgetPwdViewProvider = forgetPwdViewProvider;
    assert mSchedulerProvider != null;
    this.mSchedulerProvider = mSchedulerProvider;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mBaseFragmentForAppProvider != null;
    this.mBaseFragmentForAppProvider = mBaseFragmentForAppProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    // A new presenter is made on each call, and each call hands it to the view through
    // setPresenter, so the view keeps the last one built.
    return MembersInjectors.injectMembers(
        forgetPwdPresenterMembersInjector,
        new ForgetPwdPresenter(
            forgetPwdViewProvider.get(),
            mSchedulerProvider.get(),
            mActivityProvider.get(),
            mBaseFragmentForAppProvider.get()));
  }

  /**
   * Forwards all five arguments to the constructor unchanged; the members injector comes first,
   * matching the constructor's order.
   */
  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector,
      Provider<ForgetPasswordContract.View> forgetPwdViewProvider,
      Provider<BaseSchedulerProvider> mSchedulerProvider,
      Provider<Activity> mActivityProvider,
      Provider<BaseFragmentForApp> mBaseFragmentForAppProvider) {
    return new ForgetPwdPresenter_Factory(
        forgetPwdPresenterMembersInjector,
        forgetPwdViewProvider,
        mSchedulerProvider,
        mActivityProvider,
        mBaseFragmentForAppProvider);
  }
}
