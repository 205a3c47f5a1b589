/*
 * Dagger factory that supplies the AssessInfo contract view from the fragment module. Each get
 * calls provideAssessInfoContractView again, which returns the single view that module holds.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo.module;

import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessInfoFragmentModule_ProvideAssessInfoContractViewFactory
    implements Factory<AssessInfoContract.View> {
  private final AssessInfoFragmentModule module;

  public AssessInfoFragmentModule_ProvideAssessInfoContractViewFactory(
      AssessInfoFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssessInfoContract.View get() {
    // A module built with a null view fails here with a NullPointerException when the view is
    // first requested, not when the module was constructed.
    return Preconditions.checkNotNull(
        module.provideAssessInfoContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component's initialize step.
   */
  public static Factory<AssessInfoContract.View> create(AssessInfoFragmentModule module) {
    return new AssessInfoFragmentModule_ProvideAssessInfoContractViewFactory(module);
  }
}
