/*
 * Dagger factory for ApplyInfoCommitApi, mirroring the banner factory. It stores a members
 * injector plus providers for the "info/submit" listener and fragment, and get() asks both
 * providers for fresh values, constructs the request and then injects its fields. The static
 * create simply wraps the constructor.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplyInfoCommitApi_Factory implements Factory<ApplyInfoCommitApi> {
  private final MembersInjector<ApplyInfoCommitApi> applyInfoCommitApiMembersInjector;

  private final Provider<HttpBaseListener> listenerProvider;

  private final Provider<BaseFragmentF> fragmentProvider;

  public ApplyInfoCommitApi_Factory(
      MembersInjector<ApplyInfoCommitApi> applyInfoCommitApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    // Plain Java asserts: with assertions off, a null argument is accepted here and only surfaces
    // as a NullPointerException inside get().
    assert applyInfoCommitApiMembersInjector != null;
    this.applyInfoCommitApiMembersInjector = applyInfoCommitApiMembersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ApplyInfoCommitApi get() {
    // A new ApplyInfoCommitApi is created on each call, so the userToken set on one instance never
    // carries over to the next.
    return MembersInjectors.injectMembers(
        applyInfoCommitApiMembersInjector,
        new ApplyInfoCommitApi(listenerProvider.get(), fragmentProvider.get()));
  }

  public static Factory<ApplyInfoCommitApi> create(
      MembersInjector<ApplyInfoCommitApi> applyInfoCommitApiMembersInjector,
      Provider<HttpBaseListener> listenerProvider,
      Provider<BaseFragmentF> fragmentProvider) {
    return new ApplyInfoCommitApi_Factory(
        applyInfoCommitApiMembersInjector, listenerProvider, fragmentProvider);
  }
}
