/*
 * Dagger members injector for ForgetPwdPresenter: it fills the presenter's two injected API fields
 * from their providers. injectMembers sets both at once, while the two static methods each set one
 * field from a provider the caller supplies. ForgetPwdPresenter_Factory calls injectMembers after
 * building the presenter.
 */
package com.quanenia.studentloanfamilyinfo.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdPresenter_MembersInjector
    implements MembersInjector<ForgetPwdPresenter> {
  private final Provider<ForgetPsdApi> mForgetPsdApiProvider;

  private final Provider<ForgetPsdCaptchaApi> mForgetPsdCaptchaApiProvider;

  public ForgetPwdPresenter_MembersInjector(
      Provider<ForgetPsdApi> mForgetPsdApiProvider,
      Provider<ForgetPsdCaptchaApi> mForgetPsdCaptchaApiProvider) {
    assert mForgetPsdApiProvider != null;
    this.mForgetPsdApiProvider = mForgetPsdApiProvider;
    assert mForgetPsdCaptchaApiProvider != null;
    this.mForgetPsdCaptchaApiProvider = mForgetPsdCaptchaApiProvider;
  }

  public static MembersInjector<ForgetPwdPresenter> create(
      Provider<ForgetPsdApi> mForgetPsdApiProvider,
      Provider<ForgetPsdCaptchaApi> mForgetPsdCaptchaApiProvider) {
    return new ForgetPwdPresenter_MembersInjector(mForgetPsdApiProvider, mForgetPsdCaptchaApiProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    // A null instance throws at once instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so whether two presenters share an API object
    // depends on the provider's scope.
    instance.mForgetPsdApi = mForgetPsdApiProvider.get();
    instance.mForgetPsdCaptchaApi = mForgetPsdCaptchaApiProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers skip the null-instance check, so a null instance
   * fails on the field write.
   */
  public static void injectMForgetPsdApi(
      ForgetPwdPresenter instance, Provider<ForgetPsdApi> mForgetPsdApiProvider) {
    instance.mForgetPsdApi = mForgetPsdApiProvider.get();
  }

  public static void injectMForgetPsdCaptchaApi(
      ForgetPwdPresenter instance, Provider<ForgetPsdCaptchaApi> mForgetPsdCaptchaApiProvider) {
    instance.mForgetPsdCaptchaApi = mForgetPsdCaptchaApiProvider.get();
  }
}
