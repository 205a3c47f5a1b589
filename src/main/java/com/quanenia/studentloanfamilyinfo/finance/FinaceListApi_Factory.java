/*
 * Produces FinaceListApi objects for the injector. Each get() reads a listener and a fragment from
 * the providers, calls the package-private constructor, which this class can reach because it
 * shares the package, and applies the members injector to the new object before returning it.
 * Instances come from the static create method or the constructor.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinaceListApi_Factory implements Factory<FinaceListApi> {
  private final MembersInjector<FinaceListApi> finaceListApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public FinaceListApi_Factory(
      MembersInjector<FinaceListApi> finaceListApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // The null checks are assertions, so they are active only when assertions are enabled at run
    // time; otherwise a null collaborator fails later in get().
    assert finaceListApiMembersInjector != null;
    this.finaceListApiMembersInjector = finaceListApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FinaceListApi get() {
    return MembersInjectors.injectMembers(
        finaceListApiMembersInjector,
        new FinaceListApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<FinaceListApi> create(
      MembersInjector<FinaceListApi> finaceListApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new FinaceListApi_Factory(
        finaceListApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
