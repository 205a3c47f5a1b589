/*
 * Implements ApplyInfoFragmentComponent by linking factory providers into a graph that ends at the
 * fragment's members injector. A caller gets a Builder, sets every module and the AppComponent,
 * and calls build, which checks that none is missing before the private constructor runs
 * initialize. initialize creates providers in dependency order: first the per-module listener and
 * fragment providers, then the list, banner and commit API providers, then the presenter's members
 * injector and provider, and last the fragment injector. getActivity and inject only read
 * providers assigned there.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.componet;

import android.app.Activity;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoBannerApi_Factory;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoCommitApi_Factory;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoContract;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoFragment;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoFragment_MembersInjector;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoListApi_Factory;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoPresenter;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoPresenter_Factory;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoPresenter_MembersInjector;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoApiModule_ApplyListFragmentFactory;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoApiModule_ApplyListHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoBannerApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoBannerApiModule_ApplyBannerFragmentFactory;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoBannerApiModule_ApplyBannerHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoCommitApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoCommitApiModule_ApplyCommitFragmentFactory;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoCommitApiModule_ApplyCommitHttpBaseListenerFactory;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoFragmentModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoFragmentModule_ProvideApplyCommitContractViewFactory;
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

public final class DaggerApplyInfoFragmentComponent implements ApplyInfoFragmentComponent {
    /**
     * The three API providers are raw-typed; each one comes from its API factory's create, which
     * receives a no-op members injector plus one listener provider and one fragment provider.
     */
    private Provider applyInfoListApiProvider;
    private Provider applyInfoBannerApiProvider;
    private Provider applyInfoCommitApiProvider;
    /**
     * Handed to ApplyInfoPresenter_Factory so that a presenter's injectable members receive values
     * from the list, banner and commit API providers.
     */
    private MembersInjector<ApplyInfoPresenter> applyInfoPresenterMembersInjector;
    private Provider<ApplyInfoPresenter> applyInfoPresenterProvider;
    private MembersInjector<ApplyInfoFragment> applyInfoFragmentMembersInjector;
    private Provider<Activity> provideActivityProvider;
    private Provider<HttpBaseListener> applyListHttpBaseListenerProvider;
    private Provider<BaseFragmentF> applyListFragmentProvider;
    private Provider<HttpBaseListener> applyBannerHttpBaseListenerProvider;
    private Provider<BaseFragmentF> applyBannerFragmentProvider;
    private Provider<HttpBaseListener> applyCommitHttpBaseListenerProvider;
    private Provider<BaseFragmentF> applyCommitFragmentProvider;
    private Provider<ApplyInfoContract.View> provideApplyCommitContractViewProvider;
    private Provider<BaseSchedulerProvider> provideSchedulerProvider;
    private Provider<BaseFragmentForApp> provideBaseFragmentForAppProvider;

    /**
     * Private, so only Builder.build can create the component, and only after its null checks
     * pass; every provider field is assigned in initialize before the constructor returns.
     */
    private DaggerApplyInfoFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Begins configuration; all five modules and the AppComponent must be set before build, which
     * otherwise throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: create receives a field's current value, so each provider must be assigned
     * before any later create takes it. If applyInfoListApiProvider were built before
     * applyListHttpBaseListenerProvider, for example, the list API factory would receive null for
     * its listener.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Backs getActivity and is also given to the presenter factory, so both read the Activity
        // from the same ActivityModule instance.
        this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

        this.applyListHttpBaseListenerProvider =
                ApplyInfoApiModule_ApplyListHttpBaseListenerFactory.create(builder.applyInfoApiModule);

        this.applyListFragmentProvider =
                ApplyInfoApiModule_ApplyListFragmentFactory.create(builder.applyInfoApiModule);

        // MembersInjectors.noOp() means no member injection runs on the list API after it is
        // constructed; its constructor inputs come from the two "info" providers just assigned.
        this.applyInfoListApiProvider =
                ApplyInfoListApi_Factory.create(
                        MembersInjectors.noOp(),
                        applyListHttpBaseListenerProvider,
                        applyListFragmentProvider);

        this.applyBannerHttpBaseListenerProvider =
                ApplyInfoBannerApiModule_ApplyBannerHttpBaseListenerFactory.create(
                        builder.applyInfoBannerApiModule);

        this.applyBannerFragmentProvider =
                ApplyInfoBannerApiModule_ApplyBannerFragmentFactory.create(
                        builder.applyInfoBannerApiModule);

        // Same pattern as the list API, fed by the two providers backed by
        // applyInfoBannerApiModule.
        this.applyInfoBannerApiProvider =
                ApplyInfoBannerApi_Factory.create(
                        MembersInjectors.noOp(),
                        applyBannerHttpBaseListenerProvider,
                        applyBannerFragmentProvider);

        this.applyCommitHttpBaseListenerProvider =
                ApplyInfoCommitApiModule_ApplyCommitHttpBaseListenerFactory.create(
                        builder.applyInfoCommitApiModule);

        this.applyCommitFragmentProvider =
                ApplyInfoCommitApiModule_ApplyCommitFragmentFactory.create(
                        builder.applyInfoCommitApiModule);

        // Same pattern again with the commit module's providers, so each API gets the listener and
        // fragment of its own module even when the three module instances hold different objects.
        this.applyInfoCommitApiProvider =
                ApplyInfoCommitApi_Factory.create(
                        MembersInjectors.noOp(),
                        applyCommitHttpBaseListenerProvider,
                        applyCommitFragmentProvider);

        // The list, banner and commit API providers are passed in this order to match the
        // parameters of ApplyInfoPresenter_MembersInjector.create.
        this.applyInfoPresenterMembersInjector =
                ApplyInfoPresenter_MembersInjector.create(
                        applyInfoListApiProvider,
                        applyInfoBannerApiProvider,
                        applyInfoCommitApiProvider);

        // The view, scheduler and base fragment providers all read the one
        // applyInfoFragmentModule; the scheduler and base fragment factories are
        // FragmentBaseModule's, which ApplyInfoFragmentModule extends.
        this.provideApplyCommitContractViewProvider =
                ApplyInfoFragmentModule_ProvideApplyCommitContractViewFactory.create(
                        builder.applyInfoFragmentModule);

        this.provideSchedulerProvider =
                FragmentBaseModule_ProvideSchedulerProviderFactory.create(
                        builder.applyInfoFragmentModule);

        this.provideBaseFragmentForAppProvider =
                FragmentBaseModule_ProvideBaseFragmentForAppFactory.create(
                        builder.applyInfoFragmentModule);

        // Combines the presenter's members injector with the view, scheduler, activity and base
        // fragment providers; the fragment injector reads this field, so it must be assigned
        // first.
        this.applyInfoPresenterProvider =
                ApplyInfoPresenter_Factory.create(
                        applyInfoPresenterMembersInjector,
                        provideApplyCommitContractViewProvider,
                        provideSchedulerProvider,
                        provideActivityProvider,
                        provideBaseFragmentForAppProvider);

        // Final step: the fragment's injector is given only the presenter provider.
        this.applyInfoFragmentMembersInjector =
                ApplyInfoFragment_MembersInjector.create(applyInfoPresenterProvider);
    }

    /**
     * Returns what ActivityModule provides, satisfying the method inherited from
     * ActivityComponent.
     */
    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    /**
     * Delegates to the fragment injector, which fills the fragment using
     * applyInfoPresenterProvider, the only provider it was given.
     */
    @Override
    public void inject(ApplyInfoFragment fragmentF) {
        applyInfoFragmentMembersInjector.injectMembers(fragmentF);
    }

    /**
     * Collects the five modules and the AppComponent; every field starts null until its setter
     * runs.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ApplyInfoFragmentModule applyInfoFragmentModule;
        private ApplyInfoApiModule applyInfoApiModule;
        private ApplyInfoBannerApiModule applyInfoBannerApiModule;
        private ApplyInfoCommitApiModule applyInfoCommitApiModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks run in a fixed order and stop at the first gap, so a builder with only
         * activityModule set fails with a message naming ApplyInfoApiModule.
         */
        public ApplyInfoFragmentComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applyInfoApiModule == null) {
                throw new IllegalStateException(ApplyInfoApiModule.class.getCanonicalName() + " must be set");
            }
            if (applyInfoBannerApiModule == null) {
                throw new IllegalStateException(ApplyInfoBannerApiModule.class.getCanonicalName() + " must be set");
            }
            if (applyInfoCommitApiModule == null) {
                throw new IllegalStateException(ApplyInfoCommitApiModule.class.getCanonicalName() + " must be set");
            }
            if (applyInfoFragmentModule == null) {
                throw new IllegalStateException(ApplyInfoFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Reached only once all six references are non-null, so initialize can read each
            // module field.
            return new DaggerApplyInfoFragmentComponent(this);
        }

        /**
         * Each setter rejects null at once through Preconditions.checkNotNull and returns this for
         * chaining; calling the same setter twice keeps the later value.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applyInfoFragmentModule(ApplyInfoFragmentModule applyInfoFragmentModule) {
            this.applyInfoFragmentModule = Preconditions.checkNotNull(applyInfoFragmentModule);
            return this;
        }

        public Builder applyInfoApiModule(ApplyInfoApiModule applyInfoApiModule) {
            this.applyInfoApiModule = Preconditions.checkNotNull(applyInfoApiModule);
            return this;
        }

        public Builder applyInfoBannerApiModule(ApplyInfoBannerApiModule applyInfoBannerApiModule) {
            this.applyInfoBannerApiModule = Preconditions.checkNotNull(applyInfoBannerApiModule);
            return this;
        }

        public Builder applyInfoCommitApiModule(ApplyInfoCommitApiModule applyInfoCommitApiModule) {
            this.applyInfoCommitApiModule = Preconditions.checkNotNull(applyInfoCommitApiModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
