/*
 * Produces a new CheckTelApi on each get() by pulling a listener and fragment from its providers,
 * constructing the object and then running the members injector on it before returning. Nothing is
 * cached, so two injections yield two distinct request objects.
 */
package com.quanenia.studentloanfamilyinfo.register;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckTelApi_Factory implements Factory<CheckTelApi> {
    private final MembersInjector<CheckTelApi> checkTelApiMembersInjector;
    private final Provider<HttpBaseListener> listenerProvider;
    private final Provider<BaseFragmentF> fragmentProvider;

    public CheckTelApi_Factory(
            MembersInjector<CheckTelApi> checkTelApiMembersInjector,
            Provider<HttpBaseListener> listenerProvider,
            Provider<BaseFragmentF> fragmentProvider) {
        // Each assert guards one constructor argument but runs only with assertions enabled; a
        // null provider otherwise fails at the first get().
        assert checkTelApiMembersInjector != null;
        this.checkTelApiMembersInjector = checkTelApiMembersInjector;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CheckTelApi get() {
        return MembersInjectors.injectMembers(
                checkTelApiMembersInjector,
                new CheckTelApi(listenerProvider.get(), fragmentProvider.get()));
    }

    /**
     * Static shortcut taking the same arguments as the constructor.
     */
    public static Factory<CheckTelApi> create(
            MembersInjector<CheckTelApi> checkTelApiMembersInjector,
            Provider<HttpBaseListener> listenerProvider,
            Provider<BaseFragmentF> fragmentProvider) {
        return new CheckTelApi_Factory(checkTelApiMembersInjector, listenerProvider, fragmentProvider);
    }
}
