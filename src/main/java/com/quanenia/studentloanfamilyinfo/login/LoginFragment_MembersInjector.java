/*
 * Assigns LoginFragment's presenter field from its provider each time a fragment is injected,
 * taking a new value per call. A null fragment is rejected with a NullPointerException before the
 * provider is asked. The field must stay visible to this package for the assignment to compile.
 */
package com.quanenia.studentloanfamilyinfo.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
