/*
 * Returns the login view kept by a LoginFragmentModule each time get is called. The module stores
 * the view without checking it, so a null view is caught only here, where checkNotNull throws with
 * the message shown.
 */
package com.quanenia.studentloanfamilyinfo.login.module;

import com.quanenia.studentloanfamilyinfo.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentModule_ProvideLoginContractViewFactory
    implements Factory<LoginContract.View> {
  private final LoginFragmentModule module;

  public LoginFragmentModule_ProvideLoginContractViewFactory(LoginFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLoginContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginFragmentModule module) {
    return new LoginFragmentModule_ProvideLoginContractViewFactory(module);
  }
}
