/*
 * Creates LoginApi instances for Dagger. Each get() asks the two providers for a listener and a
 * fragment, builds a new LoginApi from them, and passes it through the members injector before
 * returning it. create is a static shortcut to the constructor.
 */
package com.quanenia.studentloanfamilyinfo.login;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginApi_Factory implements Factory<LoginApi> {
    private final MembersInjector<LoginApi> loginApiMembersInjector;
    private final Provider<HttpBaseListener> listenerProvider;
    private final Provider<BaseFragmentF> fragmentProvider;

    public LoginApi_Factory(
            MembersInjector<LoginApi> loginApiMembersInjector,
            Provider<HttpBaseListener> listenerProvider,
            Provider<BaseFragmentF> fragmentProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored as it is.
        assert loginApiMembersInjector != null;
        this.loginApiMembersInjector = loginApiMembersInjector;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LoginApi get() {
        // Every call builds a fresh instance, and the providers are consulted here rather than
        // when the factory is built.
        return MembersInjectors.injectMembers(
                loginApiMembersInjector,
                new LoginApi(listenerProvider.get(), fragmentProvider.get()));
    }

    public static Factory<LoginApi> create(
            MembersInjector<LoginApi> loginApiMembersInjector,
            Provider<HttpBaseListener> listenerProvider,
            Provider<BaseFragmentF> fragmentProvider) {
        return new LoginApi_Factory(loginApiMembersInjector, listenerProvider, fragmentProvider);
    }
}
