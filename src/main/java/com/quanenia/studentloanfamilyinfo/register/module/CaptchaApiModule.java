/*
 * Supplies the captcha request's HTTP listener and fragment to Dagger under the name "captcha",
 * handing back the same two objects that were passed to the constructor and kept by
 * AbstractApiModule.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class CaptchaApiModule extends AbstractApiModule {

    public CaptchaApiModule(HttpBaseListener httpBaseListener, BaseFragmentForApp baseFragmentF) {
        super(httpBaseListener, baseFragmentF);
    }

    @Provides
    @Named("captcha")
    public HttpBaseListener captchHttpBaseListener() {
        return baseListener;
    }

    @Provides
    @Named("captcha")
    public BaseFragmentF captchFragment() {
        return baseFragmentF;
    }
}
