/*
 * Adapts CaptchaApiModule into a Dagger Factory for the captcha HttpBaseListener; get() asks the
 * module anew each time, and create() is the static entry that builds one.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptchaApiModule_CaptchHttpBaseListenerFactory
    implements Factory<HttpBaseListener> {
  private final CaptchaApiModule module;

  public CaptchaApiModule_CaptchHttpBaseListenerFactory(CaptchaApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    // Fails fast with a NullPointerException if captchHttpBaseListener() returns null.
    return Preconditions.checkNotNull(
        module.captchHttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpBaseListener> create(CaptchaApiModule module) {
    return new CaptchaApiModule_CaptchHttpBaseListenerFactory(module);
  }
}
