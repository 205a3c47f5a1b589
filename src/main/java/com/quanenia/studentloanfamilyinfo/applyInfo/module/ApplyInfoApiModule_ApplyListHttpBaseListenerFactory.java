/*
 * Wraps ApplyInfoApiModule.applyListHttpBaseListener as a Factory of HttpBaseListener, which the
 * component passes to the list API factory. Each get call asks the module again and rejects a null
 * result.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyInfoApiModule_ApplyListHttpBaseListenerFactory implements Factory<HttpBaseListener> {
    private final ApplyInfoApiModule module;

    public ApplyInfoApiModule_ApplyListHttpBaseListenerFactory(ApplyInfoApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpBaseListener get() {
        // A null listener from the module raises NullPointerException here, since the provider
        // method is not @Nullable.
        return Preconditions.checkNotNull(
                module.applyListHttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point called in initialize; no listener is read until get runs.
     */
    public static Factory<HttpBaseListener> create(ApplyInfoApiModule module) {
        return new ApplyInfoApiModule_ApplyListHttpBaseListenerFactory(module);
    }
}
