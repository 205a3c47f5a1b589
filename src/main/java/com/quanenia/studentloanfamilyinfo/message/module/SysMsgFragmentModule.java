/*
 * Extends the fragment base module with an unqualified binding for SysContract.View, taken from
 * the constructor. Any unqualified request for that view in the graph gets this one instance.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.message.sys.SysContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SysMsgFragmentModule extends FragmentBaseModule {

  /**
   * Assigned once in the constructor and handed out unchanged by the provider.
   */
  private SysContract.View mMsgView;

  public SysMsgFragmentModule(BaseFragmentForApp baseFragmentF, SysContract.View mMsgView) {
    // The fragment goes to FragmentBaseModule, and only the view is kept here.
    super(baseFragmentF);
    this.mMsgView = mMsgView;
  }

  @Provides public SysContract.View provideSysMsgContractNoticeView() {
    return mMsgView;
  }
}
