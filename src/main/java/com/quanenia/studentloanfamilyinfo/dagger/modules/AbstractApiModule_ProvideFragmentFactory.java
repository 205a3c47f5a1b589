/*
 * Dagger factory for the BaseFragmentF binding. Each get() asks the module again, with no caching,
 * and a null from provideFragment raises a NullPointerException carrying the message below. The
 * constructor assert only fires when assertions are enabled.
 */
package com.quanenia.studentloanfamilyinfo.dagger.modules;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbstractApiModule_ProvideFragmentFactory<T>
        implements Factory<BaseFragmentF> {
  private final AbstractApiModule<T> module;

  public AbstractApiModule_ProvideFragmentFactory(AbstractApiModule<T> module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    return Preconditions.checkNotNull(
        module.provideFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static <T> Factory<BaseFragmentF> create(AbstractApiModule<T> module) {
    return new AbstractApiModule_ProvideFragmentFactory<T>(module);
  }
}
