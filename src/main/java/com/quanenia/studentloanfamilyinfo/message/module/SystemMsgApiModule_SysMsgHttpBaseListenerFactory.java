/*
 * Adapts SystemMsgApiModule.sysMsgHttpBaseListener to Dagger's Factory interface, so a component
 * can hand out the "notice/list" listener at injection time.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMsgApiModule_SysMsgHttpBaseListenerFactory
    implements Factory<HttpBaseListener> {
  private final SystemMsgApiModule module;

  public SystemMsgApiModule_SysMsgHttpBaseListenerFactory(SystemMsgApiModule module) {
    // This guard runs only under assertions, so a null module otherwise surfaces in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    // Delegates on every call; a null listener makes checkNotNull throw a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.sysMsgHttpBaseListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpBaseListener> create(SystemMsgApiModule module) {
    return new SystemMsgApiModule_SysMsgHttpBaseListenerFactory(module);
  }
}
