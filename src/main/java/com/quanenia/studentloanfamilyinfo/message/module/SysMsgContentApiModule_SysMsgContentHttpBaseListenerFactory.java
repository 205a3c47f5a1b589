/*
 * Adapts SysMsgContentApiModule.sysMsgContentHttpBaseListener to Dagger's Factory interface, so a
 * component can obtain the "notice"-qualified listener at injection time.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SysMsgContentApiModule_SysMsgContentHttpBaseListenerFactory
    implements Factory<HttpBaseListener> {
  private final SysMsgContentApiModule module;

  public SysMsgContentApiModule_SysMsgContentHttpBaseListenerFactory(
      SysMsgContentApiModule module) {
    // This guard runs only under assertions; otherwise a null module fails when get is first
    // called.
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    // Calls the module on each call; a null result makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        module.sysMsgContentHttpBaseListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpBaseListener> create(SysMsgContentApiModule module) {
    return new SysMsgContentApiModule_SysMsgContentHttpBaseListenerFactory(module);
  }
}
