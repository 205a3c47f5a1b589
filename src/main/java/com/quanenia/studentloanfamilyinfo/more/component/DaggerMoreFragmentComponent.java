/*
 * Builds the object graph behind MoreFragmentComponent. A Builder collects four parts and build()
 * checks that each was set. initialize() then chains providers: module-supplied values feed a
 * LogOutApi provider, that API is injected into each LogOutPresenter, and the presenter is
 * injected into a MoreFragment. The providers are created once per component, so getActivity() and
 * inject() both resolve through the modules the Builder was given.
 */
package com.quanenia.studentloanfamilyinfo.more.component;

import android.app.Activity;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule_ProvideFragmentFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule_ProvideListenerFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule_ProvideActivityFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule_ProvideBaseFragmentForAppFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule_ProvideSchedulerProviderFactory;
import com.quanenia.studentloanfamilyinfo.more.LogOutApi_Factory;
import com.quanenia.studentloanfamilyinfo.more.LogOutContract;
import com.quanenia.studentloanfamilyinfo.more.LogOutPresenter;
import com.quanenia.studentloanfamilyinfo.more.LogOutPresenter_Factory;
import com.quanenia.studentloanfamilyinfo.more.LogOutPresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.more.MoreFragment;
import com.quanenia.studentloanfamilyinfo.more.MoreFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.more.module.LogoutApiModule;
import com.quanenia.studentloanfamilyinfo.more.module.MoreFragmentModule;
import com.quanenia.studentloanfamilyinfo.more.module.MoreFragmentModule_ProvideLogOutContractViewFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreFragmentComponent implements MoreFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<HttpBaseListener> provideListenerProvider;

  private Provider<BaseFragmentF> provideFragmentProvider;

  private Provider logOutApiProvider;

  private MembersInjector<LogOutPresenter> logOutPresenterMembersInjector;

  private Provider<LogOutContract.View> provideLogOutContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<LogOutPresenter> logOutPresenterProvider;

  private MembersInjector<MoreFragment> moreFragmentMembersInjector;

  private DaggerMoreFragmentComponent(Builder builder) {
    // This constructor is reachable only through Builder.build(), which has already verified that
    // every module is present. The assert is checked only when assertions are enabled at runtime.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider is built from providers assigned on earlier lines.
   * The module-backed leaves (activity, listener, fragment) come first, then the API, then the
   * presenter injector and factory, and finally the fragment injector. Moving a step above its
   * inputs would pass a still-null field.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    this.provideListenerProvider =
        AbstractApiModule_ProvideListenerFactory.create(builder.logoutApiModule);

    this.provideFragmentProvider =
        AbstractApiModule_ProvideFragmentFactory.create(builder.logoutApiModule);

    // LogOutApi gets its listener and fragment from LogoutApiModule. The no-op members injector
    // means nothing further is injected into it after construction.
    this.logOutApiProvider =
        LogOutApi_Factory.create(
            MembersInjectors.noOp(),
            provideListenerProvider,
            provideFragmentProvider);

    // After a LogOutPresenter's constructor runs, this sets its API, obtained through
    // logOutApiProvider.
    this.logOutPresenterMembersInjector = LogOutPresenter_MembersInjector.create(logOutApiProvider);

    this.provideLogOutContractViewProvider =
        MoreFragmentModule_ProvideLogOutContractViewFactory.create(builder.moreFragmentModule);

    // The scheduler provider and the BaseFragmentForApp come from methods that MoreFragmentModule
    // inherits from FragmentBaseModule, so that one module serves three bindings here.
    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.moreFragmentModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(builder.moreFragmentModule);

    // The presenter is constructed from the view, scheduler, activity and base fragment, then
    // passed through logOutPresenterMembersInjector to receive its API.
    this.logOutPresenterProvider =
        LogOutPresenter_Factory.create(
            logOutPresenterMembersInjector,
            provideLogOutContractViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    // inject() below runs this injector, which asks logOutPresenterProvider for a presenter to
    // place in the fragment.
    this.moreFragmentMembersInjector = MoreFragment_MembersInjector.create(logOutPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Resolves through ActivityModule on each call.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(MoreFragment fragmentF) {
    // Fills MoreFragment's injected members; this must happen before the fragment uses its
    // presenter.
    moreFragmentMembersInjector.injectMembers(fragmentF);
  }

  /**
   * Each setter rejects null at once, so build() only has to catch setters that were never called.
   * Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MoreFragmentModule moreFragmentModule;

    private LogoutApiModule logoutApiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order, so the message names the first missing part. For example, a
     * builder given only activityModule fails on LogoutApiModule.
     */
    public MoreFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (logoutApiModule == null) {
        throw new IllegalStateException(LogoutApiModule.class.getCanonicalName() + " must be set");
      }
      if (moreFragmentModule == null) {
        throw new IllegalStateException(
            MoreFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreFragmentComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder moreFragmentModule(MoreFragmentModule moreFragmentModule) {
      this.moreFragmentModule = Preconditions.checkNotNull(moreFragmentModule);
      return this;
    }

    public Builder logoutApiModule(LogoutApiModule logoutApiModule) {
      this.logoutApiModule = Preconditions.checkNotNull(logoutApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
