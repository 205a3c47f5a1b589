package com.quanenia.studentloanfamilyinfo.login.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.login.LoginContract;

import dagger.Provides;

/**
 * Besides the base module's bindings, it provides the login view that is passed in, so the
 * presenter can receive it.
 */
@dagger.Module
public class LoginFragmentModule extends FragmentBaseModule {

    private LoginContract.View mView;

    /**
     * No null check on the view. A null passes here and throws only when the view factory's get()
     * runs.
     */
    public LoginFragmentModule(BaseFragmentForApp baseFragmentF, LoginContract.View view) {
        super(baseFragmentF);
        this.mView = view;
    }

    @Provides
    public LoginContract.View provideLoginContractView() {
        return mView;
    }
}
