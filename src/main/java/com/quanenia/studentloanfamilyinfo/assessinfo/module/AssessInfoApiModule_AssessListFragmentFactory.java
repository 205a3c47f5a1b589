/*
 * Dagger factory that supplies the "assessment" BaseFragmentF by calling the API module's
 * assessListFragment on every get, with no caching.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessInfoApiModule_AssessListFragmentFactory implements Factory<BaseFragmentF> {
  private final AssessInfoApiModule module;

  public AssessInfoApiModule_AssessListFragmentFactory(AssessInfoApiModule module) {
    // Checked only when assertions are enabled; otherwise a null module shows up later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    // A null from the module ends in a NullPointerException carrying this message, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.assessListFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentF> create(AssessInfoApiModule module) {
    return new AssessInfoApiModule_AssessListFragmentFactory(module);
  }
}
