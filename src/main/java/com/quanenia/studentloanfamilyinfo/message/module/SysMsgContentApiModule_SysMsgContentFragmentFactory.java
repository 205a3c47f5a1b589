/*
 * Adapts SysMsgContentApiModule.sysMsgContentFragment to Dagger's Factory interface, so the
 * "notice"-qualified fragment can be fetched on demand.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SysMsgContentApiModule_SysMsgContentFragmentFactory
    implements Factory<BaseFragmentF> {
  private final SysMsgContentApiModule module;

  public SysMsgContentApiModule_SysMsgContentFragmentFactory(SysMsgContentApiModule module) {
    // This check is active only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    // Delegates on every get, with no caching; if the module returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.sysMsgContentFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentF> create(SysMsgContentApiModule module) {
    return new SysMsgContentApiModule_SysMsgContentFragmentFactory(module);
  }
}
