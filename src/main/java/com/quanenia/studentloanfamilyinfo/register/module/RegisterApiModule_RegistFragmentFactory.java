/*
 * Dagger Factory that obtains the "register" fragment from RegisterApiModule.registFragment() on
 * every get(), without caching the result.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterApiModule_RegistFragmentFactory implements Factory<BaseFragmentF> {
  private final RegisterApiModule module;

  public RegisterApiModule_RegistFragmentFactory(RegisterApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    // A null return is turned into a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.registFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentF> create(RegisterApiModule module) {
    return new RegisterApiModule_RegistFragmentFactory(module);
  }
}
