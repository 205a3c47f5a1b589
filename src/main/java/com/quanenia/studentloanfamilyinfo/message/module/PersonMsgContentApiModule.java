/*
 * Supplies the listener and fragment given at construction under the "message" qualifier. Dagger
 * can then tell them apart from the same types bound under other names, such as "message/list" or
 * "notice".
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module public class PersonMsgContentApiModule extends AbstractApiModule {

  /**
   * Both arguments go to AbstractApiModule, and the provider methods below read them back from
   * there.
   */
  public PersonMsgContentApiModule(HttpBaseListener baseListener, BaseFragmentForApp baseFragmentF) {
    super(baseListener, baseFragmentF);
  }

  /**
   * Returns the listener the superclass stored, the same one on every call.
   */
  @Provides @Named("message") public HttpBaseListener personalMsgHttpBaseListener() {
    return baseListener;
  }

  @Provides @Named("message") public BaseFragmentF personalMsgFragment() {
    return baseFragmentF;
  }
}
