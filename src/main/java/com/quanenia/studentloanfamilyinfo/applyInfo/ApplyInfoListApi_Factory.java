/*
 * Dagger factory for ApplyInfoListApi. get takes the current listener and fragment from their
 * providers and passes them to the constructor. It then runs the members injector on the new
 * object and returns it. create is the static way to build the factory from those three parts.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplyInfoListApi_Factory implements Factory<ApplyInfoListApi> {
  private final MembersInjector<ApplyInfoListApi> applyInfoListApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public ApplyInfoListApi_Factory(
      MembersInjector<ApplyInfoListApi> applyInfoListApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails later in get.
    assert applyInfoListApiMembersInjector != null;
    this.applyInfoListApiMembersInjector = applyInfoListApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ApplyInfoListApi get() {
    // Each call builds a new ApplyInfoListApi and calls each provider's get again before member
    // injection returns it.
    return MembersInjectors.injectMembers(
        applyInfoListApiMembersInjector,
        new ApplyInfoListApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<ApplyInfoListApi> create(
      MembersInjector<ApplyInfoListApi> applyInfoListApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new ApplyInfoListApi_Factory(
        applyInfoListApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
