/*
 * Wraps PersonMsgApiModule.personalMsgFragment in Dagger's Factory interface, so a component can
 * fetch the "message/list" fragment whenever it needs one.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonMsgApiModule_PersonalMsgFragmentFactory implements Factory<BaseFragmentF> {
  private final PersonMsgApiModule module;

  public PersonMsgApiModule_PersonalMsgFragmentFactory(PersonMsgApiModule module) {
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    // Calls the module on every get, with no caching here; if the module returns null,
    // checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.personalMsgFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentF> create(PersonMsgApiModule module) {
    return new PersonMsgApiModule_PersonalMsgFragmentFactory(module);
  }
}
