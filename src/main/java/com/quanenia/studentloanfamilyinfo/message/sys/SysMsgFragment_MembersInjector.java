/*
 * Fills the fragment's injected presenter field. injectMembers rejects a null fragment with a
 * NullPointerException, then stores a presenter taken from the provider.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SysMsgFragment_MembersInjector implements MembersInjector<SysMsgFragment> {
  private final Provider<SysPresenter> mPresenterProvider;

  public SysMsgFragment_MembersInjector(Provider<SysPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SysMsgFragment> create(Provider<SysPresenter> mPresenterProvider) {
    return new SysMsgFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SysMsgFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so mPresenter must stay visible to this package and cannot be
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
