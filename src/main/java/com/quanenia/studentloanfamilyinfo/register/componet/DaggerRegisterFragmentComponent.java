/*
 * Builds the object graph for the register fragment. The Builder collects six required values;
 * build() checks them, and the constructor then runs initialize(). initialize() creates every
 * provider once, in dependency order: the activity first; then, for each of the three request
 * types, a listener provider and a fragment provider that feed its factory; then the presenter's
 * members injector; the view, scheduler and base-fragment providers; the presenter factory; and
 * finally the fragment's members injector. inject(RegisterFragment) runs that last injector, which
 * pulls a presenter through the chain. No provider is wrapped for caching here, so each request
 * goes straight to its factory.
 */
package com.quanenia.studentloanfamilyinfo.register.componet;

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
import com.quanenia.studentloanfamilyinfo.register.CaptchaApi_Factory;
import com.quanenia.studentloanfamilyinfo.register.CheckTelApi_Factory;
import com.quanenia.studentloanfamilyinfo.register.RegisterAPI_Factory;
import com.quanenia.studentloanfamilyinfo.register.RegisterContract;
import com.quanenia.studentloanfamilyinfo.register.RegisterFragment;
import com.quanenia.studentloanfamilyinfo.register.RegisterFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.register.RegisterPresenter;
import com.quanenia.studentloanfamilyinfo.register.RegisterPresenter_Factory;
import com.quanenia.studentloanfamilyinfo.register.RegisterPresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.register.module.CaptchaApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.CaptchaApiModule_CaptchFragmentFactory;
import com.quanenia.studentloanfamilyinfo.register.module.CaptchaApiModule_CaptchHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.register.module.CheckTelApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.CheckTelApiModule_CheckTelFragmentFactory;
import com.quanenia.studentloanfamilyinfo.register.module.CheckTelApiModule_CheckTelHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterApiModule_RegistFragmentFactory;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterApiModule_RegistHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterFragmentModule;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterFragmentModule_ProvideRegisterContractViewFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterFragmentComponent implements RegisterFragmentComponent {
  /**
   * Raw Provider types; their values reach typed slots, which is why initialize suppresses
   * unchecked warnings.
   */
  private Provider captchaApiProvider;

  private Provider checkTelApiProvider;

  /**
   * The listener and fragment providers for the phone-check request are built from the
   * CheckTelApiModule passed to the builder.
   */
  private Provider<BaseFragmentF> checkTelFragmentProvider;

  private Provider<HttpBaseListener> checkTelHttpBaseListenerProvider;

  private Provider<BaseFragmentF> captchFragmentProvider;

  private Provider<HttpBaseListener> captchHttpBaseListenerProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider registerAPIProvider;

  private Provider<BaseFragmentF> registFragmentProvider;

  private Provider<HttpBaseListener> registHttpBaseListenerProvider;

  /**
   * Sets the three request fields on each presenter. It is passed into the presenter factory
   * rather than being invoked directly by this class.
   */
  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterContract.View> provideRegisterContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected any missing values.
   */
  private DaggerRegisterFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed to a later create call. create receives the
   * field's value at that moment, so assigning a provider later would pass null instead.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    this.registHttpBaseListenerProvider =
        RegisterApiModule_RegistHttpBaseListenerFactory.create(builder.registerApiModule);

    this.registFragmentProvider =
        RegisterApiModule_RegistFragmentFactory.create(builder.registerApiModule);

    // No field injection is performed on the request object; it is built from the listener and
    // fragment providers assigned just above.
    this.registerAPIProvider =
        RegisterAPI_Factory.create(
            MembersInjectors.noOp(),
            registHttpBaseListenerProvider,
            registFragmentProvider);

    this.captchHttpBaseListenerProvider =
        CaptchaApiModule_CaptchHttpBaseListenerFactory.create(builder.captchaApiModule);

    this.captchFragmentProvider =
        CaptchaApiModule_CaptchFragmentFactory.create(builder.captchaApiModule);

    this.captchaApiProvider =
        CaptchaApi_Factory.create(
            MembersInjectors.noOp(),
            captchHttpBaseListenerProvider,
            captchFragmentProvider);

    this.checkTelHttpBaseListenerProvider =
        CheckTelApiModule_CheckTelHttpBaseListenerFactory.create(builder.checkTelApiModule);

    this.checkTelFragmentProvider =
        CheckTelApiModule_CheckTelFragmentFactory.create(builder.checkTelApiModule);

    this.checkTelApiProvider =
        CheckTelApi_Factory.create(
            MembersInjectors.noOp(),
            checkTelHttpBaseListenerProvider,
            checkTelFragmentProvider);

    // Links the three request factories to the presenter's field injection, so each presenter gets
    // its request objects from them.
    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(
            registerAPIProvider, captchaApiProvider, checkTelApiProvider);

    this.provideRegisterContractViewProvider =
        RegisterFragmentModule_ProvideRegisterContractViewFactory.create(
            builder.registerFragmentModule);

    // The scheduler and base-fragment providers are both created from registerFragmentModule
    // through FragmentBaseModule factories.
    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.registerFragmentModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(builder.registerFragmentModule);

    // Argument order matches RegisterPresenter_Factory.create: injector, view, scheduler,
    // activity, fragment.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            registerPresenterMembersInjector,
            provideRegisterContractViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    // Built last because it needs the presenter provider. It is the only injector that the public
    // inject method uses.
    this.registerFragmentMembersInjector =
        RegisterFragment_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Goes to the ActivityModule factory on every call; nothing here stores the result.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(RegisterFragment fragmentF) {
    // Fills the fragment's injected fields, drawing from registerPresenterProvider, whose factory
    // constructs a new presenter on each get().
    registerFragmentMembersInjector.injectMembers(fragmentF);
  }

  /**
   * Collects the six inputs; every setter returns the builder so calls can be chained.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private RegisterFragmentModule registerFragmentModule;

    private RegisterApiModule registerApiModule;

    private CaptchaApiModule captchaApiModule;

    private CheckTelApiModule checkTelApiModule;

    /**
     * Required by build(), although initialize() never reads it.
     */
    private AppComponent appComponent;

    /**
     * Private, so that instances come only from DaggerRegisterFragmentComponent.builder().
     */
    private Builder() {}

    /**
     * Checks run in a fixed order, and the first missing value throws IllegalStateException naming
     * its class. For example, with only appComponent unset, the message is AppComponent's
     * canonical name followed by " must be set".
     */
    public RegisterFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (registerApiModule == null) {
        throw new IllegalStateException(RegisterApiModule.class.getCanonicalName() + " must be set");
      }
      if (captchaApiModule == null) {
        throw new IllegalStateException(CaptchaApiModule.class.getCanonicalName() + " must be set");
      }
      if (checkTelApiModule == null) {
        throw new IllegalStateException(CheckTelApiModule.class.getCanonicalName() + " must be set");
      }
      if (registerFragmentModule == null) {
        throw new IllegalStateException(RegisterFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterFragmentComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws at once on an explicit null. A module that was never set
      // is reported later, by build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder registerFragmentModule(RegisterFragmentModule registerFragmentModule) {
      this.registerFragmentModule = Preconditions.checkNotNull(registerFragmentModule);
      return this;
    }

    public Builder registerApiModule(RegisterApiModule registerApiModule) {
      this.registerApiModule = Preconditions.checkNotNull(registerApiModule);
      return this;
    }

    public Builder captchaApiModule(CaptchaApiModule captchaApiModule) {
      this.captchaApiModule = Preconditions.checkNotNull(captchaApiModule);
      return this;
    }

    public Builder checkTelApiModule(CheckTelApiModule checkTelApiModule) {
      this.checkTelApiModule = Preconditions.checkNotNull(checkTelApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
