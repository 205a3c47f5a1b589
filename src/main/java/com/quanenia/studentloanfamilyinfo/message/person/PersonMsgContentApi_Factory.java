/*
 * Produces PersonMsgContentApi instances for Dagger. Each get() pulls a listener and a fragment
 * from the two providers and calls the package-private constructor. It then runs the members
 * injector on the new object and returns it. The static create method wraps the constructor and
 * returns the result as a Factory<PersonMsgContentApi>.
 */
package com.quanenia.studentloanfamilyinfo.message.person;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonMsgContentApi_Factory implements Factory<PersonMsgContentApi> {
  private final MembersInjector<PersonMsgContentApi> personMsgContentApiMembersInjector;
  private final Provider<HttpBaseListener> listenerProvider;
  private final Provider<BaseFragmentF> fragmentFProvider;

  public PersonMsgContentApi_Factory(
      MembersInjector<PersonMsgContentApi> personMsgContentApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentFProvider) {
    // These asserts take effect only with JVM assertions enabled; without them a null provider
    // fails later, when get() calls it.
    assert personMsgContentApiMembersInjector != null;
    this.personMsgContentApiMembersInjector = personMsgContentApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentFProvider != null;
    this.fragmentFProvider = fragmentFProvider;
  }

  @Override
  public PersonMsgContentApi get() {
    // A new request object is built on every call, so an id set on one instance never leaks into
    // another.
    return MembersInjectors.injectMembers(
        personMsgContentApiMembersInjector,
        new PersonMsgContentApi(listenerProvider.get(), fragmentFProvider.get()));
  }

  public static Factory<PersonMsgContentApi> create(
      MembersInjector<PersonMsgContentApi> personMsgContentApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentFProvider) {
    return new PersonMsgContentApi_Factory(personMsgContentApiMembersInjector, listenerProvider, fragmentFProvider);
  }
}
