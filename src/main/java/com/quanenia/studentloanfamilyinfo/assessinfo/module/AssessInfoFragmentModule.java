/*
 * Dagger module for the AssessInfo page. It keeps the contract view given at construction and
 * offers it for injection, while the fragment goes to its FragmentBaseModule superclass.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo.module;

import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoContract;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;

import dagger.Provides;

/**
 * 主要为AssessInfo页面提供生成类
 * */
@dagger.Module
public class AssessInfoFragmentModule extends FragmentBaseModule {

  /**
   * Assigned only in the constructor, so every request returns this same view instance.
   */
  private AssessInfoContract.View mView;

  public AssessInfoFragmentModule(BaseFragmentForApp fragment, AssessInfoContract.View view) {
    super(fragment);
    mView = view;
  }

  /**
   * Supplies the AssessInfo view passed to the constructor.
   */
  @Provides
  public AssessInfoContract.View provideAssessInfoContractView() {
    return mView;
  }
}
