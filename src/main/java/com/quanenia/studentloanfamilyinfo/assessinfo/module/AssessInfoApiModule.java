/*
 * Dagger module that hands out the listener and fragment kept by its AbstractApiModule superclass.
 * Each is marked with the "assessment" name, so these bindings stay apart from other listener or
 * fragment bindings of the same type.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Provides;

import javax.inject.Named;

/**
 * 为测评列表ApI 提供 相应的类
 */
@dagger.Module
public class AssessInfoApiModule extends AbstractApiModule {

    public AssessInfoApiModule(HttpBaseListener baseListener,
                               BaseFragmentForApp baseFragmentF) {
        super(baseListener, baseFragmentF);
    }

    @Provides
    @Named("assessment")
    public HttpBaseListener assessListHttpBaseListener() {
        return baseListener;
    }

    /**
     * Returned under the BaseFragmentF type, although the constructor accepts a
     * BaseFragmentForApp.
     */
    @Provides
    @Named("assessment")
    public BaseFragmentF assessListFragment() {
        return baseFragmentF;
    }
}
