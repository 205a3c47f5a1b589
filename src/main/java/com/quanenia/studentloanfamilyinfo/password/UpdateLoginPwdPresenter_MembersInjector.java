/*
 * Fills the presenter's package-private mUpdatePasswordApi field from a Dagger Provider.
 * injectMembers throws NullPointerException for a null presenter and otherwise calls the provider
 * once per injection. The static injectMUpdatePasswordApi makes the same assignment without the
 * null check.
 */
package com.quanenia.studentloanfamilyinfo.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateLoginPwdPresenter_MembersInjector implements MembersInjector<UpdateLoginPwdPresenter> {
  private final Provider<UpdatePasswordApi> mUpdatePasswordApiProvider;

  public UpdateLoginPwdPresenter_MembersInjector(Provider<UpdatePasswordApi> mUpdatePasswordApiProvider) {
    assert mUpdatePasswordApiProvider != null;
    this.mUpdatePasswordApiProvider = mUpdatePasswordApiProvider;
  }

  public static MembersInjector<UpdateLoginPwdPresenter> create(Provider<UpdatePasswordApi> mUpdatePasswordApiProvider) {
    return new UpdateLoginPwdPresenter_MembersInjector(mUpdatePasswordApiProvider);
  }

  @Override
  public void injectMembers(UpdateLoginPwdPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection, so the presenter gets whatever API object the
    // provider yields at that moment.
    instance.mUpdatePasswordApi = mUpdatePasswordApiProvider.get();
  }

  public static void injectMUpdatePasswordApi(
      UpdateLoginPwdPresenter instance, Provider<UpdatePasswordApi> mUpdatePasswordApiProvider) {
    instance.mUpdatePasswordApi = mUpdatePasswordApiProvider.get();
  }
}
