/*
 * Wraps PersonalMsgFragmentModule.providPersonalMsgContractNoticeView in Dagger's Factory
 * interface, so the message view can be injected into whatever the component builds.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.studentloanfamilyinfo.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalMsgFragmentModule_ProvidPersonalMsgContractNoticeViewFactory
    implements Factory<MessageContract.View> {
  private final PersonalMsgFragmentModule module;

  public PersonalMsgFragmentModule_ProvidPersonalMsgContractNoticeViewFactory(
      PersonalMsgFragmentModule module) {
    // This check is evaluated only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // Reads the module's stored view on each call, without caching here. Since the module always
    // returns the same field, repeated calls yield one instance, and a null view makes
    // checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        module.providPersonalMsgContractNoticeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(PersonalMsgFragmentModule module) {
    return new PersonalMsgFragmentModule_ProvidPersonalMsgContractNoticeViewFactory(module);
  }
}
