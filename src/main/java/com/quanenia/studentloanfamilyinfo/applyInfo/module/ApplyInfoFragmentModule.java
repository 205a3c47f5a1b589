/*
 * Keeps the view passed in and provides it as ApplyInfoContract.View, while the base fragment goes
 * to FragmentBaseModule, which also backs the scheduler and base fragment bindings the component
 * reads.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoContract;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;

import dagger.Provides;

@dagger.Module
public class ApplyInfoFragmentModule extends FragmentBaseModule {
    /**
     * Stored as given; a null view is accepted here but fails later when the factory reads it.
     */
    private ApplyInfoContract.View mView;

    public ApplyInfoFragmentModule(BaseFragmentForApp baseFragmentForApp, ApplyInfoContract.View view) {
        super(baseFragmentForApp);
        mView = view;
    }

    @Provides
    public ApplyInfoContract.View provideApplyCommitContractView() {
        return mView;
    }
}
