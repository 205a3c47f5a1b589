/*
 * Passes a listener and fragment to the shared API module base but declares no provider methods of
 * its own, so it contributes only what the superclass defines.
 */
package com.quanenia.studentloanfamilyinfo.password.module;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

@dagger.Module
public class UpdateLoginPsdApiModule extends AbstractApiModule{

    public UpdateLoginPsdApiModule(HttpBaseListener baseListener, BaseFragmentForApp baseFragmentF) {
        // 调用父类构造
        super(baseListener, baseFragmentF);
    }

}
