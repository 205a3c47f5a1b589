/*
 * Builds the object graph for the forgot-password fragment and injects it into a
 * ForgetPasswordFragment. Builder gathers four modules plus an AppComponent, and build() refuses
 * to create the component until all five are set. The constructor then wires providers in
 * dependency order: HTTP listener and fragment providers feed the two API providers, those feed
 * the presenter's members injector, and that, with the view, scheduler, activity and base-fragment
 * providers, feeds the presenter provider. inject() ends the chain by handing the fragment a
 * presenter from that provider.
 */
package com.quanenia.studentloanfamilyinfo.password.component;

import android.app.Activity;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule_ProvideActivityFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule_ProvideBaseFragmentForAppFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule_ProvideSchedulerProviderFactory;
import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordContract;
import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordFragment;
import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.password.ForgetPsdApi_Factory;
import com.quanenia.studentloanfamilyinfo.password.ForgetPsdCaptchaApi_Factory;
import com.quanenia.studentloanfamilyinfo.password.ForgetPwdPresenter;
import com.quanenia.studentloanfamilyinfo.password.ForgetPwdPresenter_Factory;
import com.quanenia.studentloanfamilyinfo.password.ForgetPwdPresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdApiModule;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdApiModule_ForgetPsdFragmentFactory;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdApiModule_ForgetPsdHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdCaptchaApiModule;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdCaptchaApiModule_Captch1FragmentFactory;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdCaptchaApiModule_Captch1HttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPwdFragmentModule;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPwdFragmentModule_ProvideForgetPwdContractViewFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No provider here is wrapped in a caching layer, so each get() call goes straight back to its
 * factory or module.
 */
public final class DaggerForgetPwdFragmentComponent implements ForgetPwdFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<HttpBaseListener> forgetPsdHttpBaseListenerProvider;

  private Provider<BaseFragmentF> forgetPsdFragmentProvider;

  private Provider forgetPsdApiProvider;

  private Provider<HttpBaseListener> captch1HttpBaseListenerProvider;

  private Provider<BaseFragmentF> captch1FragmentProvider;

  private Provider forgetPsdCaptchaApiProvider;

  /**
   * Carries the two API providers into the presenter factory, which uses it to fill the
   * presenter's injected members.
   */
  private MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  private Provider<ForgetPasswordContract.View> provideForgetPwdContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  private MembersInjector<ForgetPasswordFragment> forgetPasswordFragmentMembersInjector;

  /**
   * Only reachable through Builder.build(), so the builder has already been checked for every
   * module by the time initialize runs.
   */
  private DaggerForgetPwdFragmentComponent(Builder builder) {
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

    this.forgetPsdHttpBaseListenerProvider =
        ForgetPsdApiModule_ForgetPsdHttpBaseListenerFactory.create(
            builder.forgetPsdApiModule);

    this.forgetPsdFragmentProvider =
        ForgetPsdApiModule_ForgetPsdFragmentFactory.create(builder.forgetPsdApiModule);

    // The no-op members injector means nothing beyond the constructor arguments is injected into
    // the API object; its listener and fragment both come from forgetPsdApiModule.
    this.forgetPsdApiProvider =
        ForgetPsdApi_Factory.create(
            MembersInjectors.noOp(),
            forgetPsdHttpBaseListenerProvider,
            forgetPsdFragmentProvider);

    this.captch1HttpBaseListenerProvider =
        ForgetPsdCaptchaApiModule_Captch1HttpBaseListenerFactory.create(
            builder.forgetPsdCaptchaApiModule);

    this.captch1FragmentProvider =
        ForgetPsdCaptchaApiModule_Captch1FragmentFactory.create(
            builder.forgetPsdCaptchaApiModule);

    // Same shape as the API provider above, but both of its inputs come from
    // forgetPsdCaptchaApiModule instead.
    this.forgetPsdCaptchaApiProvider =
        ForgetPsdCaptchaApi_Factory.create(
            MembersInjectors.noOp(),
            captch1HttpBaseListenerProvider,
            captch1FragmentProvider);

    this.forgetPwdPresenterMembersInjector =
        ForgetPwdPresenter_MembersInjector.create(forgetPsdApiProvider, forgetPsdCaptchaApiProvider);

    this.provideForgetPwdContractViewProvider =
        ForgetPwdFragmentModule_ProvideForgetPwdContractViewFactory.create(
            builder.forgetPwdFragmentModule);

    // The scheduler and BaseFragmentForApp bindings use factories named after FragmentBaseModule,
    // yet both are backed by the same forgetPwdFragmentModule instance that also supplies the
    // view.
    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.forgetPwdFragmentModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(
            builder.forgetPwdFragmentModule);

    // The presenter takes the view, scheduler, activity and base fragment as constructor inputs,
    // while the API objects arrive through the members injector passed first.
    this.forgetPwdPresenterProvider =
        ForgetPwdPresenter_Factory.create(
            forgetPwdPresenterMembersInjector,
            provideForgetPwdContractViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    // Built last because it needs the finished presenter provider.
    this.forgetPasswordFragmentMembersInjector =
        ForgetPasswordFragment_MembersInjector.create(forgetPwdPresenterProvider);
  }

  /**
   * Delegates to the ActivityModule given to the builder, so it returns whatever that module
   * provides.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Sets the fragment's injected members, including a presenter obtained from
   * forgetPwdPresenterProvider at this call.
   */
  @Override
  public void inject(ForgetPasswordFragment fragmentF) {
    forgetPasswordFragmentMembersInjector.injectMembers(fragmentF);
  }

  /**
   * Each setter replaces any earlier value, so the last call for a module wins.
   */
  public static final class Builder {
    private ForgetPwdFragmentModule forgetPwdFragmentModule;

    private ForgetPsdApiModule forgetPsdApiModule;

    private ForgetPsdCaptchaApiModule forgetPsdCaptchaApiModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order and the first missing item throws, naming only that class; a
     * caller missing several sees them one at a time.
     */
    public ForgetPwdFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (forgetPsdApiModule == null) {
        throw new IllegalStateException(
            ForgetPsdApiModule.class.getCanonicalName() + " must be set");
      }
      if (forgetPsdCaptchaApiModule == null) {
        throw new IllegalStateException(
            ForgetPsdCaptchaApiModule.class.getCanonicalName() + " must be set");
      }
      if (forgetPwdFragmentModule == null) {
        throw new IllegalStateException(
            ForgetPwdFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPwdFragmentComponent(this);
    }

    /**
     * Null is rejected here, at the setter, rather than later at build time.
     */
    public Builder forgetPwdFragmentModule(ForgetPwdFragmentModule forgetPwdFragmentModule) {
      this.forgetPwdFragmentModule = Preconditions.checkNotNull(forgetPwdFragmentModule);
      return this;
    }

    public Builder forgetPsdApiModule(ForgetPsdApiModule forgetPsdApiModule) {
      this.forgetPsdApiModule = Preconditions.checkNotNull(forgetPsdApiModule);
      return this;
    }

    public Builder forgetPsdCaptchaApiModule(ForgetPsdCaptchaApiModule forgetPsdCaptchaApiModule) {
      this.forgetPsdCaptchaApiModule = Preconditions.checkNotNull(forgetPsdCaptchaApiModule);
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
