/*
 * Supplies a listener and a fragment, both passed in at construction, to a Dagger graph under the
 * "message/list" qualifier. Any injection point that asks for either type with that name gets
 * these same objects.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class PersonMsgApiModule extends AbstractApiModule {

  public PersonMsgApiModule(HttpBaseListener baseListener, BaseFragmentForApp baseFragmentF) {
    super(baseListener, baseFragmentF);
  }

  /**
   * Returns the listener stored by the superclass constructor, so every request for it yields the
   * one instance.
   */
  @Provides @Named("message/list") public HttpBaseListener personalMsgHttpBaseListener() {
    return baseListener;
  }

  @Provides @Named("message/list") public BaseFragmentF personalMsgFragment() {
    return baseFragmentF;
  }
}
