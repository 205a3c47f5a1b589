/*
 * Sets MoreFragment's public mPresenter field from a LogOutPresenter provider, so the fragment
 * gets its presenter through field injection rather than through setPresenter.
 */
package com.quanenia.studentloanfamilyinfo.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<LogOutPresenter> mPresenterProvider;

  public MoreFragment_MembersInjector(
      Provider<LogOutPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<LogOutPresenter> mPresenterProvider) {
    return new MoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // A null fragment fails fast with NullPointerException before the provider builds a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
