/*
 * Supplies the listener and fragment held in the inherited module fields under the
 * "cust/forgetPassword" qualifier, so injection points marked with that exact name receive the
 * very objects passed to the constructor.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ForgetPsdApiModule extends AbstractApiModule {
    /**
     * The superclass stores both arguments in the baseListener and baseFragmentF fields that the
     * two provider methods below return unchanged.
     */
    public ForgetPsdApiModule(HttpBaseListener baseListener, BaseFragmentForApp baseFragmentF) {
        // 调用父类构造
        super(baseListener, baseFragmentF);
    }

    @Provides
    @Named("cust/forgetPassword")
    public HttpBaseListener forgetPsdHttpBaseListener() {
        return baseListener;
    }

    @Provides
    @Named("cust/forgetPassword")
    public BaseFragmentF forgetPsdFragment() {
        return baseFragmentF;
    }
}
