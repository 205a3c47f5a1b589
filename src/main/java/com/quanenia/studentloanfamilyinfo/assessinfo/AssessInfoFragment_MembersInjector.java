/*
 * Sets the fragment's mPresenter field from a stored Provider; this is the step the Dagger
 * component's inject call performs on AssessInfoFragment. get() is called on the provider once per
 * injection.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessInfoFragment_MembersInjector
    implements MembersInjector<AssessInfoFragment> {
  private final Provider<AssessInfoPresenter> mPresenterProvider;

  public AssessInfoFragment_MembersInjector(Provider<AssessInfoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssessInfoFragment> create(
      Provider<AssessInfoPresenter> mPresenterProvider) {
    return new AssessInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssessInfoFragment instance) {
    // A null target throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that injects the given fragment from the given provider without building an
   * injector object.
   */
  public static void injectMPresenter(
      AssessInfoFragment instance, Provider<AssessInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
