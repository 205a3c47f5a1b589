/*
 * Sets ForgetPasswordFragment's presenter field from a provider. injectMembers rejects a null
 * fragment and then fetches a presenter from the provider. The static injectMPresenter makes the
 * same assignment without the null check.
 */
package com.quanenia.studentloanfamilyinfo.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragment_MembersInjector implements MembersInjector<ForgetPasswordFragment> {
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPasswordFragment_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordFragment> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ForgetPasswordFragment instance, Provider<ForgetPwdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
