/*
 * Wraps forgetPsdHttpBaseListener as a Factory; each get() asks the module again, so the result is
 * the same listener object the module was built with, and a null from the module becomes a
 * NullPointerException carrying the shown message.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPsdApiModule_ForgetPsdHttpBaseListenerFactory implements Factory<HttpBaseListener> {
    private final ForgetPsdApiModule module;

    public ForgetPsdApiModule_ForgetPsdHttpBaseListenerFactory(ForgetPsdApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpBaseListener get() {
        return Preconditions.checkNotNull(
                module.forgetPsdHttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpBaseListener> create(ForgetPsdApiModule module) {
        return new ForgetPsdApiModule_ForgetPsdHttpBaseListenerFactory(module);
    }
}
