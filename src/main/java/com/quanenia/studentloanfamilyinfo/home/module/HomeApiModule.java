/*
 * Hands the home list API's listener and fragment to AbstractApiModule, whose provider methods the
 * component uses. The listener's type parameter ties it to HomeListRes responses.
 */
package com.quanenia.studentloanfamilyinfo.home.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;
import com.quanenia.studentloanfamilyinfo.home.HomeListRes;

import dagger.Module;

@Module
public class HomeApiModule extends AbstractApiModule {

    public HomeApiModule(HttpBaseListener<HomeListRes> listener, BaseFragmentForApp baseFragmentF) {
        super(listener, baseFragmentF);
    }
}
