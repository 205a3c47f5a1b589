/*
 * Produces the "register" HttpBaseListener for Dagger by asking
 * RegisterApiModule.registHttpBaseListener() at each get(); create() is a static wrapper around
 * the constructor.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterApiModule_RegistHttpBaseListenerFactory
    implements Factory<HttpBaseListener> {
  private final RegisterApiModule module;

  public RegisterApiModule_RegistHttpBaseListenerFactory(RegisterApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    // A null from the module stops injection here with a NullPointerException that names the
    // non-@Nullable provider rule.
    return Preconditions.checkNotNull(
        module.registHttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpBaseListener> create(RegisterApiModule module) {
    return new RegisterApiModule_RegistHttpBaseListenerFactory(module);
  }
}
