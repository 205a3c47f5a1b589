/*
 * Dagger factory for ApplyInfoBannerApi. It keeps a members injector and providers for the
 * listener and fragment, and each get() builds a new request from freshly provided arguments
 * before running member injection on it. The static create is shorthand for the constructor.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplyInfoBannerApi_Factory implements Factory<ApplyInfoBannerApi> {
  private final MembersInjector<ApplyInfoBannerApi> applyInfoBannerApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public ApplyInfoBannerApi_Factory(
      MembersInjector<ApplyInfoBannerApi> applyInfoBannerApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // These are Java asserts, so they run only with assertions enabled; otherwise a null provider
    // is stored and fails with a NullPointerException on the first get().
    assert applyInfoBannerApiMembersInjector != null;
    this.applyInfoBannerApiMembersInjector = applyInfoBannerApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ApplyInfoBannerApi get() {
    // Constructor injection happens first, then field injection on the new object. Nothing is
    // cached, so every call returns a distinct request bound to whatever the providers give at
    // that moment.
    return MembersInjectors.injectMembers(
        applyInfoBannerApiMembersInjector,
        new ApplyInfoBannerApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<ApplyInfoBannerApi> create(
      MembersInjector<ApplyInfoBannerApi> applyInfoBannerApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new ApplyInfoBannerApi_Factory(
        applyInfoBannerApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
