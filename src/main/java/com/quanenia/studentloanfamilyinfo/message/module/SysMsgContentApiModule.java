/*
 * Supplies the listener and fragment given at construction under the "notice" qualifier. Injection
 * points that name "notice" receive these, kept apart from the "notice/list" and message bindings
 * of the same types.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module public class SysMsgContentApiModule extends AbstractApiModule {

  /**
   * Both arguments are stored by AbstractApiModule, and the two providers below read them back.
   */
  public SysMsgContentApiModule(HttpBaseListener baseListener, BaseFragmentForApp baseFragmentF) {
    super(baseListener, baseFragmentF);
  }

  /**
   * Returns the listener stored by the superclass, the same one on every call.
   */
  @Provides @Named("notice") public HttpBaseListener sysMsgContentHttpBaseListener() {
    return baseListener;
  }

  @Provides @Named("notice") public BaseFragmentF sysMsgContentFragment() {
    return baseFragmentF;
  }
}
