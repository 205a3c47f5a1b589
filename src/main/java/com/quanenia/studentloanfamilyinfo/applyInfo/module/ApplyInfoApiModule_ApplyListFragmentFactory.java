/*
 * Wraps ApplyInfoApiModule.applyListFragment as a Factory of BaseFragmentF so the component can
 * pass it as a provider. Each get call asks the module again and rejects a null result.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyInfoApiModule_ApplyListFragmentFactory implements Factory<BaseFragmentF> {
    private final ApplyInfoApiModule module;

    public ApplyInfoApiModule_ApplyListFragmentFactory(ApplyInfoApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseFragmentF get() {
        // Throws NullPointerException with this message when the module returns null, because the
        // provider method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.applyListFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by the component's initialize; it only wraps the module and does not call it yet.
     */
    public static Factory<BaseFragmentF> create(ApplyInfoApiModule module) {
        return new ApplyInfoApiModule_ApplyListFragmentFactory(module);
    }
}
