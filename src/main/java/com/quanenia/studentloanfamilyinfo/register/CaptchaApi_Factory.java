/*
 * Builds CaptchaApi instances for injection: get() constructs a new object on every call from the
 * listener and fragment providers, then lets the members injector fill any injected fields before
 * returning it. Because the providers are queried per call, each instance may receive fresh
 * dependencies depending on their scope.
 */
package com.quanenia.studentloanfamilyinfo.register;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CaptchaApi_Factory implements Factory<CaptchaApi> {
    private final MembersInjector<CaptchaApi> captchaApiMembersInjector;
    private final Provider<HttpBaseListener> listenerProvider;
    private final Provider<BaseFragmentF> fragmentProvider;

    public CaptchaApi_Factory(
            MembersInjector<CaptchaApi> captchaApiMembersInjector,
            Provider<HttpBaseListener> listenerProvider,
            Provider<BaseFragmentF> fragmentProvider) {
        assert captchaApiMembersInjector != null;
        this.captchaApiMembersInjector = captchaApiMembersInjector;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CaptchaApi get() {
        // Java evaluates arguments left to right, so the listener provider is called before the
        // fragment provider; injectMembers returns the same instance it was given.
        return MembersInjectors.injectMembers(
                captchaApiMembersInjector,
                new CaptchaApi(listenerProvider.get(), fragmentProvider.get()));
    }

    public static Factory<CaptchaApi> create(
            MembersInjector<CaptchaApi> captchaApiMembersInjector,
            Provider<HttpBaseListener> listenerProvider,
            Provider<BaseFragmentF> fragmentProvider) {
        return new CaptchaApi_Factory(captchaApiMembersInjector, listenerProvider, fragmentProvider);
    }
}
