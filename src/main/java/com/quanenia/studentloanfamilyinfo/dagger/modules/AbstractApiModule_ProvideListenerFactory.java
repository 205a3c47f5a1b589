/*
 * Dagger factory for the HttpBaseListener binding. get() calls provideListener on every request
 * without caching and throws a NullPointerException on null. The binding is a raw type, so T is
 * not checked where the listener is injected.
 */
package com.quanenia.studentloanfamilyinfo.dagger.modules;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbstractApiModule_ProvideListenerFactory<T>
        implements Factory<HttpBaseListener> {
  private final AbstractApiModule<T> module;

  public AbstractApiModule_ProvideListenerFactory(AbstractApiModule<T> module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    return Preconditions.checkNotNull(
        module.provideListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static <T> Factory<HttpBaseListener> create(AbstractApiModule<T> module) {
    return new AbstractApiModule_ProvideListenerFactory<T>(module);
  }
}
