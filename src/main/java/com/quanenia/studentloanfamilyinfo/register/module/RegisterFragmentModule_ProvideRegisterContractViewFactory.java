/*
 * Dagger Factory that supplies RegisterContract.View from RegisterFragmentModule; each get() calls
 * provideRegisterContractView() again, so it returns whatever view the module was built with.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.studentloanfamilyinfo.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterFragmentModule_ProvideRegisterContractViewFactory
    implements Factory<RegisterContract.View> {
  private final RegisterFragmentModule module;

  public RegisterFragmentModule_ProvideRegisterContractViewFactory(
      RegisterFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // If the module was built with a null view, this throws NullPointerException at injection time
    // rather than handing out null.
    return Preconditions.checkNotNull(
        module.provideRegisterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterFragmentModule module) {
    return new RegisterFragmentModule_ProvideRegisterContractViewFactory(module);
  }
}
