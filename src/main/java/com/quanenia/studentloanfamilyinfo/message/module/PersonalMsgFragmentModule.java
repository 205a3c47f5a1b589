/*
 * Extends the fragment base module with one extra binding: the MessageContract.View given at
 * construction. Because that binding has no qualifier, every unqualified request for
 * MessageContract.View in the graph receives this instance.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.message.MessageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalMsgFragmentModule extends FragmentBaseModule {

  /**
   * Set once in the constructor and returned unchanged by the provider below.
   */
  private MessageContract.View mMsgView;

  public PersonalMsgFragmentModule(BaseFragmentForApp baseFragmentF, MessageContract.View mMsgView) {
    // The fragment goes to FragmentBaseModule, and the view stays here.
    super(baseFragmentF);
    this.mMsgView = mMsgView;
  }

  @Provides public MessageContract.View providPersonalMsgContractNoticeView() {
    return mMsgView;
  }
}
