/*
 * Dagger module for the "me" fragment that adds a binding for the MeContract.View passed to its
 * constructor, on top of what FragmentBaseModule builds from the fragment.
 */
package com.quanenia.studentloanfamilyinfo.me.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.dagger.modules.FragmentBaseModule;
import com.quanenia.studentloanfamilyinfo.me.MeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MeFragmentModule extends FragmentBaseModule {

    private MeContract.View mView;


    public MeFragmentModule(BaseFragmentForApp fragment,
                            MeContract.View v) {
        super(fragment);
        mView = v;

    }

    /**
     * Returns the stored view each time, so every consumer gets that one instance.
     */
    @Provides
    public MeContract.View provideMeContractView() {
        return mView;
    }
}
