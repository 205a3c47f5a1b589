/*
 * Wraps ApplyInfoBannerApiModule.applyBannerHttpBaseListener as a Factory of HttpBaseListener,
 * which the component hands to the banner API factory together with the banner fragment provider.
 * Each get call asks the module again and rejects a null result.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyInfoBannerApiModule_ApplyBannerHttpBaseListenerFactory
        implements Factory<HttpBaseListener> {
    private final ApplyInfoBannerApiModule module;

    public ApplyInfoBannerApiModule_ApplyBannerHttpBaseListenerFactory(ApplyInfoBannerApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpBaseListener get() {
        // A null listener from the module raises NullPointerException here, because the provider
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.applyBannerHttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called once in initialize; the module is not asked for a listener until get runs.
     */
    public static Factory<HttpBaseListener> create(ApplyInfoBannerApiModule module) {
        return new ApplyInfoBannerApiModule_ApplyBannerHttpBaseListenerFactory(module);
    }
}
