/*
 * Builds UpdateLoginPwdPresenter for Dagger. Each get() asks all four providers for their values
 * and passes the view, scheduler provider, activity and fragment to the constructor. It then runs
 * the members injector on the new object to fill its UpdatePasswordApi field. The result is a
 * fully wired presenter. Construction comes first, so the constructor's call to setPresenter
 * happens while the API field is still null. create is a static entry equivalent to calling the
 * constructor.
 */
package com.quanenia.studentloanfamilyinfo.password;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateLoginPwdPresenter_Factory implements Factory<UpdateLoginPwdPresenter> {
  private final MembersInjector<UpdateLoginPwdPresenter>
      updateLoginPwdPresenterMembersInjector;

  private final Provider<UpdateLoginPasswordContract.View> resetPwdViewProvider;

  private final Provider<BaseSchedulerProvider> mSchedulerProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<BaseFragmentForApp> mBaseFragmentForAppProvider;

  public UpdateLoginPwdPresenter_Factory(
      MembersInjector<UpdateLoginPwdPresenter> updateLoginPwdPresenterMembersInjector,
      Provider<UpdateLoginPasswordContract.View> resetPwdViewProvider,
      Provider<BaseSchedulerProvider> mSchedulerProvider,
      Provider<Activity> mActivityProvider,
      Provider<BaseFragmentForApp> mBaseFragmentForAppProvider) {
    assert updateLoginPwdPresenterMembersInjector != null;
    this.updateLoginPwdPresenterMembersInjector = updateLoginPwdPresenterMembersInjector;
    assert resetPwdViewProvider != null;
    this.resetPwdViewProvider = resetPwdViewProvider;
    assert mSchedulerProvider != null;
    this.mSchedulerProvider = mSchedulerProvider;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mBaseFragmentForAppProvider != null;
    this.mBaseFragmentForAppProvider = mBaseFragmentForAppProvider;
  }

  /**
   * A new presenter is constructed on every call. Its injected fields are filled before it is
   * returned.
   */
  @Override
  public UpdateLoginPwdPresenter get() {
    return MembersInjectors.injectMembers(
        updateLoginPwdPresenterMembersInjector,
        new UpdateLoginPwdPresenter(
            resetPwdViewProvider.get(),
            mSchedulerProvider.get(),
            mActivityProvider.get(),
            mBaseFragmentForAppProvider.get()));
  }

  /**
   * Takes the same five arguments as the constructor and forwards them unchanged.
   */
  public static Factory<UpdateLoginPwdPresenter> create(
      MembersInjector<UpdateLoginPwdPresenter> updateLoginPwdPresenterMembersInjector,
      Provider<UpdateLoginPasswordContract.View> resetPwdViewProvider,
      Provider<BaseSchedulerProvider> mSchedulerProvider,
      Provider<Activity> mActivityProvider,
      Provider<BaseFragmentForApp> mBaseFragmentForAppProvider) {
    return new UpdateLoginPwdPresenter_Factory(
        updateLoginPwdPresenterMembersInjector,
        resetPwdViewProvider,
        mSchedulerProvider,
        mActivityProvider,
        mBaseFragmentForAppProvider);
  }
}
