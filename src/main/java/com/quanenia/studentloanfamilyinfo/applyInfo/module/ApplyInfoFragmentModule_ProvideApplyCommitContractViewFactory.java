/*
 * Wraps ApplyInfoFragmentModule.provideApplyCommitContractView as a Factory of
 * ApplyInfoContract.View, which the component passes to the presenter factory. Each get call
 * returns the module's stored view and rejects null, so a module built with a null view fails on
 * first use.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyInfoFragmentModule_ProvideApplyCommitContractViewFactory
        implements Factory<ApplyInfoContract.View> {
    private final ApplyInfoFragmentModule module;

    public ApplyInfoFragmentModule_ProvideApplyCommitContractViewFactory(ApplyInfoFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ApplyInfoContract.View get() {
        // Throws NullPointerException with this message when the view is null, because the
        // provider method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideApplyCommitContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called once in initialize; it only wraps the module without reading the view.
     */
    public static Factory<ApplyInfoContract.View> create(ApplyInfoFragmentModule module) {
        return new ApplyInfoFragmentModule_ProvideApplyCommitContractViewFactory(module);
    }
}
