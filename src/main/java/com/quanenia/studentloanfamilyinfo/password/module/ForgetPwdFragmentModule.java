/*
 * Carries a ForgetPasswordContract.View alongside the fragment passed to its superclass and
 * provides that view without a qualifier, so any injection of the view type in a graph using this
 * module receives the constructor's object.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordContract;

import dagger.Provides;

@dagger.Module
public class ForgetPwdFragmentModule extends FragmentBaseModule{

    private ForgetPasswordContract.View mView;

    public ForgetPwdFragmentModule(BaseFragmentForApp fragment, ForgetPasswordContract.View contract) {
        super(fragment);
        mView = contract;
    }

    @Provides
    public ForgetPasswordContract.View provideForgetPwdContractView(){
        return mView;
    }
}
