/*
 * Fills the two injectable fields of an existing MePresenter, mAvatarApi and mDownloadUserInfoApi,
 * from providers stored at construction. injectMembers sets both fields and is the call
 * MePresenter_Factory makes right after constructing a presenter. Each of the two static helpers
 * sets one field from a provider passed in on that call.
 */
package com.quanenia.studentloanfamilyinfo.me;

import com.quanenia.studentloanfamilyinfo.download.DownloadUserInfoApi;
import com.quanenia.studentloanfamilyinfo.upload.UploadAvatarApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  private final Provider<UploadAvatarApi> mAvatarApiProvider;
  private final Provider<DownloadUserInfoApi> mDownloadUserInfoApiProvider;

  public MePresenter_MembersInjector(
      Provider<UploadAvatarApi> mAvatarApiProvider,
      Provider<DownloadUserInfoApi> mDownloadUserInfoApiProvider) {
    assert mAvatarApiProvider != null;
    this.mAvatarApiProvider = mAvatarApiProvider;
    assert mDownloadUserInfoApiProvider != null;
    this.mDownloadUserInfoApiProvider = mDownloadUserInfoApiProvider;
  }

  public static MembersInjector<MePresenter> create(
      Provider<UploadAvatarApi> mAvatarApiProvider,
      Provider<DownloadUserInfoApi> mDownloadUserInfoApiProvider) {
    return new MePresenter_MembersInjector(mAvatarApiProvider, mDownloadUserInfoApiProvider);
  }

  @Override
  public void injectMembers(MePresenter instance) {
    // A null instance is rejected before either provider is asked for a value, so no API object is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAvatarApi = mAvatarApiProvider.get();
    instance.mDownloadUserInfoApi = mDownloadUserInfoApiProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers have no null check, so a null instance fails with a
   * NullPointerException on the field write. Each call asks the provider for a new value.
   */
  public static void injectMAvatarApi(
      MePresenter instance, Provider<UploadAvatarApi> mAvatarApiProvider) {
    instance.mAvatarApi = mAvatarApiProvider.get();
  }

  public static void injectMDownloadUserInfoApi(
      MePresenter instance, Provider<DownloadUserInfoApi> mDownloadUserInfoApiProvider) {
    instance.mDownloadUserInfoApi = mDownloadUserInfoApiProvider.get();
  }
}
