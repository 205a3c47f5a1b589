/*
 * Wraps the module's forgetPsdFragment provider as a Factory: get() asks the module on every call
 * and turns a null result into a NullPointerException, so consumers never receive null.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPsdApiModule_ForgetPsdFragmentFactory implements Factory<BaseFragmentF> {
    private final ForgetPsdApiModule module;

    public ForgetPsdApiModule_ForgetPsdFragmentFactory(ForgetPsdApiModule module) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null module
        // surfaces later as an exception inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseFragmentF get() {
        return Preconditions.checkNotNull(
                module.forgetPsdFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseFragmentF> create(ForgetPsdApiModule module) {
        return new ForgetPsdApiModule_ForgetPsdFragmentFactory(module);
    }
}
