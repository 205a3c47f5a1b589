/*
 * Turns PersonMsgContentApiModule.personalMsgHttpBaseListener into a Dagger Factory. This lets a
 * component pull the "message"-qualified listener whenever it is injected.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonMsgContentApiModule_PersonalMsgHttpBaseListenerFactory
    implements Factory<HttpBaseListener> {
  private final PersonMsgContentApiModule module;

  public PersonMsgContentApiModule_PersonalMsgHttpBaseListenerFactory(
      PersonMsgContentApiModule module) {
    // This guard is active only with assertions enabled; without them a null module fails later,
    // inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    // Delegates on every call; a null from the module makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.personalMsgHttpBaseListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpBaseListener> create(PersonMsgContentApiModule module) {
    return new PersonMsgContentApiModule_PersonalMsgHttpBaseListenerFactory(module);
  }
}
