/*
 * Supplies the listener and fragment given at construction under the "notice/list" qualifier. The
 * constructor accepts only a listener typed for a list of SysNotice, but the provider exposes it
 * as a raw HttpBaseListener, so injection points must request the raw type with that name.
 */
package com.quanenia.studentloanfamilyinfo.message.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;
import com.quanenia.studentloanfamilyinfo.model.SysNotice;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;

@Module
public class SystemMsgApiModule extends AbstractApiModule {


    /**
     * The generic type checks the caller's listener at compile time only; once stored in the
     * superclass it is read back as a raw type.
     */
    public SystemMsgApiModule(HttpBaseListener<List<SysNotice>> baseListener, BaseFragmentForApp baseFragmentF) {
        super(baseListener, baseFragmentF);
    }

    @Provides
    @Named("notice/list")
    public HttpBaseListener sysMsgHttpBaseListener() {
        // Returns the same stored listener on every call.
        return baseListener;
    }

    @Provides
    @Named("notice/list")
    public BaseFragmentF sysMsgFragment() {
        return baseFragmentF;
    }
}
