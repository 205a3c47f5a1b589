/*
 * Field injector for ApplyInfoFragment: it holds a provider for ApplyInfoPresenter and, when run,
 * writes a freshly provided presenter into the fragment's package-private mPresenter field.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyInfoFragment_MembersInjector implements MembersInjector<ApplyInfoFragment> {
  private final Provider<ApplyInfoPresenter> mPresenterProvider;

  public ApplyInfoFragment_MembersInjector(Provider<ApplyInfoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyInfoFragment> create(
      Provider<ApplyInfoPresenter> mPresenterProvider) {
    return new ApplyInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyInfoFragment instance) {
    // A null fragment is rejected with an explicit exception, whereas the static injectMPresenter
    // below sets the field without that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ApplyInfoFragment instance, Provider<ApplyInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
