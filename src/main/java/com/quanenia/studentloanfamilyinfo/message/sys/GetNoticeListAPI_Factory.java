/*
 * Builds GetNoticeListAPI objects for Dagger. Each get call takes a listener and a fragment from
 * their providers, passes them to the constructor, and then lets the members injector fill any
 * injected fields. The providers are kept for the factory's whole life, and each get call makes a
 * new request object.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNoticeListAPI_Factory implements Factory<GetNoticeListAPI> {
  private final MembersInjector<GetNoticeListAPI> getNoticeListAPIMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fProvider;

  public GetNoticeListAPI_Factory(
      MembersInjector<GetNoticeListAPI> getNoticeListAPIMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fProvider) {
    // The assert checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails with a NullPointerException at the first get call.
    assert getNoticeListAPIMembersInjector != null;
    this.getNoticeListAPIMembersInjector = getNoticeListAPIMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fProvider != null;
    this.fProvider = fProvider;
  }

  @Override
  public GetNoticeListAPI get() {
    return MembersInjectors.injectMembers(
        getNoticeListAPIMembersInjector,
        new GetNoticeListAPI(listenerProvider.get(), fProvider.get()));
  }

  public static Factory<GetNoticeListAPI> create(
      MembersInjector<GetNoticeListAPI> getNoticeListAPIMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fProvider) {
    return new GetNoticeListAPI_Factory(getNoticeListAPIMembersInjector, listenerProvider, fProvider);
  }
}
