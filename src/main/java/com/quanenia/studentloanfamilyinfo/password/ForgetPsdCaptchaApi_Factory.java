/*
 * Dagger factory for ForgetPsdCaptchaApi. Each get() pulls the captcha listener and fragment from
 * their providers, constructs the API, then applies the members injector before returning it.
 * create wraps the constructor with the same three arguments.
 */
package com.quanenia.studentloanfamilyinfo.password;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPsdCaptchaApi_Factory implements Factory<ForgetPsdCaptchaApi> {
  private final MembersInjector<ForgetPsdCaptchaApi> forgetPsdCaptchaApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public ForgetPsdCaptchaApi_Factory(
      MembersInjector<ForgetPsdCaptchaApi> forgetPsdCaptchaApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // The null checks are Java asserts, so with assertions off a null provider is accepted here
    // and only fails when get() calls it.
    assert forgetPsdCaptchaApiMembersInjector != null;
    this.forgetPsdCaptchaApiMembersInjector = forgetPsdCaptchaApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ForgetPsdCaptchaApi get() {
    // Every call makes a fresh ForgetPsdCaptchaApi; if the caller needs one shared instance, it
    // must keep the result itself.
    return MembersInjectors.injectMembers(
        forgetPsdCaptchaApiMembersInjector,
        new ForgetPsdCaptchaApi(listenerProvider.get(), fragmentProvider.get()));
  }

  /**
   * Static entry point that simply forwards its three arguments to the constructor.
   */
  public static Factory<ForgetPsdCaptchaApi> create(
      MembersInjector<ForgetPsdCaptchaApi> forgetPsdCaptchaApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new ForgetPsdCaptchaApi_Factory(
        forgetPsdCaptchaApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
