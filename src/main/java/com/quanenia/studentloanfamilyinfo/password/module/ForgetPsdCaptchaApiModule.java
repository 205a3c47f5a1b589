/*
 * Exposes the constructor's listener and fragment under the "captcha1" qualifier; only injection
 * points carrying exactly that name are served, so a consumer asking for a different name such as
 * "captcha" is not satisfied by this module.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ForgetPsdCaptchaApiModule extends AbstractApiModule{
    public ForgetPsdCaptchaApiModule(HttpBaseListener baseListener, BaseFragmentForApp baseFragmentF) {
        // 调用父类构造
        super(baseListener, baseFragmentF);
    }

    @Provides
    @Named("captcha1")
    public HttpBaseListener captch1HttpBaseListener() {
        return baseListener;
    }

    @Provides
    @Named("captcha1")
    public BaseFragmentF captch1Fragment() {
        return baseFragmentF;
    }
}
