/*
 * Wraps ApplyInfoCommitApiModule.applyCommitFragment as a Factory of BaseFragmentF, which the
 * component passes to the commit API factory. Each get call asks the module again and rejects a
 * null result.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyInfoCommitApiModule_ApplyCommitFragmentFactory implements Factory<BaseFragmentF> {
    private final ApplyInfoCommitApiModule module;

    public ApplyInfoCommitApiModule_ApplyCommitFragmentFactory(ApplyInfoCommitApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseFragmentF get() {
        // A null fragment from the module raises NullPointerException with this message, since the
        // provider method is not @Nullable.
        return Preconditions.checkNotNull(
                module.applyCommitFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called once in initialize; it only stores the module.
     */
    public static Factory<BaseFragmentF> create(ApplyInfoCommitApiModule module) {
        return new ApplyInfoCommitApiModule_ApplyCommitFragmentFactory(module);
    }
}
