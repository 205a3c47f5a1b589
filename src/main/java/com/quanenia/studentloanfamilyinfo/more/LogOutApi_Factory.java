/*
 * Supplies LogOutApi instances to Dagger. Each get() constructs a new LogOutApi from the current
 * listener and fragment providers. It then passes that instance through the members injector and
 * returns the result. The static create() simply wraps the three dependencies in a new factory.
 */
package com.quanenia.studentloanfamilyinfo.more;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogOutApi_Factory implements Factory<LogOutApi> {
  private final MembersInjector<LogOutApi> logOutApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public LogOutApi_Factory(
      MembersInjector<LogOutApi> logOutApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // These checks run only when the JVM has assertions enabled. With assertions off, a null
    // dependency is stored and fails later, when get() dereferences it.
    assert logOutApiMembersInjector != null;
    this.logOutApiMembersInjector = logOutApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LogOutApi get() {
    // The providers are queried on every call, and a new LogOutApi is constructed each time, so
    // callers never share one request object through this factory.
    return MembersInjectors.injectMembers(
        logOutApiMembersInjector,
        new LogOutApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<LogOutApi> create(
      MembersInjector<LogOutApi> logOutApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new LogOutApi_Factory(logOutApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
