/*
 * Builds UploadAvatarApi instances for Dagger. Each get() takes a listener and a fragment from the
 * providers, constructs the api with them, and then runs the members injector on the new object,
 * so field injection happens after the constructor. create is the static entry that wires in the
 * three dependencies.
 */
package com.quanenia.studentloanfamilyinfo.upload;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadAvatarApi_Factory implements Factory<UploadAvatarApi> {
    private final MembersInjector<UploadAvatarApi> uploadAvatarApiMembersInjector;
    private final Provider<HttpBaseListener> listenerProvider;
    private final Provider<BaseFragmentF> fragmentProvider;

    public UploadAvatarApi_Factory(
            MembersInjector<UploadAvatarApi> uploadAvatarApiMembersInjector,
            Provider<HttpBaseListener> listenerProvider,
            Provider<BaseFragmentF> fragmentProvider) {
        // These asserts only take effect when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and is only hit at get().
        assert uploadAvatarApiMembersInjector != null;
        this.uploadAvatarApiMembersInjector = uploadAvatarApiMembersInjector;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public UploadAvatarApi get() {
        // The providers are asked again on every call, so whether instances share a listener or
        // fragment depends on how those bindings are scoped, not on this factory.
        return MembersInjectors.injectMembers(
                uploadAvatarApiMembersInjector,
                new UploadAvatarApi(listenerProvider.get(), fragmentProvider.get()));
    }

    public static Factory<UploadAvatarApi> create(
            MembersInjector<UploadAvatarApi> uploadAvatarApiMembersInjector,
            Provider<HttpBaseListener> listenerProvider,
            Provider<BaseFragmentF> fragmentProvider) {
        return new UploadAvatarApi_Factory(uploadAvatarApiMembersInjector, listenerProvider, fragmentProvider);
    }
}
