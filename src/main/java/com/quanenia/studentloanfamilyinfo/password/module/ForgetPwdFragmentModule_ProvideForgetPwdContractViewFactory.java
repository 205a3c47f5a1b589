/*
 * Bridges provideForgetPwdContractView to a Factory: get() reads the module's stored view on each
 * call, so it returns whatever object the module was constructed with, and a null view fails fast
 * with a NullPointerException rather than being injected.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdFragmentModule_ProvideForgetPwdContractViewFactory
        implements Factory<ForgetPasswordContract.View> {
    private final ForgetPwdFragmentModule module;

    public ForgetPwdFragmentModule_ProvideForgetPwdContractViewFactory(ForgetPwdFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ForgetPasswordContract.View get() {
        // The message states the rule enforced here: the provider method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideForgetPwdContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgetPasswordContract.View> create(ForgetPwdFragmentModule module) {
        return new ForgetPwdFragmentModule_ProvideForgetPwdContractViewFactory(module);
    }
}
