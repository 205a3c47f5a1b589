/*
 * Exposes the registration HTTP listener and fragment to Dagger under the name "register"; the
 * constructor accepts only HttpBaseListener<User>, while the provider hands it out as plain
 * HttpBaseListener.
 */
package com.quanenia.studentloanfamilyinfo.register.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;
import com.quanenia.studentloanfamilyinfo.model.User;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class RegisterApiModule extends AbstractApiModule {

    /**
     * Because the parameter is HttpBaseListener<User>, the listener given here must be typed for
     * User results.
     */
    public RegisterApiModule(HttpBaseListener<User> httpBaseListener, BaseFragmentForApp baseFragmentF) {
        super(httpBaseListener, baseFragmentF);
    }

    @Provides
    @Named("register")
    public HttpBaseListener registHttpBaseListener() {
        return baseListener;
    }

    @Provides
    @Named("register")
    public BaseFragmentF registFragment() {
        return baseFragmentF;
    }
}
