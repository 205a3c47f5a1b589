/*
 * Produces GetMessageAPI instances for Dagger. Each get() reads one listener and one fragment from
 * the providers and passes them to the package-private constructor. It then hands the new object
 * to the members injector before returning it. The static create method wraps the constructor so
 * callers receive the factory as a Factory<GetMessageAPI>.
 */
package com.quanenia.studentloanfamilyinfo.message.person;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMessageAPI_Factory implements Factory<GetMessageAPI> {
  private final MembersInjector<GetMessageAPI> getMessageAPIMembersInjector;
  private final Provider<HttpBaseListener> listenerProvider;
  private final Provider<BaseFragmentF> fragmentFProvider;

  public GetMessageAPI_Factory(
      MembersInjector<GetMessageAPI> getMessageAPIMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentFProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null dependency
    // shows up later, as a NullPointerException inside get().
    assert getMessageAPIMembersInjector != null;
    this.getMessageAPIMembersInjector = getMessageAPIMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentFProvider != null;
    this.fragmentFProvider = fragmentFProvider;
  }

  @Override
  public GetMessageAPI get() {
    // Nothing is cached, so every call builds a fresh request object and its mutable fields, such
    // as currentPage, are not shared between callers.
    return MembersInjectors.injectMembers(
        getMessageAPIMembersInjector,
        new GetMessageAPI(listenerProvider.get(), fragmentFProvider.get()));
  }

  public static Factory<GetMessageAPI> create(
      MembersInjector<GetMessageAPI> getMessageAPIMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentFProvider) {
    return new GetMessageAPI_Factory(getMessageAPIMembersInjector, listenerProvider, fragmentFProvider);
  }
}
