/*
 * Implements the AssessInfo fragment component as a chain of Dagger providers. The Builder
 * collects four required inputs. The constructor then runs initialize once to wire factories over
 * the supplied modules, and inject pulls a presenter through that chain into the fragment. The
 * presenter is built from a list API object, the contract view, a scheduler provider, the activity
 * and the base fragment. The list API object is itself made from the "assessment" listener and
 * fragment. The API and view module factories call their module method on each get, with no
 * caching in between.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo.componet;

import android.app.Activity;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoContract;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoFragment;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoListApi_Factory;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoPresenter;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoPresenter_Factory;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoPresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoApiModule;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoApiModule_AssessListFragmentFactory;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoApiModule_AssessListHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoFragmentModule;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoFragmentModule_ProvideAssessInfoContractViewFactory;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule_ProvideActivityFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule_ProvideBaseFragmentForAppFactory;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule_ProvideSchedulerProviderFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 *
 * 主要用于在Activity中对单个页面注入
 */
public final class DaggerAssessInfoFragmentComponent implements AssessInfoFragmentComponent {
  private Provider<Activity> provideActivityProvider;

  /**
   * Supplies the HttpBaseListener held by the API module, under the "assessment" name.
   */
  private Provider<HttpBaseListener> assessListHttpBaseListenerProvider;

  private Provider<BaseFragmentF> assessListFragmentProvider;

  private Provider assessInfoListApiProvider;

  /**
   * Handed to the presenter factory so that the list API provider can fill the presenter's
   * injected fields.
   */
  private MembersInjector<AssessInfoPresenter> assessInfoPresenterMembersInjector;

  private Provider<AssessInfoContract.View> provideAssessInfoContractViewProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

  private Provider<AssessInfoPresenter> assessInfoPresenterProvider;

  /**
   * The last link of the chain: it fills an AssessInfoFragment using the presenter provider.
   */
  private MembersInjector<AssessInfoFragment> assessInfoFragmentMembersInjector;

  /**
   * Private, so instances only come through Builder.build, which has already checked that every
   * input is set. initialize must run here before getActivity or inject reads any field.
   */
  private DaggerAssessInfoFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts an empty Builder; each module is then supplied through its own setter.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order, because each factory receives providers built by
   * earlier steps. Moving a step above its inputs would pass a null provider in. For example, the
   * list API provider needs the listener and fragment providers created just before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    this.assessListHttpBaseListenerProvider =
        AssessInfoApiModule_AssessListHttpBaseListenerFactory.create(builder.assessInfoApiModule);

    this.assessListFragmentProvider =
        AssessInfoApiModule_AssessListFragmentFactory.create(builder.assessInfoApiModule);

    // The members injector here is a no-op, so the list API gets only its constructor arguments:
    // the named listener and fragment.
    this.assessInfoListApiProvider =
        AssessInfoListApi_Factory.create(
            MembersInjectors.noOp(),
            assessListHttpBaseListenerProvider,
            assessListFragmentProvider);

    this.assessInfoPresenterMembersInjector =
        AssessInfoPresenter_MembersInjector.create(assessInfoListApiProvider);

    this.provideAssessInfoContractViewProvider =
        AssessInfoFragmentModule_ProvideAssessInfoContractViewFactory.create(
            builder.assessInfoFragmentModule);

    // The scheduler and base-fragment factories belong to FragmentBaseModule but receive the
    // AssessInfo fragment module, which extends it.
    this.provideSchedulerProvider =
        FragmentBaseModule_ProvideSchedulerProviderFactory.create(
            builder.assessInfoFragmentModule);

    this.provideBaseFragmentForAppProvider =
        FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(
            builder.assessInfoFragmentModule);

    // Combines five providers. Each presenter request goes back through them to the modules.
    this.assessInfoPresenterProvider =
        AssessInfoPresenter_Factory.create(
            assessInfoPresenterMembersInjector,
            provideAssessInfoContractViewProvider,
            provideSchedulerProvider,
            provideActivityProvider,
            provideBaseFragmentForAppProvider);

    this.assessInfoFragmentMembersInjector =
        AssessInfoFragment_MembersInjector.create(assessInfoPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(AssessInfoFragment fragmentF) {
    assessInfoFragmentMembersInjector.injectMembers(fragmentF);
  }

  /**
   * Collects the three modules and AppComponent before construction. Each setter rejects null at
   * once through checkNotNull and returns the builder for chaining.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AssessInfoFragmentModule assessInfoFragmentModule;

    private AssessInfoApiModule assessInfoApiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the inputs in a fixed order and throws IllegalStateException naming the first one
     * unset. For example, a builder with only the activity module set fails on
     * AssessInfoApiModule, even though the fragment module and AppComponent are also missing.
     */
    public AssessInfoFragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (assessInfoApiModule == null) {
        throw new IllegalStateException(AssessInfoApiModule.class.getCanonicalName() + " must be set");
      }
      if (assessInfoFragmentModule == null) {
        throw new IllegalStateException(AssessInfoFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssessInfoFragmentComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder assessInfoFragmentModule(AssessInfoFragmentModule assessInfoFragmentModule) {
      this.assessInfoFragmentModule = Preconditions.checkNotNull(assessInfoFragmentModule);
      return this;
    }

    public Builder assessInfoApiModule(AssessInfoApiModule assessInfoApiModule) {
      this.assessInfoApiModule = Preconditions.checkNotNull(assessInfoApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
