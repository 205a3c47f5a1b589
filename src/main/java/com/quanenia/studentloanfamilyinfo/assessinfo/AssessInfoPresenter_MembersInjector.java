/*
 * Sets AssessInfoPresenter's mAssessInfoListApi field from a stored Provider, calling get() once
 * per injection. This is the field step that AssessInfoPresenter_Factory runs right after
 * constructing the presenter.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessInfoPresenter_MembersInjector
    implements MembersInjector<AssessInfoPresenter> {
  private final Provider<AssessInfoListApi> mAssessInfoListApiProvider;

  public AssessInfoPresenter_MembersInjector(
      Provider<AssessInfoListApi> mAssessInfoListApiProvider) {
    assert mAssessInfoListApiProvider != null;
    this.mAssessInfoListApiProvider = mAssessInfoListApiProvider;
  }

  public static MembersInjector<AssessInfoPresenter> create(
      Provider<AssessInfoListApi> mAssessInfoListApiProvider) {
    return new AssessInfoPresenter_MembersInjector(mAssessInfoListApiProvider);
  }

  @Override
  public void injectMembers(AssessInfoPresenter instance) {
    // A null presenter throws NullPointerException instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAssessInfoListApi = mAssessInfoListApiProvider.get();
  }

  /**
   * Static form that injects the given presenter from the given provider without building an
   * injector object.
   */
  public static void injectMAssessInfoListApi(
      AssessInfoPresenter instance, Provider<AssessInfoListApi> mAssessInfoListApiProvider) {
    instance.mAssessInfoListApi = mAssessInfoListApiProvider.get();
  }
}
