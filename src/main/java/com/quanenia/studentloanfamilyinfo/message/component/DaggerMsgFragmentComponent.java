/*
 * Builds the object graph for PersonMsgFragment. Builder collects the modules, the constructor
 * runs initialize once to chain the provider factories, and inject then fills the fragment's
 * members with a MessagePresenter. The PersonMsgApiModule supplies an HttpBaseListener and a
 * BaseFragmentF, and these feed GetMessageAPI. A members injector sets that API on the presenter,
 * while the presenter's constructor receives the view, scheduler provider, Activity and
 * BaseFragmentForApp. Every provider field is assigned during construction and only read
 * afterwards, so build must succeed before getActivity or inject can be used.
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
import com.quanenia.studentloanfamilyinfo.message.MessageContract;
import com.quanenia.studentloanfamilyinfo.message.MessagePresenter;
import com.quanenia.studentloanfamilyinfo.message.MessagePresenter_Factory;
import com.quanenia.studentloanfamilyinfo.message.MessagePresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.message.module.PersonMsgApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.PersonMsgApiModule_PersonalMsgFragmentFactory;
import com.quanenia.studentloanfamilyinfo.message.module.PersonMsgApiModule_PersonalMsgHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.message.module.PersonMsgContentApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.PersonalMsgFragmentModule;
import com.quanenia.studentloanfamilyinfo.message.module.PersonalMsgFragmentModule_ProvidPersonalMsgContractNoticeViewFactory;
import com.quanenia.studentloanfamilyinfo.message.person.GetMessageAPI;
import com.quanenia.studentloanfamilyinfo.message.person.GetMessageAPI_Factory;
import com.quanenia.studentloanfamilyinfo.message.person.PersonMsgFragment;
import com.quanenia.studentloanfamilyinfo.message.person.PersonMsgFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMsgFragmentComponent implements MsgFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<HttpBaseListener> personalMsgHttpBaseListenerProvider;

  private Provider<BaseFragmentF> personalMsgFragmentProvider;

  private Provider<GetMessageAPI> getMessageAPIProvider;

  /**
   * Sets GetMessageAPI on a MessagePresenter after its constructor has run. It is passed to
   * messagePresenterProvider rather than called directly.
   */
  private MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private Provider<MessageContract.View> providPersonalMsgContractNoticeViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  /**
   * Feeds personMsgFragmentMembersInjector, so each injection asks this provider for the
   * presenter.
   */
  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<PersonMsgFragment> personMsgFragmentMembersInjector;

  /**
   * The constructor can only be reached through Builder.build, which has already rejected missing
   * inputs. The assert is checked only when assertions are enabled.
   */
  private DaggerMsgFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields it
   * depends on, so a field must be assigned before any line that passes it on, or that factory
   * would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // The listener and the fragment for the message API both come from the same PersonMsgApiModule
    // instance.
    this.personalMsgHttpBaseListenerProvider =
        PersonMsgApiModule_PersonalMsgHttpBaseListenerFactory.create(builder.personMsgApiModule);

    this.personalMsgFragmentProvider =
        PersonMsgApiModule_PersonalMsgFragmentFactory.create(builder.personMsgApiModule);

    // The noOp members injector means GetMessageAPI receives only its constructor arguments, the
    // listener and the fragment, with nothing set on it afterwards.
    this.getMessageAPIProvider =
        GetMessageAPI_Factory.create(
            MembersInjectors.<GetMessageAPI>noOp(),
            personalMsgHttpBaseListenerProvider,
            personalMsgFragmentProvider);

    this.messagePresenterMembersInjector =
        MessagePresenter_MembersInjector.create(getMessageAPIProvider);

    // The view, the scheduler provider and the BaseFragmentForApp all come from
    // personalMsgFragmentModule. The last two are created through FragmentBaseModule factories
    // that are handed that same module.
    this.providPersonalMsgContractNoticeViewProvider =
        PersonalMsgFragmentModule_ProvidPersonalMsgContractNoticeViewFactory.create(
            builder.personalMsgFragmentModule);

    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(builder.personalMsgFragmentModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(
            builder.personalMsgFragmentModule);

    // The arguments follow the factory's order: the members injector first, then view, scheduler
    // provider, Activity and BaseFragmentForApp. A presenter is therefore built from its
    // constructor values and then gets its GetMessageAPI set.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            messagePresenterMembersInjector,
            providPersonalMsgContractNoticeViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    this.personMsgFragmentMembersInjector =
        PersonMsgFragment_MembersInjector.create(messagePresenterProvider);
  }

  /**
   * Asks the ActivityModule provider on every call; this class keeps no Activity of its own.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Filling the fragment's members pulls a presenter through the whole chain set up in initialize.
   */
  @Override
  public void inject(PersonMsgFragment fragmentF) {
    personMsgFragmentMembersInjector.injectMembers(fragmentF);
  }

  public static final class Builder {
    private PersonalMsgFragmentModule personalMsgFragmentModule;

    private ActivityModule activityModule;

    private PersonMsgApiModule personMsgApiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order and the first missing module throws. For example, with only
     * activityModule set, the message names PersonMsgApiModule followed by " must be set".
     */
    public MsgFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (personMsgApiModule == null) {
        throw new IllegalStateException(
            PersonMsgApiModule.class.getCanonicalName() + " must be set");
      }
      if (personalMsgFragmentModule == null) {
        throw new IllegalStateException(
            PersonalMsgFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgFragmentComponent(this);
    }

    /**
     * checkNotNull rejects null at once. Calling the setter again replaces the earlier module, and
     * returning this allows calls to be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder personalMsgFragmentModule(
        PersonalMsgFragmentModule personalMsgFragmentModule) {
      this.personalMsgFragmentModule = Preconditions.checkNotNull(personalMsgFragmentModule);
      return this;
    }

    public Builder personMsgApiModule(PersonMsgApiModule personMsgApiModule) {
      this.personMsgApiModule = Preconditions.checkNotNull(personMsgApiModule);
      return this;
    }

    /**
     * Rejects null but keeps nothing, and build checks no field for this module, so calling it is
     * optional.
     */
    @Deprecated
    public Builder personMsgContentApiModule(PersonMsgContentApiModule personMsgContentApiModule) {
      Preconditions.checkNotNull(personMsgContentApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
