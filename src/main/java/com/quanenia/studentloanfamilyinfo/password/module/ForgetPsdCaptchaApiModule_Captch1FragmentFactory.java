/*
 * Adapts captch1Fragment to the Factory interface: get() delegates to the module on every call
 * without caching and turns a null return into a NullPointerException, while create() is a static
 * shortcut for the constructor.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPsdCaptchaApiModule_Captch1FragmentFactory implements Factory<BaseFragmentF> {
    private final ForgetPsdCaptchaApiModule module;

    public ForgetPsdCaptchaApiModule_Captch1FragmentFactory(ForgetPsdCaptchaApiModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseFragmentF get() {
        return Preconditions.checkNotNull(
                module.captch1Fragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseFragmentF> create(ForgetPsdCaptchaApiModule module) {
        return new ForgetPsdCaptchaApiModule_Captch1FragmentFactory(module);
    }
}
