/*
 * Dagger factory for ForgetPsdApi. Each get() takes a listener and a fragment from their
 * providers, passes them to the constructor, then runs the members injector on the new object
 * before returning it. create is a static shortcut for the constructor, so both paths give the
 * same factory.
 */
package com.quanenia.studentloanfamilyinfo.password;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPsdApi_Factory implements Factory<ForgetPsdApi> {
  private final MembersInjector<ForgetPsdApi> forgetPsdApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public ForgetPsdApi_Factory(
      MembersInjector<ForgetPsdApi> forgetPsdApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get().
    assert forgetPsdApiMembersInjector != null;
    this.forgetPsdApiMembersInjector = forgetPsdApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ForgetPsdApi get() {
    // A new ForgetPsdApi is built on every call and nothing is cached here; the members injector
    // runs after the constructor, so field injection sees a fully built object.
    return MembersInjectors.injectMembers(
        forgetPsdApiMembersInjector,
        new ForgetPsdApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<ForgetPsdApi> create(
      MembersInjector<ForgetPsdApi> forgetPsdApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new ForgetPsdApi_Factory(forgetPsdApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
