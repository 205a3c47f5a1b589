/*
 * Dagger component that builds the provider graph once in initialize and uses it to fill a
 * LoginFragment's injected members. The activity, listener and fragment providers come from the
 * modules; LoginApi is built from the listener and fragment providers; LoginPresenter is built
 * from the view, scheduler, activity and fragment providers and then receives LoginApi by member
 * injection. The fragment injector then supplies that presenter. Builder requires all four inputs:
 * each setter rejects null and build throws IllegalStateException for any that is missing.
 */
package com.quanenia.studentloanfamilyinfo.login.component;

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
import com.quanenia.studentloanfamilyinfo.login.LoginApi_Factory;
import com.quanenia.studentloanfamilyinfo.login.LoginContract;
import com.quanenia.studentloanfamilyinfo.login.LoginFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.login.LoginPresenter;
import com.quanenia.studentloanfamilyinfo.login.LoginPresenter_Factory;
import com.quanenia.studentloanfamilyinfo.login.LoginPresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.login.module.LoginApiModule;
import com.quanenia.studentloanfamilyinfo.login.module.LoginFragmentModule;
import com.quanenia.studentloanfamilyinfo.login.module.LoginFragmentModule_ProvideLoginContractViewFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginFragmentComponent implements LoginFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<HttpBaseListener> provideListenerProvider;

  private Provider<BaseFragmentF> provideFragmentProvider;

  /**
   * Raw Provider type, which is why initialize suppresses unchecked warnings.
   */
  private Provider loginApiProvider;

  private Provider<LoginContract.View> provideLoginContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private DaggerLoginFragmentComponent(Builder builder) {
    // The assert is only checked when assertions are enabled; the private constructor is reached
    // only from Builder.build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // No provider is wrapped in a caching provider, so each get calls the module or constructor
    // again and returns a new result.
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    this.provideListenerProvider =
        AbstractApiModule_ProvideListenerFactory.create(builder.loginApiModule);

    this.provideFragmentProvider =
        AbstractApiModule_ProvideFragmentFactory.create(builder.loginApiModule);

    // The no-op members injector means nothing is injected into LoginApi fields after it is
    // constructed.
    this.loginApiProvider =
        LoginApi_Factory.create(
            MembersInjectors.noOp(), provideListenerProvider, provideFragmentProvider);

    // Assignment order matters: each provider must exist before a later factory takes it, or that
    // factory would receive null.
    this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(loginApiProvider);

    this.provideLoginContractViewProvider =
        LoginFragmentModule_ProvideLoginContractViewFactory.create(
            builder.loginFragmentModule);

    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(
            builder.loginFragmentModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(
            builder.loginFragmentModule);

    // Each presenter is constructed from these four providers and then has LoginApi injected
    // through loginPresenterMembersInjector.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector,
            provideLoginContractViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    // The fragment injector takes presenters from loginPresenterProvider, so each inject builds a
    // fresh presenter and LoginApi.
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Goes through the activity module on every call rather than returning a stored value.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(LoginFragment fragmentF) {
    loginFragmentMembersInjector.injectMembers(fragmentF);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LoginFragmentModule loginFragmentModule;

    private LoginApiModule loginApiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order, so the first missing input found is the one named in the
     * exception.
     */
    public LoginFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (loginApiModule == null) {
        throw new IllegalStateException(LoginApiModule.class.getCanonicalName() + " must be set");
      }
      if (loginFragmentModule == null) {
        throw new IllegalStateException(
            LoginFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginFragmentComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on null, so a missing module is caught here or at
      // build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder loginFragmentModule(LoginFragmentModule loginFragmentModule) {
      this.loginFragmentModule = Preconditions.checkNotNull(loginFragmentModule);
      return this;
    }

    public Builder loginApiModule(LoginApiModule loginApiModule) {
      this.loginApiModule = Preconditions.checkNotNull(loginApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
