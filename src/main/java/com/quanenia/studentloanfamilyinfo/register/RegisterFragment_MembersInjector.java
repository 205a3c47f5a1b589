/*
 * Supplies RegisterFragment's presenter after the fragment is constructed. injectMembers rejects a
 * null fragment with a NullPointerException, then assigns the provider's value to mPresenter.
 * create() is the static way to build the injector.
 */
package com.quanenia.studentloanfamilyinfo.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the public field directly, so each injection replaces any earlier presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
