/*
 * Assembles the finance fragment's dependency graph from four configured inputs and injects the
 * fragment with it. The builder collects the modules and the app component, and build refuses to
 * continue until all four are set. initialize then links providers so that each factory is created
 * after the providers it consumes. At injection time, control runs from the fragment injector to
 * the presenter factory. That factory pulls the view, scheduler provider, activity and base
 * fragment from modules, and fills the presenter's list API from its own factory. None of these
 * providers is wrapped in a caching layer here.
 */
package com.quanenia.studentloanfamilyinfo.finance.component;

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
import com.quanenia.studentloanfamilyinfo.finance.FinaceListApi;
import com.quanenia.studentloanfamilyinfo.finance.FinaceListApi_Factory;
import com.quanenia.studentloanfamilyinfo.finance.FinanceContract;
import com.quanenia.studentloanfamilyinfo.finance.FinanceFragment;
import com.quanenia.studentloanfamilyinfo.finance.FinanceFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.finance.FinancePresenter;
import com.quanenia.studentloanfamilyinfo.finance.FinancePresenter_Factory;
import com.quanenia.studentloanfamilyinfo.finance.FinancePresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.finance.module.FinaceFragmentModule;
import com.quanenia.studentloanfamilyinfo.finance.module.FinaceFragmentModule_ProvideFinanceContractViewFactory;
import com.quanenia.studentloanfamilyinfo.finance.module.FinanceApiModule;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFinanceFragmentComponent implements FinanceFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<HttpBaseListener> provideListenerProvider;

  private Provider<BaseFragmentF> provideFragmentProvider;

  private Provider<FinaceListApi> finaceListApiProvider;

  private MembersInjector<FinancePresenter> financePresenterMembersInjector;

  private Provider<FinanceContract.View> provideFinanceContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<FinancePresenter> financePresenterProvider;

  private MembersInjector<FinanceFragment> financeFragmentMembersInjector;

  private DaggerFinanceFragmentComponent(Builder builder) {
    // Only active with assertions enabled; the private constructor is reached only through
    // Builder.build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is read by later create calls, so moving a line below its first use
   * would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.provideListenerProvider =
        AbstractApiModule_ProvideListenerFactory.create(builder.financeApiModule);
    this.provideFragmentProvider =
        AbstractApiModule_ProvideFragmentFactory.create(builder.financeApiModule);
    // Gets a no-op members injector, so only its constructor arguments are supplied, here the
    // listener and fragment from the finance API module.
    this.finaceListApiProvider =
        FinaceListApi_Factory.create(
            MembersInjectors.<FinaceListApi>noOp(),
            provideListenerProvider,
            provideFragmentProvider);
    this.financePresenterMembersInjector =
        FinancePresenter_MembersInjector.create(finaceListApiProvider);
    // The same fragment module instance supplies the view, the scheduler provider and the base
    // fragment for the app.
    this.provideFinanceContractViewProvider =
        FinaceFragmentModule_ProvideFinanceContractViewFactory.create(builder.finaceFragmentModule);
    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.finaceFragmentModule);
    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(builder.finaceFragmentModule);
    this.financePresenterProvider =
        FinancePresenter_Factory.create(
            financePresenterMembersInjector,
            provideFinanceContractViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);
    // The fragment injector reads presenters from this provider, so it is built last.
    this.financeFragmentMembersInjector = FinanceFragment_MembersInjector.create(financePresenterProvider);
  }

  /**
   * Each call goes through the activity module's factory.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Fills the fragment's injected members; its presenter comes from financePresenterProvider,
   * which builds a new one on every get.
   */
  @Override
  public void inject(FinanceFragment financeFragment) {
    financeFragmentMembersInjector.injectMembers(financeFragment);
  }

  /**
   * Collects the inputs for one component; each setter rejects null at once and returns the
   * builder for chaining, and a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private FinaceFragmentModule finaceFragmentModule;

    private FinanceApiModule financeApiModule;

    private Builder() {}

    /**
     * Checks run in a fixed order, so with several inputs missing the message names only the
     * first: activity module, then finance API module, then fragment module, then app component.
     */
    public FinanceFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (financeApiModule == null) {
        throw new IllegalStateException(
            FinanceApiModule.class.getCanonicalName() + " must be set");
      }
      if (finaceFragmentModule == null) {
        throw new IllegalStateException(
            FinaceFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinanceFragmentComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder finaceFragmentModule(FinaceFragmentModule finaceFragmentModule) {
      this.finaceFragmentModule = Preconditions.checkNotNull(finaceFragmentModule);
      return this;
    }

    public Builder financeApiModule(FinanceApiModule financeApiModule) {
      this.financeApiModule = Preconditions.checkNotNull(financeApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
