/*
 * Binds an HTTP listener and a fragment under the qualifier "cust/check", which keeps them apart
 * from the other modules' bindings of the same types, and returns the constructor arguments held
 * by AbstractApiModule.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class CheckTelApiModule extends AbstractApiModule {

    public CheckTelApiModule(HttpBaseListener httpBaseListener, BaseFragmentForApp baseFragmentF) {
        super(httpBaseListener, baseFragmentF);
    }

    @Provides
    @Named("cust/check")
    public HttpBaseListener checkTelHttpBaseListener() {
        return baseListener;
    }

    @Provides
    @Named("cust/check")
    public BaseFragmentF checkTelFragment() {
        return baseFragmentF;
    }
}
