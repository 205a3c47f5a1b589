/*
 * Fills the fragment's package-private pwdPresenter field from a Dagger Provider. injectMembers
 * throws NullPointerException for a null fragment and otherwise calls get() once per injection.
 * The static injectPwdPresenter makes the same assignment without the null check.
 */
package com.quanenia.studentloanfamilyinfo.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<UpdateLoginPwdPresenter> pwdPresenterProvider;

  public ResetPasswordFragment_MembersInjector(Provider<UpdateLoginPwdPresenter> pwdPresenterProvider) {
    assert pwdPresenterProvider != null;
    this.pwdPresenterProvider = pwdPresenterProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(Provider<UpdateLoginPwdPresenter> pwdPresenterProvider) {
    return new ResetPasswordFragment_MembersInjector(pwdPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field's value comes from this provider's get(), which runs anew on each injection.
    instance.pwdPresenter = pwdPresenterProvider.get();
  }

  public static void injectPwdPresenter(
      ResetPasswordFragment instance, Provider<UpdateLoginPwdPresenter> pwdPresenterProvider) {
    instance.pwdPresenter = pwdPresenterProvider.get();
  }
}
