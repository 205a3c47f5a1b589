/*
 * Sets LoginPresenter's mLoginApi field from a LoginApi provider, either through injectMembers or
 * through the static injectMLoginApi. Both write the package-private field directly, which works
 * because this class is in the same package.
 */
package com.quanenia.studentloanfamilyinfo.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginApi> mLoginApiProvider;

  public LoginPresenter_MembersInjector(Provider<LoginApi> mLoginApiProvider) {
    assert mLoginApiProvider != null;
    this.mLoginApiProvider = mLoginApiProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<LoginApi> mLoginApiProvider) {
    return new LoginPresenter_MembersInjector(mLoginApiProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null presenter is rejected here with an explicit message, while the static variant below
    // has no such check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLoginApi = mLoginApiProvider.get();
  }

  public static void injectMLoginApi(LoginPresenter instance, Provider<LoginApi> mLoginApiProvider) {
    instance.mLoginApi = mLoginApiProvider.get();
  }
}
