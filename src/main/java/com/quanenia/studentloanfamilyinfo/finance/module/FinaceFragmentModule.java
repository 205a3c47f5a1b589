/*
 * Extends the fragment base module with the finance view passed in, so anything asking for
 * FinanceContract.View can be given it by injection. The fragment goes up to FragmentBaseModule,
 * while the view is kept here and returned by each provider call.
 */
package com.quanenia.studentloanfamilyinfo.finance.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.finance.FinanceContract;

import dagger.Module;
import dagger.Provides;

@Module
@PreActivity
public class FinaceFragmentModule extends FragmentBaseModule {
    private FinanceContract.View mView;

    public FinaceFragmentModule(BaseFragmentForApp fragment, FinanceContract.View view) {
        super(fragment);
        mView = view;
    }

    @Provides
    public FinanceContract.View provideFinanceContractView() {
        return mView;
    }

}
