/*
 * Wraps CaptchaApiModule as a Dagger Factory so that each get() call fetches the captcha fragment
 * from the module's captchFragment().
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptchaApiModule_CaptchFragmentFactory implements Factory<BaseFragmentF> {
  private final CaptchaApiModule module;

  public CaptchaApiModule_CaptchFragmentFactory(CaptchaApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // since the provider is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.captchFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentF> create(CaptchaApiModule module) {
    return new CaptchaApiModule_CaptchFragmentFactory(module);
  }
}
