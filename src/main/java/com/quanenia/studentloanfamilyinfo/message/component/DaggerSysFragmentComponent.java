/*
 * Builds the object graph for SysMsgFragment. Builder gathers five required inputs, the
 * constructor runs initialize once, and injectSys fills the fragment with a SysPresenter. Two
 * parallel chains feed the presenter. SystemMsgApiModule yields a listener and a fragment for
 * GetNoticeListAPI, and SysMsgContentApiModule yields another pair for NoticeContentApi. The
 * presenter's members injector sets both APIs on it, while its constructor gets the view,
 * scheduler provider, Activity and BaseFragmentForApp. The provider fields are assigned only
 * during construction, so build must succeed before getActivity or injectSys is used.
 */
package com.quanenia.studentloanfamilyinfo.message.component;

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
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgContentApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgContentApiModule_SysMsgContentFragmentFactory;
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgContentApiModule_SysMsgContentHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgFragmentModule;
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgFragmentModule_ProvideSysMsgContractNoticeViewFactory;
import com.quanenia.studentloanfamilyinfo.message.module.SystemMsgApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.SystemMsgApiModule_SysMsgFragmentFactory;
import com.quanenia.studentloanfamilyinfo.message.module.SystemMsgApiModule_SysMsgHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.message.sys.GetNoticeListAPI;
import com.quanenia.studentloanfamilyinfo.message.sys.GetNoticeListAPI_Factory;
import com.quanenia.studentloanfamilyinfo.message.sys.NoticeContentApi;
import com.quanenia.studentloanfamilyinfo.message.sys.NoticeContentApi_Factory;
import com.quanenia.studentloanfamilyinfo.message.sys.SysContract;
import com.quanenia.studentloanfamilyinfo.message.sys.SysMsgFragment;
import com.quanenia.studentloanfamilyinfo.message.sys.SysMsgFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.message.sys.SysPresenter;
import com.quanenia.studentloanfamilyinfo.message.sys.SysPresenter_Factory;
import com.quanenia.studentloanfamilyinfo.message.sys.SysPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSysFragmentComponent implements SysFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  /**
   * There are two HttpBaseListener providers and two BaseFragmentF providers. The sysMsg pair
   * feeds GetNoticeListAPI and the sysMsgContent pair feeds NoticeContentApi, so swapping them
   * would cross the two APIs' inputs.
   */
  private Provider<HttpBaseListener> sysMsgHttpBaseListenerProvider;

  private Provider<BaseFragmentF> sysMsgFragmentProvider;

  private Provider<GetNoticeListAPI> getNoticeListAPIProvider;

  private Provider<HttpBaseListener> sysMsgContentHttpBaseListenerProvider;

  private Provider<BaseFragmentF> sysMsgContentFragmentProvider;

  private Provider<NoticeContentApi> noticeContentApiProvider;

  /**
   * Sets both GetNoticeListAPI and NoticeContentApi on a SysPresenter after its constructor runs.
   */
  private MembersInjector<SysPresenter> sysPresenterMembersInjector;

  private Provider<SysContract.View> provideSysMsgContractNoticeViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<SysPresenter> sysPresenterProvider;

  private MembersInjector<SysMsgFragment> sysMsgFragmentMembersInjector;

  /**
   * The constructor can only be reached through Builder.build, which has already thrown if any
   * input was missing. The assert is checked only when assertions are enabled.
   */
  private DaggerSysFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields it is given at that moment. A field must
   * therefore be assigned before any line that passes it on; otherwise the dependent factory would
   * hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    this.sysMsgHttpBaseListenerProvider =
        SystemMsgApiModule_SysMsgHttpBaseListenerFactory.create(builder.systemMsgApiModule);

    this.sysMsgFragmentProvider =
        SystemMsgApiModule_SysMsgFragmentFactory.create(builder.systemMsgApiModule);

    // With the noOp members injector, GetNoticeListAPI gets only its constructor arguments, the
    // listener and fragment from systemMsgApiModule.
    this.getNoticeListAPIProvider =
        GetNoticeListAPI_Factory.create(
            MembersInjectors.<GetNoticeListAPI>noOp(),
            sysMsgHttpBaseListenerProvider,
            sysMsgFragmentProvider);

    this.sysMsgContentHttpBaseListenerProvider =
        SysMsgContentApiModule_SysMsgContentHttpBaseListenerFactory.create(
            builder.sysMsgContentApiModule);

    this.sysMsgContentFragmentProvider =
        SysMsgContentApiModule_SysMsgContentFragmentFactory.create(builder.sysMsgContentApiModule);

    // This second chain mirrors the first but draws both inputs from sysMsgContentApiModule,
    // giving NoticeContentApi its own listener and fragment.
    this.noticeContentApiProvider =
        NoticeContentApi_Factory.create(
            MembersInjectors.<NoticeContentApi>noOp(),
            sysMsgContentHttpBaseListenerProvider,
            sysMsgContentFragmentProvider);

    // Argument order matters: the injector receives the notice list API first and the content API
    // second.
    this.sysPresenterMembersInjector =
        SysPresenter_MembersInjector.create(getNoticeListAPIProvider, noticeContentApiProvider);

    // The view, the scheduler provider and the BaseFragmentForApp all come from
    // sysMsgFragmentModule. The last two are created through FragmentBaseModule factories that are
    // handed that same module.
    this.provideSysMsgContractNoticeViewProvider =
        SysMsgFragmentModule_ProvideSysMsgContractNoticeViewFactory.create(
            builder.sysMsgFragmentModule);

    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.sysMsgFragmentModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(builder.sysMsgFragmentModule);

    // The presenter factory first builds a SysPresenter from the view, scheduler provider,
    // Activity and BaseFragmentForApp. It then runs sysPresenterMembersInjector to set both APIs.
    this.sysPresenterProvider =
        SysPresenter_Factory.create(
            sysPresenterMembersInjector,
            provideSysMsgContractNoticeViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    this.sysMsgFragmentMembersInjector =
        SysMsgFragment_MembersInjector.create(sysPresenterProvider);
  }

  /**
   * Asks the ActivityModule provider each time; no Activity is stored in this class.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Filling the fragment's members pulls a SysPresenter, and with it both API chains, through the
   * providers set up in initialize.
   */
  @Override
  public void injectSys(SysMsgFragment fragmentF) {
    sysMsgFragmentMembersInjector.injectMembers(fragmentF);
  }

  public static final class Builder {
    private SysMsgFragmentModule sysMsgFragmentModule;

    private SystemMsgApiModule systemMsgApiModule;

    private ActivityModule activityModule;

    private SysMsgContentApiModule sysMsgContentApiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in order and the first gap throws. For example, with only activityModule and
     * systemMsgApiModule set, the exception names SysMsgContentApiModule followed by " must be
     * set".
     */
    public SysFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (systemMsgApiModule == null) {
        throw new IllegalStateException(
            SystemMsgApiModule.class.getCanonicalName() + " must be set");
      }
      if (sysMsgContentApiModule == null) {
        throw new IllegalStateException(
            SysMsgContentApiModule.class.getCanonicalName() + " must be set");
      }
      if (sysMsgFragmentModule == null) {
        throw new IllegalStateException(
            SysMsgFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSysFragmentComponent(this);
    }

    /**
     * checkNotNull rejects null immediately. A later call replaces the stored module, and
     * returning this lets calls chain.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder sysMsgFragmentModule(SysMsgFragmentModule sysMsgFragmentModule) {
      this.sysMsgFragmentModule = Preconditions.checkNotNull(sysMsgFragmentModule);
      return this;
    }

    public Builder systemMsgApiModule(SystemMsgApiModule systemMsgApiModule) {
      this.systemMsgApiModule = Preconditions.checkNotNull(systemMsgApiModule);
      return this;
    }

    /**
     * Unlike the content module of the personal message component, this module is stored and
     * required by build.
     */
    public Builder sysMsgContentApiModule(SysMsgContentApiModule sysMsgContentApiModule) {
      this.sysMsgContentApiModule = Preconditions.checkNotNull(sysMsgContentApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
