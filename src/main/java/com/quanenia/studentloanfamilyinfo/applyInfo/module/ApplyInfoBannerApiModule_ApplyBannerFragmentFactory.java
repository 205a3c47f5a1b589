/*
 * Wraps ApplyInfoBannerApiModule.applyBannerFragment as a Factory of BaseFragmentF, which the
 * component passes to the banner API factory. Each get call asks the module again and rejects a
 * null result.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyInfoBannerApiModule_ApplyBannerFragmentFactory implements Factory<BaseFragmentF> {
    private final ApplyInfoBannerApiModule module;

    public ApplyInfoBannerApiModule_ApplyBannerFragmentFactory(ApplyInfoBannerApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseFragmentF get() {
        // A null fragment from the module raises NullPointerException with this message, since the
        // provider method is not @Nullable.
        return Preconditions.checkNotNull(
                module.applyBannerFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called once in initialize; it only stores the module.
     */
    public static Factory<BaseFragmentF> create(ApplyInfoBannerApiModule module) {
        return new ApplyInfoBannerApiModule_ApplyBannerFragmentFactory(module);
    }
}
