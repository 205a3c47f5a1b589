/*
 * Dagger Factory that serves the "cust/check" HttpBaseListener by calling
 * checkTelHttpBaseListener() on its module at each get(); create() is a static shortcut for the
 * constructor.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckTelApiModule_CheckTelHttpBaseListenerFactory
    implements Factory<HttpBaseListener> {
  private final CheckTelApiModule module;

  public CheckTelApiModule_CheckTelHttpBaseListenerFactory(CheckTelApiModule module) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null module surfaces
    // later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    return Preconditions.checkNotNull(
        module.checkTelHttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpBaseListener> create(CheckTelApiModule module) {
    return new CheckTelApiModule_CheckTelHttpBaseListenerFactory(module);
  }
}
