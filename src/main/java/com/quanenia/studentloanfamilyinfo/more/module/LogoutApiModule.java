/*
 * Dagger module that hands a listener and a fragment to AbstractApiModule, whose provider methods
 * the component uses to build LogOutApi.
 */
package com.quanenia.studentloanfamilyinfo.more.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

@dagger.Module
public class LogoutApiModule extends AbstractApiModule {

    public LogoutApiModule(HttpBaseListener listener, BaseFragmentForApp baseFragmentF) {
        super(listener, baseFragmentF);
    }

}
