/*
 * Dagger factory that asks a DownloadUserAvatarApiModule for its "download" listener each time
 * get() runs and refuses null. No value is cached here, but the module hands back the same stored
 * listener on each call.
 */
package com.quanenia.studentloanfamilyinfo.me.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadUserAvatarApiModule_ProvideDownloadListenerFactory
        implements Factory<HttpBaseListener> {
    private final DownloadUserAvatarApiModule module;

    public DownloadUserAvatarApiModule_ProvideDownloadListenerFactory(
            DownloadUserAvatarApiModule module) {
        // The assert is skipped when assertions are off, so a null module would first show up in
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpBaseListener get() {
        // A null listener in the module ends here with a NullPointerException carrying this text.
        return Preconditions.checkNotNull(
                module.provideDownloadListener(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpBaseListener> create(DownloadUserAvatarApiModule module) {
        return new DownloadUserAvatarApiModule_ProvideDownloadListenerFactory(module);
    }
}
