/*
 * Dagger factory that builds a MessagePresenter in two steps: it calls the constructor with a
 * fresh value from each of the four providers, then runs the members injector to fill in the
 * injected field. The factory does no caching, so each get() produces a new presenter. These steps
 * can't be swapped, because field injection needs an instance that already exists.
 */
package com.quanenia.studentloanfamilyinfo.message;

import android.app.Activity;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;
    private final Provider<MessageContract.View> msgViewProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<BaseFragmentForApp> fragmentProvider;

    public MessagePresenter_Factory(
            MembersInjector<MessagePresenter> messagePresenterMembersInjector,
            Provider<MessageContract.View> msgViewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<BaseFragmentForApp> fragmentProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider first
        // fails when get() calls it.
        assert messagePresenterMembersInjector != null;
        this.messagePresenterMembersInjector = messagePresenterMembersInjector;
        assert msgViewProvider != null;
        this.msgViewProvider = msgViewProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * The presenter's constructor calls setPresenter on the view, so the view is handed an
     * instance before mGetMessageAPI is set. MembersInjectors.injectMembers then fills that field
     * and returns the same presenter.
     */
    @Override
    public MessagePresenter get() {
        return MembersInjectors.injectMembers(
                messagePresenterMembersInjector,
                new MessagePresenter(
                        msgViewProvider.get(),
                        schedulerProvider.get(),
                        activityProvider.get(),
                        fragmentProvider.get()));
    }

    /**
     * This builds exactly what the constructor builds; it is the entry point the component uses to
     * wire the factory.
     */
    public static Factory<MessagePresenter> create(
            MembersInjector<MessagePresenter> messagePresenterMembersInjector,
            Provider<MessageContract.View> msgViewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<BaseFragmentForApp> fragmentProvider) {
        return new MessagePresenter_Factory(messagePresenterMembersInjector, msgViewProvider, schedulerProvider, activityProvider, fragmentProvider);
    }
}
