/*
 * Adapts captch1HttpBaseListener to a Factory; since the module returns its stored field, repeated
 * get() calls yield the same listener instance, and Preconditions.checkNotNull throws with the
 * shown message if that field is null.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPsdCaptchaApiModule_Captch1HttpBaseListenerFactory implements Factory<HttpBaseListener> {
    private final ForgetPsdCaptchaApiModule module;

    public ForgetPsdCaptchaApiModule_Captch1HttpBaseListenerFactory(ForgetPsdCaptchaApiModule module) {
        // Assertions are off by default, so a null module would instead fail at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpBaseListener get() {
        return Preconditions.checkNotNull(
                module.captch1HttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpBaseListener> create(ForgetPsdCaptchaApiModule module) {
        return new ForgetPsdCaptchaApiModule_Captch1HttpBaseListenerFactory(module);
    }
}
