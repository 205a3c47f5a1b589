/*
 * Wires the home screen's object graph. The Builder collects three modules and the app component,
 * and build refuses to continue unless all four are set. initialize then links factories into a
 * chain that runs from module-supplied values up to the HomeFragment members injector. Providers
 * are created in dependency order because each factory captures the providers it needs when it is
 * created. None of them is wrapped for caching, so every get builds fresh objects. inject is the
 * entry point the fragment uses to receive its presenter.
 */
package com.quanenia.studentloanfamilyinfo.home.component;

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
import com.quanenia.studentloanfamilyinfo.home.HomeContract;
import com.quanenia.studentloanfamilyinfo.home.HomeFragment;
import com.quanenia.studentloanfamilyinfo.home.HomeFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.home.HomeListApi;
import com.quanenia.studentloanfamilyinfo.home.HomeListApi_Factory;
import com.quanenia.studentloanfamilyinfo.home.HomePresenter;
import com.quanenia.studentloanfamilyinfo.home.HomePresenter_Factory;
import com.quanenia.studentloanfamilyinfo.home.HomePresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.home.module.HomeApiModule;
import com.quanenia.studentloanfamilyinfo.home.module.HomeFragmentModule;
import com.quanenia.studentloanfamilyinfo.home.module.HomeFragmentModule_ProvideHomeContractViewFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<HttpBaseListener> provideListenerProvider;

  private Provider<BaseFragmentF> provideFragmentProvider;

  private Provider<HomeListApi> homeListApiProvider;

  private Provider<HomeContract.View> provideHomeContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create call receives provider references, so every provider must be
   * assigned before the line that passes it on. Moving the homeListApiProvider assignment below
   * the presenter members-injector line, for example, would hand HomePresenter_MembersInjector a
   * null provider.
   */
  private void initialize(final Builder builder) {  
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // The listener and the fragment for the list API both come from homeApiModule, through
    // provider methods that HomeApiModule inherits from AbstractApiModule.
    this.provideListenerProvider =
        AbstractApiModule_ProvideListenerFactory.create(builder.homeApiModule);

    this.provideFragmentProvider =
        AbstractApiModule_ProvideFragmentFactory.create(builder.homeApiModule);

    // The no-op injector means nothing is field-injected into HomeListApi here; it gets only its
    // constructor inputs.
    this.homeListApiProvider =
        HomeListApi_Factory.create(
            MembersInjectors.<HomeListApi>noOp(),
            provideListenerProvider,
            provideFragmentProvider);

    this.homePresenterMembersInjector = HomePresenter_MembersInjector.create(homeListApiProvider);

    this.provideHomeContractViewProvider =
        HomeFragmentModule_ProvideHomeContractViewFactory.create(builder.homeFragmentModule);

    // The scheduler provider and BaseFragmentForApp come from homeFragmentModule, through methods
    // it inherits from FragmentBaseModule.
    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.homeFragmentModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(builder.homeFragmentModule);

    this.homePresenterProvider =
        HomePresenter_Factory.create(
            homePresenterMembersInjector,
            provideHomeContractViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    // The fragment's injector holds only the presenter provider. Injecting a HomeFragment
    // therefore triggers the whole chain: view, scheduler, activity and fragment, then the list
    // API.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Delegates to the activity provider on every call instead of returning a stored activity.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private HomeFragmentModule homeFragmentModule;

    private HomeApiModule homeApiModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The checks run in this order, so when several modules are missing, only the first one
     * checked is reported. Its message is that class's canonical name followed by "must be set".
     */
    public HomeFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (homeApiModule == null) {
        throw new IllegalStateException(HomeApiModule.class.getCanonicalName() + " must be set");
      }
      if (homeFragmentModule == null) {
        throw new IllegalStateException(HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull and returns the builder
     * for chaining. Calling a setter twice keeps the last module.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {  
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder homeApiModule(HomeApiModule homeApiModule) {  
      this.homeApiModule = Preconditions.checkNotNull(homeApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
