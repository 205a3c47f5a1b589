/*
 * Dagger factory that supplies the "assessment" HttpBaseListener by asking the API module on every
 * get, so it returns whatever the module holds at that moment.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessInfoApiModule_AssessListHttpBaseListenerFactory
    implements Factory<HttpBaseListener> {
  private final AssessInfoApiModule module;

  public AssessInfoApiModule_AssessListHttpBaseListenerFactory(AssessInfoApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    // Turns a null listener into a NullPointerException when it is requested, rather than when the
    // module was built.
    return Preconditions.checkNotNull(
        module.assessListHttpBaseListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses while wiring its providers.
   */
  public static Factory<HttpBaseListener> create(AssessInfoApiModule module) {
    return new AssessInfoApiModule_AssessListHttpBaseListenerFactory(module);
  }
}
