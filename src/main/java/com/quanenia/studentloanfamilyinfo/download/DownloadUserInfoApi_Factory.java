/*
 * Builds DownloadUserInfoApi instances for the dependency injector. Each get() pulls a listener
 * and a fragment from the providers, constructs the object with them, then runs the members
 * injector on it before returning it. The static create method and the constructor both keep all
 * three collaborators for later calls.
 */
package com.quanenia.studentloanfamilyinfo.download;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadUserInfoApi_Factory implements Factory<DownloadUserInfoApi> {
  private final MembersInjector<DownloadUserInfoApi> downloadUserInfoApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public DownloadUserInfoApi_Factory(
      MembersInjector<DownloadUserInfoApi> downloadUserInfoApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // These checks run only when assertions are enabled; otherwise a null collaborator is stored
    // and only surfaces when get() uses it.
    assert downloadUserInfoApiMembersInjector != null;
    this.downloadUserInfoApiMembersInjector = downloadUserInfoApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The providers are asked again on each call, so whether listener and fragment are shared
   * between instances depends on how those providers are bound.
   */
  @Override
  public DownloadUserInfoApi get() {
    return MembersInjectors.injectMembers(
        downloadUserInfoApiMembersInjector,
        new DownloadUserInfoApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<DownloadUserInfoApi> create(
      MembersInjector<DownloadUserInfoApi> downloadUserInfoApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new DownloadUserInfoApi_Factory(
        downloadUserInfoApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
