/*
 * Builds the object graph for the reset-password fragment and injects it into a
 * ResetPasswordFragment. Builder needs three modules and an AppComponent before build() will run.
 * Providers are wired in dependency order: the listener and BaseFragmentForApp providers feed the
 * update-password API provider, which reaches the presenter through its members injector. The
 * presenter provider then feeds the fragment's members injector.
 */
package com.quanenia.studentloanfamilyinfo.password.component;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule_ProvideListenerFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule_ProvideActivityFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule_ProvideBaseFragmentForAppFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule_ProvideSchedulerProviderFactory;
import com.quanenia.studentloanfamilyinfo.password.ResetPasswordFragment;
import com.quanenia.studentloanfamilyinfo.password.ResetPasswordFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.password.UpdateLoginPasswordContract;
import com.quanenia.studentloanfamilyinfo.password.UpdateLoginPwdPresenter;
import com.quanenia.studentloanfamilyinfo.password.UpdateLoginPwdPresenter_Factory;
import com.quanenia.studentloanfamilyinfo.password.UpdateLoginPwdPresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.password.UpdatePasswordApi_Factory;
import com.quanenia.studentloanfamilyinfo.password.module.ResetPwdFragmentModule;
import com.quanenia.studentloanfamilyinfo.password.module.ResetPwdFragmentModule_ProvideUpdatePwdContractViewFactory;
import com.quanenia.studentloanfamilyinfo.password.module.UpdateLoginPsdApiModule;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetPwdFragmentComponent implements ResetPwdFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<HttpBaseListener> provideListenerProvider;

  /**
   * This single provider is shared by the API provider and the presenter provider, so both draw
   * from resetPwdFragmentModule.
   */
  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  /**
   * Only reaches the presenter through updateLoginPwdPresenterMembersInjector.
   */
  private Provider updatePasswordApiProvider;

  private MembersInjector<UpdateLoginPwdPresenter> updateLoginPwdPresenterMembersInjector;

  private Provider<UpdateLoginPasswordContract.View> provideUpdatePwdContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<UpdateLoginPwdPresenter> updateLoginPwdPresenterProvider;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already verified every module.
   */
  private DaggerResetPwdFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // The listener comes from a factory named after AbstractApiModule but is backed by
    // updateLoginPsdApiModule.
    this.provideListenerProvider =
        AbstractApiModule_ProvideListenerFactory.create(builder.updateLoginPsdApiModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(
            builder.resetPwdFragmentModule);

    // The no-op members injector adds nothing beyond the listener and base fragment passed to the
    // constructor.
    this.updatePasswordApiProvider =
        UpdatePasswordApi_Factory.create(
            MembersInjectors.noOp(),
            provideListenerProvider,
            provideBaseFragmentForAppProvider);

    this.updateLoginPwdPresenterMembersInjector =
        UpdateLoginPwdPresenter_MembersInjector.create(updatePasswordApiProvider);

    this.provideUpdatePwdContractViewProvider =
        ResetPwdFragmentModule_ProvideUpdatePwdContractViewFactory.create(
            builder.resetPwdFragmentModule);

    // Scheduler and view both come from resetPwdFragmentModule.
    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.resetPwdFragmentModule);

    // Constructor inputs are view, scheduler, activity and base fragment; the update-password API
    // arrives through the members injector given first.
    this.updateLoginPwdPresenterProvider =
        UpdateLoginPwdPresenter_Factory.create(
            updateLoginPwdPresenterMembersInjector,
            provideUpdatePwdContractViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    // Last step, since it needs the presenter provider built just above.
    this.resetPasswordFragmentMembersInjector =
        ResetPasswordFragment_MembersInjector.create(updateLoginPwdPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Asks the ActivityModule's factory on every call, with no caching here.
    return provideActivityProvider.get();
  }

  /**
   * Fills the fragment's injected members, including a presenter from
   * updateLoginPwdPresenterProvider.
   */
  @Override
  public void inject(ResetPasswordFragment fragmentF) {
    resetPasswordFragmentMembersInjector.injectMembers(fragmentF);
  }

  public static final class Builder {
    private ResetPwdFragmentModule resetPwdFragmentModule;

    private UpdateLoginPsdApiModule updateLoginPsdApiModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The first missing item throws IllegalStateException with that class's name; items after it
     * are not checked in the same call.
     */
    public ResetPwdFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (updateLoginPsdApiModule == null) {
        throw new IllegalStateException(
            UpdateLoginPsdApiModule.class.getCanonicalName() + " must be set");
      }
      if (resetPwdFragmentModule == null) {
        throw new IllegalStateException(
            ResetPwdFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPwdFragmentComponent(this);
    }

    /**
     * Rejects null at once; a second call overwrites the earlier module.
     */
    public Builder resetPwdFragmentModule(ResetPwdFragmentModule resetPwdFragmentModule) {
      this.resetPwdFragmentModule = Preconditions.checkNotNull(resetPwdFragmentModule);
      return this;
    }

    public Builder updateLoginPsdApiModule(UpdateLoginPsdApiModule updateLoginPsdApiModule) {
      this.updateLoginPsdApiModule = Preconditions.checkNotNull(updateLoginPsdApiModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
