/*
 * Dagger Factory over CheckTelApiModule for the "cust/check" fragment; each get() delegates to
 * checkTelFragment() and keeps no cached copy.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckTelApiModule_CheckTelFragmentFactory implements Factory<BaseFragmentF> {
  private final CheckTelApiModule module;

  public CheckTelApiModule_CheckTelFragmentFactory(CheckTelApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    // Throws NullPointerException with the given message when the module yields null, so consumers
    // never receive a null fragment.
    return Preconditions.checkNotNull(
        module.checkTelFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentF> create(CheckTelApiModule module) {
    return new CheckTelApiModule_CheckTelFragmentFactory(module);
  }
}
