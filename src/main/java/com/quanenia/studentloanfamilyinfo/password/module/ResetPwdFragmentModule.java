/*
 * Holds an UpdateLoginPasswordContract.View given at construction and provides it without a
 * qualifier, while the fragment goes to the superclass; the view field is set once and not changed
 * afterwards.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.password.UpdateLoginPasswordContract;

import dagger.Provides;

@dagger.Module
public class ResetPwdFragmentModule extends FragmentBaseModule{

    private UpdateLoginPasswordContract.View  mView;

    public ResetPwdFragmentModule(BaseFragmentForApp fragment, UpdateLoginPasswordContract.View contract) {
        super(fragment);
        mView = contract;
    }

    @Provides
    public UpdateLoginPasswordContract.View provideUpdatePwdContractView() {
        return mView;
    }
}
