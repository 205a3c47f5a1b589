/*
 * Builds an AssessInfoListApi for Dagger. Each get() constructs a new instance from the current
 * listener and fragment providers, then runs the members injector on it before returning it.
 * create is a static shorthand for the constructor.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessInfoListApi_Factory implements Factory<AssessInfoListApi> {
  private final MembersInjector<AssessInfoListApi> assessInfoListApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public AssessInfoListApi_Factory(
      MembersInjector<AssessInfoListApi> assessInfoListApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // These asserts only take effect when assertions are enabled; otherwise a null argument is
    // stored and fails later, on get() or injection.
    assert assessInfoListApiMembersInjector != null;
    this.assessInfoListApiMembersInjector = assessInfoListApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AssessInfoListApi get() {
    // No instance is cached here, so two calls give two separate request objects, each passed
    // through the members injector first.
    return MembersInjectors.injectMembers(
        assessInfoListApiMembersInjector,
        new AssessInfoListApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<AssessInfoListApi> create(
      MembersInjector<AssessInfoListApi> assessInfoListApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new AssessInfoListApi_Factory(
        assessInfoListApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
