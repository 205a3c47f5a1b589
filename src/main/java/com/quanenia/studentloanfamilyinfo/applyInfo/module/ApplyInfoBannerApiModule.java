/*
 * Supplies the listener and base fragment given to its constructor under the "info/banner"
 * qualifier, keeping them apart from the list and submit modules' bindings of the same two types.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ApplyInfoBannerApiModule extends AbstractApiModule {

    public ApplyInfoBannerApiModule(HttpBaseListener baseListener, BaseFragmentForApp baseFragmentF) {
        super(baseListener, baseFragmentF);
    }

    /**
     * Returns the superclass-held listener, so every call yields the object given to the
     * constructor.
     */
    @Provides
    @Named("info/banner")
    public HttpBaseListener applyBannerHttpBaseListener() {
        return baseListener;
    }

    @Provides
    @Named("info/banner")
    public BaseFragmentF applyBannerFragment() {
        return baseFragmentF;
    }


}
