/*
 * Fills mHomeListApi, the only field HomePresenter takes by injection, from a provider.
 * HomePresenter_Factory calls injectMembers right after construction.
 */
package com.quanenia.studentloanfamilyinfo.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<HomeListApi> mHomeListApiProvider;

  public HomePresenter_MembersInjector(Provider<HomeListApi> mHomeListApiProvider) {  
    assert mHomeListApiProvider != null;
    this.mHomeListApiProvider = mHomeListApiProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<HomeListApi> mHomeListApiProvider) {
    return new HomePresenter_MembersInjector(mHomeListApiProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each call rather than reusing an earlier result.
    instance.mHomeListApi = mHomeListApiProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but skips its null check, so a null instance fails
   * here with a plain NullPointerException.
   */
  public static void injectMHomeListApi(HomePresenter instance, Provider<HomeListApi> mHomeListApiProvider) {
    instance.mHomeListApi = mHomeListApiProvider.get();
  }
}
