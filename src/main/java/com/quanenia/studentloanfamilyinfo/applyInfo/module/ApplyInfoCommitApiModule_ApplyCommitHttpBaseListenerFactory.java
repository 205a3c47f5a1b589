/*
 * Wraps ApplyInfoCommitApiModule.applyCommitHttpBaseListener as a Factory of HttpBaseListener,
 * which the component hands to the commit API factory together with the commit fragment provider.
 * Each get call asks the module again and rejects a null result.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyInfoCommitApiModule_ApplyCommitHttpBaseListenerFactory
        implements Factory<HttpBaseListener> {
    private final ApplyInfoCommitApiModule module;

    public ApplyInfoCommitApiModule_ApplyCommitHttpBaseListenerFactory(ApplyInfoCommitApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpBaseListener get() {
        // A null listener from the module raises NullPointerException here, because the provider
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.applyCommitHttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called once in initialize; the module is not asked for a listener until get runs.
     */
    public static Factory<HttpBaseListener> create(ApplyInfoCommitApiModule module) {
        return new ApplyInfoCommitApiModule_ApplyCommitHttpBaseListenerFactory(module);
    }
}
