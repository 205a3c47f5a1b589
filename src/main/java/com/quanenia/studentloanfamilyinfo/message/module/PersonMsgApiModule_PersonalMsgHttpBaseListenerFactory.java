/*
 * Wraps PersonMsgApiModule.personalMsgHttpBaseListener in Dagger's Factory interface, so a
 * component can fetch the "message/list" listener on demand.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonMsgApiModule_PersonalMsgHttpBaseListenerFactory
    implements Factory<HttpBaseListener> {
  private final PersonMsgApiModule module;

  public PersonMsgApiModule_PersonalMsgHttpBaseListenerFactory(PersonMsgApiModule module) {
    // This guard runs only when assertions are enabled, so a null module can otherwise go
    // unnoticed until get is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpBaseListener get() {
    // Delegates on each call; a null listener makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        module.personalMsgHttpBaseListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpBaseListener> create(PersonMsgApiModule module) {
    return new PersonMsgApiModule_PersonalMsgHttpBaseListenerFactory(module);
  }
}
