/*
 * Fills PersonMsgFragment's mPresenter field from a provider each time injectMembers is called,
 * taking a new value from the provider on every call. The static create method builds one from a
 * provider.
 */
package com.quanenia.studentloanfamilyinfo.message.person;

import com.quanenia.studentloanfamilyinfo.message.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonMsgFragment_MembersInjector implements MembersInjector<PersonMsgFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public PersonMsgFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonMsgFragment> create(Provider<MessagePresenter> mPresenterProvider) {
    return new PersonMsgFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonMsgFragment instance) {
    // A null target is rejected with an explicit NullPointerException before the field write is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
