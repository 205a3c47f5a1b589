/*
 * Fills MeFragment's presenter field from a Provider. injectMembers rejects a null fragment and
 * then assigns the result of get(), while the static injectMePresenter does the same assignment
 * without the null check. Each call asks the provider again, so the fragment gets whatever
 * instance the provider hands out.
 */
package com.quanenia.studentloanfamilyinfo.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> mePresenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> mePresenterProvider) {
    assert mePresenterProvider != null;
    this.mePresenterProvider = mePresenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> mePresenterProvider) {
    return new MeFragment_MembersInjector(mePresenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mePresenter = mePresenterProvider.get();
  }

  public static void injectMePresenter(
      MeFragment instance, Provider<MePresenter> mePresenterProvider) {
    instance.mePresenter = mePresenterProvider.get();
  }
}
