package com.quanenia.studentloanfamilyinfo.login.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;
import com.quanenia.studentloanfamilyinfo.model.User;

/**
 * Only forwards the login listener and fragment to AbstractApiModule, whose unqualified providers
 * give them to LoginApi.
 */
@dagger.Module
public class LoginApiModule extends AbstractApiModule {

    /**
     * Only a listener for User results can be passed in.
     */
    public LoginApiModule(HttpBaseListener<User> httpBaseListener, BaseFragmentForApp baseFragmentF) {
        // 调用父类构造
        super(httpBaseListener, baseFragmentF);
    }
}
