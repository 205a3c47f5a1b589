/*
 * Wraps MoreFragmentModule.provideLogOutContractView in a Factory so the component can request the
 * logout view on demand.
 */
package com.quanenia.studentloanfamilyinfo.more.module;

import com.quanenia.studentloanfamilyinfo.more.LogOutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreFragmentModule_ProvideLogOutContractViewFactory
    implements Factory<LogOutContract.View> {
  private final MoreFragmentModule module;

  public MoreFragmentModule_ProvideLogOutContractViewFactory(MoreFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LogOutContract.View get() {
    // A null view stored in the module fails here with NullPointerException, because the provider
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideLogOutContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogOutContract.View> create(MoreFragmentModule module) {
    return new MoreFragmentModule_ProvideLogOutContractViewFactory(module);
  }
}
