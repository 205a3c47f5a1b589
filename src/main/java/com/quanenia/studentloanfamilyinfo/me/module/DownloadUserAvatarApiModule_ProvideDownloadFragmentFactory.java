/*
 * Dagger factory that reads the "download" fragment from a DownloadUserAvatarApiModule on each
 * get() call and rejects a null result. The module returns its stored field, so repeated calls
 * give the same fragment.
 */
package com.quanenia.studentloanfamilyinfo.me.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadUserAvatarApiModule_ProvideDownloadFragmentFactory
        implements Factory<BaseFragmentF> {
    private final DownloadUserAvatarApiModule module;

    public DownloadUserAvatarApiModule_ProvideDownloadFragmentFactory(
            DownloadUserAvatarApiModule module) {
        // This check runs only when Java assertions are enabled; otherwise a null module fails
        // later, inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseFragmentF get() {
        // Throws NullPointerException with this message if the module holds no fragment.
        return Preconditions.checkNotNull(
                module.provideDownloadFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseFragmentF> create(DownloadUserAvatarApiModule module) {
        return new DownloadUserAvatarApiModule_ProvideDownloadFragmentFactory(module);
    }
}
