/*
 * Produces RegisterAPI objects for the injection graph. get() asks the listener and fragment
 * providers for fresh values, constructs a new RegisterAPI with them, and then runs the members
 * injector on it, so field injection always happens after construction. Each get() call builds a
 * new object and queries both providers again. create() is the static way to wire the three
 * collaborators into a factory.
 */
package com.quanenia.studentloanfamilyinfo.register;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterAPI_Factory implements Factory<RegisterAPI> {
  private final MembersInjector<RegisterAPI> registerAPIMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public RegisterAPI_Factory(
      MembersInjector<RegisterAPI> registerAPIMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // These checks only run when assertions are enabled; otherwise a null collaborator surfaces
    // later, inside get().
    assert registerAPIMembersInjector != null;
    this.registerAPIMembersInjector = registerAPIMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RegisterAPI get() {
    // The constructor arguments come first, and injectMembers fills the injected fields of the
    // already built object.
    return MembersInjectors.injectMembers(
        registerAPIMembersInjector,
        new RegisterAPI(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<RegisterAPI> create(
      MembersInjector<RegisterAPI> registerAPIMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new RegisterAPI_Factory(registerAPIMembersInjector, listenerProvider, fragmentProvider);
  }
}
