/*
 * Wraps SysMsgFragmentModule.provideSysMsgContractNoticeView in Dagger's Factory interface, so the
 * system-message view can be injected into objects the component builds.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.studentloanfamilyinfo.message.sys.SysContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SysMsgFragmentModule_ProvideSysMsgContractNoticeViewFactory
    implements Factory<SysContract.View> {
  private final SysMsgFragmentModule module;

  public SysMsgFragmentModule_ProvideSysMsgContractNoticeViewFactory(SysMsgFragmentModule module) {
    // This check is evaluated only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SysContract.View get() {
    // Returns the module's stored view on each call. Since the module always hands back the same
    // field, every call yields one instance; a null view makes checkNotNull throw a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSysMsgContractNoticeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SysContract.View> create(SysMsgFragmentModule module) {
    return new SysMsgFragmentModule_ProvideSysMsgContractNoticeViewFactory(module);
  }
}
