/*
 * Fills SysPresenter's two injected request fields from their providers. injectMembers null-checks
 * the instance and then sets both fields. The two static helpers each set one field without that
 * check, so a null presenter there ends in a NullPointerException from the field access.
 */
package com.quanenia.studentloanfamilyinfo.message.sys;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SysPresenter_MembersInjector implements MembersInjector<SysPresenter> {
  private final Provider<GetNoticeListAPI> mGetNoticeListAPIProvider;

  private final Provider<NoticeContentApi> mNoticeContentApiProvider;

  public SysPresenter_MembersInjector(
      Provider<GetNoticeListAPI> mGetNoticeListAPIProvider,
      Provider<NoticeContentApi> mNoticeContentApiProvider) {
    assert mGetNoticeListAPIProvider != null;
    this.mGetNoticeListAPIProvider = mGetNoticeListAPIProvider;
    assert mNoticeContentApiProvider != null;
    this.mNoticeContentApiProvider = mNoticeContentApiProvider;
  }

  public static MembersInjector<SysPresenter> create(
      Provider<GetNoticeListAPI> mGetNoticeListAPIProvider,
      Provider<NoticeContentApi> mNoticeContentApiProvider) {
    return new SysPresenter_MembersInjector(mGetNoticeListAPIProvider, mNoticeContentApiProvider);
  }

  @Override
  public void injectMembers(SysPresenter instance) {
    // Null is rejected up front with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so injecting the same presenter twice can replace
    // its request objects unless the provider returns a cached one.
    instance.mGetNoticeListAPI = mGetNoticeListAPIProvider.get();
    instance.mNoticeContentApi = mNoticeContentApiProvider.get();
  }

  public static void injectMGetNoticeListAPI(
      SysPresenter instance, Provider<GetNoticeListAPI> mGetNoticeListAPIProvider) {
    instance.mGetNoticeListAPI = mGetNoticeListAPIProvider.get();
  }

  public static void injectMNoticeContentApi(
      SysPresenter instance, Provider<NoticeContentApi> mNoticeContentApiProvider) {
    instance.mNoticeContentApi = mNoticeContentApiProvider.get();
  }
}
