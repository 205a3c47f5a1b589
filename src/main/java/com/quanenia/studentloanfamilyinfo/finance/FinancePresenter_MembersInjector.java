/*
 * Fills the presenter's injected list API field from a provider, for presenters that are already
 * constructed.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancePresenter_MembersInjector implements MembersInjector<FinancePresenter> {
  private final Provider<FinaceListApi> mFinaceListApiProvider;

  public FinancePresenter_MembersInjector(Provider<FinaceListApi> mFinaceListApiProvider) {
    assert mFinaceListApiProvider != null;
    this.mFinaceListApiProvider = mFinaceListApiProvider;
  }

  public static MembersInjector<FinancePresenter> create(
      Provider<FinaceListApi> mFinaceListApiProvider) {
    return new FinancePresenter_MembersInjector(mFinaceListApiProvider);
  }

  @Override
  public void injectMembers(FinancePresenter instance) {
    // Rejects null explicitly, with a clear message, before touching the field below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider each time, so every injected presenter gets whatever instance the
    // provider hands out at that moment.
    instance.mFinaceListApi = mFinaceListApiProvider.get();
  }

  /**
   * Same assignment for a single presenter, without the null check or a stored provider.
   */
  public static void injectMFinaceListApi(
      FinancePresenter instance, Provider<FinaceListApi> mFinaceListApiProvider) {
    instance.mFinaceListApi = mFinaceListApiProvider.get();
  }
}
