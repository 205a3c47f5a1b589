/*
 * Carries the home view and the fragment into the graph: the fragment goes to FragmentBaseModule,
 * and provideHomeContractView returns the view unchanged.
 */
package com.quanenia.studentloanfamilyinfo.home.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.home.HomeContract;

import dagger.Module;
import dagger.Provides;

@Module
@PreActivity
public class HomeFragmentModule extends FragmentBaseModule {
    private HomeContract.View mView;

    public HomeFragmentModule(BaseFragmentForApp fragment, HomeContract.View view) {
        super(fragment);
        mView = view;
    }

    /**
     * A null view passed to the constructor shows up only later, when the factory's null check
     * throws on get.
     */
    @Provides
    public HomeContract.View provideHomeContractView() {
        return mView;
    }

}
