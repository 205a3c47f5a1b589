/*
 * Fills the fragment's presenter field from a provider, either through an injector instance or
 * through the static helper. Both write the field directly, so it must stay visible within this
 * package.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceFragment_MembersInjector implements MembersInjector<FinanceFragment> {
  private final Provider<FinancePresenter> mFinancePresenterProvider;

  public FinanceFragment_MembersInjector(Provider<FinancePresenter> mFinancePresenterProvider) {
    assert mFinancePresenterProvider != null;
    this.mFinancePresenterProvider = mFinancePresenterProvider;
  }

  public static MembersInjector<FinanceFragment> create(
      Provider<FinancePresenter> mFinancePresenterProvider) {
    return new FinanceFragment_MembersInjector(mFinancePresenterProvider);
  }

  @Override
  public void injectMembers(FinanceFragment instance) {
    // A null fragment raises NullPointerException here, while the static helper below has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFinancePresenter = mFinancePresenterProvider.get();
  }

  public static void injectMFinancePresenter(
      FinanceFragment instance, Provider<FinancePresenter> mFinancePresenterProvider) {
    instance.mFinancePresenter = mFinancePresenterProvider.get();
  }
}
