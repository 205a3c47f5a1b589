/*
 * Dagger factory that gets the "upload" fragment from an UploadAvatarApiModule when get() is
 * called and treats a null fragment as an error. The module returns the same stored field each
 * time.
 */
package com.quanenia.studentloanfamilyinfo.me.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadAvatarApiModule_ProvideUploadFragmentFactory
        implements Factory<BaseFragmentF> {
    private final UploadAvatarApiModule module;

    public UploadAvatarApiModule_ProvideUploadFragmentFactory(
            UploadAvatarApiModule module) {
        // This check only runs when assertions are enabled; with them off, a null module shows up
        // later as a failure in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseFragmentF get() {
        // Throws NullPointerException with the message below when the module's fragment is null.
        return Preconditions.checkNotNull(
                module.provideUploadFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseFragmentF> create(UploadAvatarApiModule module) {
        return new UploadAvatarApiModule_ProvideUploadFragmentFactory(module);
    }
}
