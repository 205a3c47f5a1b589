/*
 * Factory for FragmentBaseModule's fragment binding. get() calls provideBaseFragmentForApp on
 * every request and turns a null fragment into a NullPointerException, so the module must be built
 * with a non-null fragment before injection.
 */
package com.quanenia.studentloanfamilyinfo.dagger.modules;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentBaseModule_ProvideBaseFragmentForAppFactory
        implements Factory<BaseFragmentForApp> {
  private final FragmentBaseModule module;

  public FragmentBaseModule_ProvideBaseFragmentForAppFactory(FragmentBaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentForApp get() {
    return Preconditions.checkNotNull(
        module.provideBaseFragmentForApp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentForApp> create(FragmentBaseModule module) {
    return new FragmentBaseModule_ProvideBaseFragmentForAppFactory(module);
  }
}
