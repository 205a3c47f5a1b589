/*
 * Builds UpdatePasswordApi for Dagger. Each get() constructs the API with a listener and a
 * fragment from their providers, then runs the members injector on the result before returning it.
 * The listener is the HttpBaseListener passed to the base request class. Every call yields a new
 * instance. create is a static entry equivalent to calling the constructor.
 */
package com.quanenia.studentloanfamilyinfo.password;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatePasswordApi_Factory implements Factory<UpdatePasswordApi> {
  private final MembersInjector<UpdatePasswordApi> updatePasswordApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentForApp> fragmentProvider;

  public UpdatePasswordApi_Factory(
      MembersInjector<UpdatePasswordApi> updatePasswordApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    assert updatePasswordApiMembersInjector != null;
    this.updatePasswordApiMembersInjector = updatePasswordApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UpdatePasswordApi get() {
    return MembersInjectors.injectMembers(
        updatePasswordApiMembersInjector,
        new UpdatePasswordApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<UpdatePasswordApi> create(
      MembersInjector<UpdatePasswordApi> updatePasswordApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentForApp> fragmentProvider) {
    return new UpdatePasswordApi_Factory(
        updatePasswordApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
