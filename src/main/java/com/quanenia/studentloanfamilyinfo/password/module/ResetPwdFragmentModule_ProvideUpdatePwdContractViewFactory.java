/*
 * Exposes provideUpdatePwdContractView as a Factory: every get() goes back to the module,
 * returning the same view object each time, and Preconditions.checkNotNull throws a
 * NullPointerException if the module was built with a null view.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.studentloanfamilyinfo.password.UpdateLoginPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPwdFragmentModule_ProvideUpdatePwdContractViewFactory
        implements Factory<UpdateLoginPasswordContract.View> {
    private final ResetPwdFragmentModule module;

    public ResetPwdFragmentModule_ProvideUpdatePwdContractViewFactory(ResetPwdFragmentModule module) {
        // Enforced only with assertions enabled; otherwise a null module fails at the first get()
        // call.
        assert module != null;
        this.module = module;
    }

    @Override
    public UpdateLoginPasswordContract.View get() {
        return Preconditions.checkNotNull(
                module.provideUpdatePwdContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdateLoginPasswordContract.View> create(ResetPwdFragmentModule module) {
        return new ResetPwdFragmentModule_ProvideUpdatePwdContractViewFactory(module);
    }
}
