/*
 * Sets MessagePresenter's injected GetMessageAPI field from a provider. It asks the provider again
 * for each instance it injects.
 */
package com.quanenia.studentloanfamilyinfo.message;

import com.quanenia.studentloanfamilyinfo.message.person.GetMessageAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
    private final Provider<GetMessageAPI> mGetMessageAPIProvider;

    public MessagePresenter_MembersInjector(Provider<GetMessageAPI> mGetMessageAPIProvider) {
        assert mGetMessageAPIProvider != null;
        this.mGetMessageAPIProvider = mGetMessageAPIProvider;
    }

    public static MembersInjector<MessagePresenter> create(
            Provider<GetMessageAPI> mGetMessageAPIProvider) {
        return new MessagePresenter_MembersInjector(mGetMessageAPIProvider);
    }

    @Override
    public void injectMembers(MessagePresenter instance) {
        // A null target fails at once with a clear message rather than at the field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGetMessageAPI = mGetMessageAPIProvider.get();
    }

    /**
     * Does the same assignment without the null check, for callers that inject this one field
     * directly.
     */
    public static void injectMGetMessageAPI(
            MessagePresenter instance, Provider<GetMessageAPI> mGetMessageAPIProvider) {
        instance.mGetMessageAPI = mGetMessageAPIProvider.get();
    }
}
