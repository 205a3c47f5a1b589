/*
 * Fills the presenter's three injected request fields from their providers. injectMembers rejects
 * a null instance, then sets the list, banner and commit requests in that order, with one get per
 * provider. The static inject methods each set a single field from a provider that is passed in.
 * create is the static entry point that builds the injector from the three providers.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyInfoPresenter_MembersInjector implements MembersInjector<ApplyInfoPresenter> {
  private final Provider<ApplyInfoListApi> mApplyInfoListApiProvider;

  private final Provider<ApplyInfoBannerApi> mApplyInfoBannerApiProvider;

  private final Provider<ApplyInfoCommitApi> mApplyInfoCommitApiProvider;

  public ApplyInfoPresenter_MembersInjector(
      Provider<ApplyInfoListApi> mApplyInfoListApiProvider,
      Provider<ApplyInfoBannerApi> mApplyInfoBannerApiProvider,
      Provider<ApplyInfoCommitApi> mApplyInfoCommitApiProvider) {
    // These checks hold only when assertions are enabled; a null provider otherwise fails later,
    // at the first injection.
    assert mApplyInfoListApiProvider != null;
    this.mApplyInfoListApiProvider = mApplyInfoListApiProvider;
    assert mApplyInfoBannerApiProvider != null;
    this.mApplyInfoBannerApiProvider = mApplyInfoBannerApiProvider;
    assert mApplyInfoCommitApiProvider != null;
    this.mApplyInfoCommitApiProvider = mApplyInfoCommitApiProvider;
  }

  public static MembersInjector<ApplyInfoPresenter> create(
      Provider<ApplyInfoListApi> mApplyInfoListApiProvider,
      Provider<ApplyInfoBannerApi> mApplyInfoBannerApiProvider,
      Provider<ApplyInfoCommitApi> mApplyInfoCommitApiProvider) {
    return new ApplyInfoPresenter_MembersInjector(
        mApplyInfoListApiProvider, mApplyInfoBannerApiProvider, mApplyInfoCommitApiProvider);
  }

  @Override
  public void injectMembers(ApplyInfoPresenter instance) {
    // This check always runs, unlike the asserts, and throws with an explicit message before any
    // field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on every provider, so the presenter holds whatever instances those
    // providers hand out at that moment.
    instance.mApplyInfoListApi = mApplyInfoListApiProvider.get();
    instance.mApplyInfoBannerApi = mApplyInfoBannerApiProvider.get();
    instance.mApplyInfoCommitApi = mApplyInfoCommitApiProvider.get();
  }

  /**
   * Sets only this field from the provider passed in; unlike injectMembers it has no null check,
   * so a null instance fails on the field assignment.
   */
  public static void injectMApplyInfoListApi(
      ApplyInfoPresenter instance, Provider<ApplyInfoListApi> mApplyInfoListApiProvider) {
    instance.mApplyInfoListApi = mApplyInfoListApiProvider.get();
  }

  public static void injectMApplyInfoBannerApi(
      ApplyInfoPresenter instance, Provider<ApplyInfoBannerApi> mApplyInfoBannerApiProvider) {
    instance.mApplyInfoBannerApi = mApplyInfoBannerApiProvider.get();
  }

  public static void injectMApplyInfoCommitApi(
      ApplyInfoPresenter instance, Provider<ApplyInfoCommitApi> mApplyInfoCommitApiProvider) {
    instance.mApplyInfoCommitApi = mApplyInfoCommitApiProvider.get();
  }
}
