/*
 * Adapts SystemMsgApiModule.sysMsgFragment to Dagger's Factory interface, so the "notice/list"
 * fragment can be supplied on demand.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMsgApiModule_SysMsgFragmentFactory
    implements Factory<BaseFragmentF> {
  private final SystemMsgApiModule module;

  public SystemMsgApiModule_SysMsgFragmentFactory(SystemMsgApiModule module) {
    // This check is active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    // Delegates on each get, with no caching; if the module returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.sysMsgFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentF> create(SystemMsgApiModule module) {
    return new SystemMsgApiModule_SysMsgFragmentFactory(module);
  }
}
