/*
 * Supplies the listener and base fragment given to its constructor under the "info" qualifier, so
 * these bindings stay apart from the banner and submit modules' bindings of the same two types.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ApplyInfoApiModule extends AbstractApiModule {


    public ApplyInfoApiModule(HttpBaseListener baseListener, BaseFragmentForApp baseFragmentF) {
        super(baseListener, baseFragmentF);
    }

    /**
     * Returns the listener held by the superclass, so every call yields the same object passed to
     * the constructor.
     */
    @Provides
    @Named("info")
    public HttpBaseListener applyListHttpBaseListener() {
        return baseListener;
    }

    @Provides
    @Named("info")
    public BaseFragmentF applyListFragment() {
        return baseFragmentF;
    }


}
