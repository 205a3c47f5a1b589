/*
 * Turns PersonMsgContentApiModule.personalMsgFragment into a Dagger Factory, so the
 * "message"-qualified fragment can be requested lazily.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.common.fragment.BaseFragmentF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonMsgContentApiModule_PersonalMsgFragmentFactory
    implements Factory<BaseFragmentF> {
  private final PersonMsgContentApiModule module;

  public PersonMsgContentApiModule_PersonalMsgFragmentFactory(PersonMsgContentApiModule module) {
    // This check applies only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragmentF get() {
    // Calls the module each time get runs, without caching; if the module gives back null,
    // checkNotNull throws a NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.personalMsgFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragmentF> create(PersonMsgContentApiModule module) {
    return new PersonMsgContentApiModule_PersonalMsgFragmentFactory(module);
  }
}
