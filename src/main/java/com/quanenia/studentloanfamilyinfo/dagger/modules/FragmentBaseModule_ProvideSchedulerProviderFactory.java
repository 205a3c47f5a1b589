/*
 * Supplies the BaseSchedulerProvider that a FragmentBaseModule provides, asking the module anew on
 * each get with no caching of its own. A null from the module becomes a NullPointerException with
 * the given message, so callers never receive a missing scheduler provider.
 */
package com.quanenia.studentloanfamilyinfo.dagger.modules;

import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentBaseModule_ProvideSchedulerProviderFactory
        implements Factory<BaseSchedulerProvider> {
  private final FragmentBaseModule module;

  public FragmentBaseModule_ProvideSchedulerProviderFactory(FragmentBaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(FragmentBaseModule module) {
    return new FragmentBaseModule_ProvideSchedulerProviderFactory(module);
  }
}
