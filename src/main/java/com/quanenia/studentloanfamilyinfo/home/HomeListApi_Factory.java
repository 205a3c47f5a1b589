package com.quanenia.studentloanfamilyinfo.home;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new HomeListApi on each get, from a listener and a fragment drawn fresh from their
 * providers. After construction the members injector runs over the object, covering any injected
 * fields of the class or its parents. The providers are raw-typed, matching the constructor's raw
 * HttpBaseListener, and create only wraps the constructor.
 */
public final class HomeListApi_Factory implements Factory<HomeListApi> {
  private final MembersInjector<HomeListApi> homeListApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public HomeListApi_Factory(
      MembersInjector<HomeListApi> homeListApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    assert homeListApiMembersInjector != null;
    this.homeListApiMembersInjector = homeListApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomeListApi get() {
    // injectMembers hands back the same instance it injected, so the newly built object is what
    // get returns.
    return MembersInjectors.injectMembers(
        homeListApiMembersInjector,
        new HomeListApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<HomeListApi> create(
      MembersInjector<HomeListApi> homeListApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new HomeListApi_Factory(homeListApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
