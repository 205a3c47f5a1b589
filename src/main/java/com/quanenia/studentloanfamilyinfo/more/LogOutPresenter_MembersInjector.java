/*
 * Fills the presenter's package-visible mLogoutApi field from a LogOutApi provider. It does this
 * either through an injector instance or through the static helper.
 */
package com.quanenia.studentloanfamilyinfo.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOutPresenter_MembersInjector implements MembersInjector<LogOutPresenter> {
  private final Provider<LogOutApi> mLogoutApiProvider;

  public LogOutPresenter_MembersInjector(
      Provider<LogOutApi> mLogoutApiProvider) {
    assert mLogoutApiProvider != null;
    this.mLogoutApiProvider = mLogoutApiProvider;
  }

  public static MembersInjector<LogOutPresenter> create(
      Provider<LogOutApi> mLogoutApiProvider) {
    return new LogOutPresenter_MembersInjector(mLogoutApiProvider);
  }

  @Override
  public void injectMembers(LogOutPresenter instance) {
    // A null target is rejected with NullPointerException before the provider is asked for a
    // LogOutApi.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLogoutApi = mLogoutApiProvider.get();
  }

  /**
   * The static form makes the same assignment but has no explicit null check on the instance.
   */
  public static void injectMLogoutApi(LogOutPresenter instance, Provider<LogOutApi> mLogoutApiProvider) {
    instance.mLogoutApi = mLogoutApiProvider.get();
  }
}
