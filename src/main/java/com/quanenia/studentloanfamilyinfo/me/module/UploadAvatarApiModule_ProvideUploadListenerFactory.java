/*
 * Dagger factory for the "upload" listener: each get() reads it from the UploadAvatarApiModule and
 * refuses null. No caching happens here; the module returns the same stored listener on every
 * call.
 */
package com.quanenia.studentloanfamilyinfo.me.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadAvatarApiModule_ProvideUploadListenerFactory
        implements Factory<HttpBaseListener> {
    private final UploadAvatarApiModule module;

    public UploadAvatarApiModule_ProvideUploadListenerFactory(
            UploadAvatarApiModule module) {
        // With assertions disabled this line does nothing, so a null module would only fail once
        // get() runs.
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpBaseListener get() {
        // This is the point where a missing listener is caught, as a NullPointerException with
        // this text.
        return Preconditions.checkNotNull(
                module.provideUploadListener(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpBaseListener> create(UploadAvatarApiModule module) {
        return new UploadAvatarApiModule_ProvideUploadListenerFactory(module);
    }
}
