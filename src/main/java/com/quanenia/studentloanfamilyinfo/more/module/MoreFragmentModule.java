/*
 * Dagger module that keeps the logout view given to its constructor and returns it from
 * provideLogOutContractView. The base fragment goes to FragmentBaseModule for that class's own
 * bindings.
 */
package com.quanenia.studentloanfamilyinfo.more.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.more.LogOutContract;

import dagger.Provides;

@dagger.Module
public class MoreFragmentModule extends FragmentBaseModule {

    private LogOutContract.View mView;


    public MoreFragmentModule(BaseFragmentForApp baseFragment, LogOutContract.View view) {
        super(baseFragment);
        mView = view;
    }

    /**
     * 提供视图
     *
     * @return View
     */
    @Provides
    public LogOutContract.View provideLogOutContractView() {
        return mView;
    }

}
