/*
 * Assembles the object graph that injects MeFragment. initialize builds providers in dependency
 * order. First come the upload and download API providers, each made from its module's listener
 * and fragment providers. These feed the presenter's members injector, which joins the view,
 * scheduler, activity and fragment providers in the presenter factory. That factory finally feeds
 * the fragment's injector. inject(MeFragment) runs this last injector, and getActivity reads the
 * activity provider. No provider here is wrapped in a caching provider, so each get() goes back to
 * its factory.
 */
package com.quanenia.studentloanfamilyinfo.me.component;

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
import com.quanenia.studentloanfamilyinfo.download.DownloadUserInfoApi;
import com.quanenia.studentloanfamilyinfo.download.DownloadUserInfoApi_Factory;
import com.quanenia.studentloanfamilyinfo.me.MeContract;
import com.quanenia.studentloanfamilyinfo.me.MeFragment;
import com.quanenia.studentloanfamilyinfo.me.MeFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.me.MePresenter;
import com.quanenia.studentloanfamilyinfo.me.MePresenter_Factory;
import com.quanenia.studentloanfamilyinfo.me.MePresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.me.module.DownloadUserAvatarApiModule;
import com.quanenia.studentloanfamilyinfo.me.module.DownloadUserAvatarApiModule_ProvideDownloadListenerFactory;
import com.quanenia.studentloanfamilyinfo.me.module.DownloadUserAvatarApiModule_ProvideDownloadFragmentFactory;
import com.quanenia.studentloanfamilyinfo.me.module.MeFragmentModule;
import com.quanenia.studentloanfamilyinfo.me.module.MeFragmentModule_ProvideMeContractViewFactory;
import com.quanenia.studentloanfamilyinfo.me.module.UploadAvatarApiModule;
import com.quanenia.studentloanfamilyinfo.me.module.UploadAvatarApiModule_ProvideUploadFragmentFactory;
import com.quanenia.studentloanfamilyinfo.me.module.UploadAvatarApiModule_ProvideUploadListenerFactory;
import com.quanenia.studentloanfamilyinfo.upload.UploadAvatarApi;
import com.quanenia.studentloanfamilyinfo.upload.UploadAvatarApi_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeFragmentComponent implements MeFragmentComponent {
  /**
   * Each field holds one link of the chain built in initialize; all are assigned once, in the
   * constructor path, and never reassigned.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<HttpBaseListener> provideUploadListenerProvider;

  private Provider<BaseFragmentF> provideUploadFragmentProvider;

  private Provider<UploadAvatarApi> uploadAvatarApiProvider;

  private Provider<HttpBaseListener> provideDownloadListenerProvider;

  private Provider<BaseFragmentF> provideDownloadFragmentProvider;

  private Provider<DownloadUserInfoApi> downloadUserInfoApiProvider;

  private MembersInjector<MePresenter> mePresenterMembersInjector;

  private Provider<MeContract.View> provideMeContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private DaggerMeFragmentComponent(Builder builder) {
    // The Builder's private constructor and build() are the only way in, so the builder is never
    // null here; build() has already checked that every module is set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: each create call captures provider objects that are already assigned. For
    // example, the upload API provider below needs the two upload module providers set just before
    // it, or it would capture nulls.
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.provideUploadListenerProvider = UploadAvatarApiModule_ProvideUploadListenerFactory.create(builder.uploadAvatarApiModule);
    this.provideUploadFragmentProvider = UploadAvatarApiModule_ProvideUploadFragmentFactory.create(builder.uploadAvatarApiModule);
    // A no-op members injector means UploadAvatarApi receives only its constructor arguments, the
    // upload listener and fragment, and no field injection; the download API below is wired the
    // same way.
    this.uploadAvatarApiProvider = UploadAvatarApi_Factory.create(
        MembersInjectors.<UploadAvatarApi>noOp(),
        provideUploadListenerProvider,
        provideUploadFragmentProvider);
    this.provideDownloadListenerProvider = DownloadUserAvatarApiModule_ProvideDownloadListenerFactory.create(builder.downloadUserAvatarApiModule);
    this.provideDownloadFragmentProvider = DownloadUserAvatarApiModule_ProvideDownloadFragmentFactory.create(builder.downloadUserAvatarApiModule);
    this.downloadUserInfoApiProvider = DownloadUserInfoApi_Factory.create(
        MembersInjectors.<DownloadUserInfoApi>noOp(),
        provideDownloadListenerProvider,
        provideDownloadFragmentProvider);
    // The presenter's injector pulls from both API providers, so each injected presenter gets its
    // own new upload and download API objects.
    this.mePresenterMembersInjector = MePresenter_MembersInjector.create(
        uploadAvatarApiProvider, downloadUserInfoApiProvider);
    this.provideMeContractViewProvider = MeFragmentModule_ProvideMeContractViewFactory.create(builder.meFragmentModule);
    // These two providers are created from meFragmentModule, so that module instance supplies both
    // the scheduler and the BaseFragmentForApp.
    this.provideSchedulerProvider = FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.meFragmentModule);
    this.provideBaseFragmentForAppProvider = FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(builder.meFragmentModule);
    this.mePresenterProvider = MePresenter_Factory.create(
        mePresenterMembersInjector,
        provideMeContractViewProvider,
        provideSchedulerProvider,
        provideActivityProvider,
        provideBaseFragmentForAppProvider);
    // Last link: injecting a MeFragment asks mePresenterProvider for a new presenter, which in
    // turn runs the whole chain above.
    this.meFragmentMembersInjector = MeFragment_MembersInjector.create(mePresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns whatever ActivityModule provides on each call, read through the same provider the
    // presenter receives.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(MeFragment fragmentF) {
    // Every call runs the full chain, so injecting the same fragment twice gives it a second,
    // separate presenter.
    meFragmentMembersInjector.injectMembers(fragmentF);
  }

  /**
   * Collects the four modules and the AppComponent; each setter returns the builder so calls can
   * be chained in any order, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MeFragmentModule meFragmentModule;

    private UploadAvatarApiModule uploadAvatarApiModule;

    private DownloadUserAvatarApiModule downloadUserAvatarApiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Every one of the five setters must have been called before build; a missing one fails with
     * IllegalStateException naming its class. Each build creates a new component with its own
     * provider chain.
     */
    public MeFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (uploadAvatarApiModule == null) {
        throw new IllegalStateException(UploadAvatarApiModule.class.getCanonicalName() + " must be set");
      }
      if (downloadUserAvatarApiModule == null) {
        throw new IllegalStateException(DownloadUserAvatarApiModule.class.getCanonicalName() + " must be set");
      }
      if (meFragmentModule == null) {
        throw new IllegalStateException(MeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeFragmentComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull rejects null at the setter, so the checks in build() only catch
      // setters that were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder meFragmentModule(MeFragmentModule meFragmentModule) {
      this.meFragmentModule = Preconditions.checkNotNull(meFragmentModule);
      return this;
    }

    public Builder uploadAvatarApiModule(UploadAvatarApiModule uploadAvatarApiModule) {
      this.uploadAvatarApiModule = Preconditions.checkNotNull(uploadAvatarApiModule);
      return this;
    }

    public Builder downloadUserAvatarApiModule(DownloadUserAvatarApiModule downloadUserAvatarApiModule) {
      this.downloadUserAvatarApiModule = Preconditions.checkNotNull(downloadUserAvatarApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
