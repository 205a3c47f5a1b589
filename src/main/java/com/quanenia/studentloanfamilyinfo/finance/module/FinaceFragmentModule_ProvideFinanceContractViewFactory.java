/*
 * Returns, on each get, the FinanceContract.View stored in a FinaceFragmentModule. The module
 * accepts the view without a check, so a null view surfaces only here, as a NullPointerException
 * with the message shown, when something first asks for the view.
 */
package com.quanenia.studentloanfamilyinfo.finance.module;

import com.quanenia.studentloanfamilyinfo.finance.FinanceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinaceFragmentModule_ProvideFinanceContractViewFactory
    implements Factory<FinanceContract.View> {
  private final FinaceFragmentModule module;

  public FinaceFragmentModule_ProvideFinanceContractViewFactory(FinaceFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FinanceContract.View get() {
    return Preconditions.checkNotNull(
        module.provideFinanceContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinanceContract.View> create(FinaceFragmentModule module) {
    return new FinaceFragmentModule_ProvideFinanceContractViewFactory(module);
  }
}
