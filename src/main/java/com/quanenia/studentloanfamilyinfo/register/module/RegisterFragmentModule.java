/*
 * Carries the register screen's view into the Dagger graph: the fragment goes to
 * FragmentBaseModule, and the RegisterContract.View is kept here for injection.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.register.RegisterContract;

import dagger.Provides;

@dagger.Module
public class RegisterFragmentModule extends FragmentBaseModule {

    private RegisterContract.View mView;

    public RegisterFragmentModule(BaseFragmentForApp baseFragmentF, RegisterContract.View view) {
        super(baseFragmentF);
        this.mView = view;
    }

    @Provides
    public RegisterContract.View provideRegisterContractView(){
        return mView;
    }
}
