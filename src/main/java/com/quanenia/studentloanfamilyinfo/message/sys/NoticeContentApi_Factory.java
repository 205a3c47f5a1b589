/*
 * Builds NoticeContentApi objects for Dagger. On each get call the constructor receives a listener
 * and a fragment fresh from their providers, and the members injector then fills the new instance
 * before it is returned. create only wraps the constructor, so the same three providers serve
 * every later get.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticeContentApi_Factory implements Factory<NoticeContentApi> {
  private final MembersInjector<NoticeContentApi> noticeContentApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fProvider;

  public NoticeContentApi_Factory(
      MembersInjector<NoticeContentApi> noticeContentApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fProvider) {
    // The assert checks run only when the JVM has assertions enabled. Otherwise a null here stays
    // stored and surfaces later as a NullPointerException inside get.
    assert noticeContentApiMembersInjector != null;
    this.noticeContentApiMembersInjector = noticeContentApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fProvider != null;
    this.fProvider = fProvider;
  }

  @Override
  public NoticeContentApi get() {
    return MembersInjectors.injectMembers(
        noticeContentApiMembersInjector,
        new NoticeContentApi(listenerProvider.get(), fProvider.get()));
  }

  public static Factory<NoticeContentApi> create(
      MembersInjector<NoticeContentApi> noticeContentApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fProvider) {
    return new NoticeContentApi_Factory(noticeContentApiMembersInjector, listenerProvider, fProvider);
  }
}
