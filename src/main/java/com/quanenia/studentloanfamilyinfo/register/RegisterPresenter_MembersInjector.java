/*
 * Fills the three @Inject request fields of RegisterPresenter from providers held since
 * construction. RegisterPresenter_Factory calls injectMembers right after constructing each
 * presenter. The static inject methods each set a single field from a provider the caller
 * supplies.
 */
package com.quanenia.studentloanfamilyinfo.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector
    implements MembersInjector<RegisterPresenter> {
  private final Provider<RegisterAPI> mRegisterApiProvider;
  private final Provider<CaptchaApi> mCaptchaApiProvider;
  private final Provider<CheckTelApi> mCheckTelApiProvider;

  public RegisterPresenter_MembersInjector(
      Provider<RegisterAPI> mRegisterApiProvider, 
      Provider<CaptchaApi> mCaptchaApiProvider, 
      Provider<CheckTelApi> mCheckTelApiProvider) {
    // These assertions guard against null providers only when assertions are enabled at runtime.
    assert mRegisterApiProvider != null;
    this.mRegisterApiProvider = mRegisterApiProvider;
    assert mCaptchaApiProvider != null;
    this.mCaptchaApiProvider = mCaptchaApiProvider;
    assert mCheckTelApiProvider != null;
    this.mCheckTelApiProvider = mCheckTelApiProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<RegisterAPI> mRegisterApiProvider, 
      Provider<CaptchaApi> mCaptchaApiProvider, 
      Provider<CheckTelApi> mCheckTelApiProvider) {
    return new RegisterPresenter_MembersInjector(
        mRegisterApiProvider, mCaptchaApiProvider, mCheckTelApiProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null target fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers anew, so whether presenters share request objects depends
    // on those providers.
    instance.mRegisterApi = mRegisterApiProvider.get();
    instance.mCaptchaApi = mCaptchaApiProvider.get();
    instance.mCheckTelApi = mCheckTelApiProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check on instance.
   */
  public static void injectMRegisterApi(
      RegisterPresenter instance, Provider<RegisterAPI> mRegisterApiProvider) {
    instance.mRegisterApi = mRegisterApiProvider.get();
  }

  public static void injectMCaptchaApi(
      RegisterPresenter instance, Provider<CaptchaApi> mCaptchaApiProvider) {
    instance.mCaptchaApi = mCaptchaApiProvider.get();
  }

  public static void injectMCheckTelApi(
      RegisterPresenter instance, Provider<CheckTelApi> mCheckTelApiProvider) {
    instance.mCheckTelApi = mCheckTelApiProvider.get();
  }
}
