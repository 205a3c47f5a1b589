/*
 * Dagger module that publishes the avatar-upload listener and fragment held by AbstractApiModule
 * under the "upload" qualifier. This keeps them separate from the "download" bindings of the same
 * types.
 */
package com.quanenia.studentloanfamilyinfo.me.module;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AbstractApiModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class UploadAvatarApiModule extends AbstractApiModule {
    /**
     * Unlike the download module, this one accepts a raw listener, with no result type.
     */
    public UploadAvatarApiModule(HttpBaseListener  listener,BaseFragmentForApp baseFragmentF) {
        super(listener, baseFragmentF);
    }

    @Provides
    @Named("upload")
    public HttpBaseListener provideUploadListener() {
        return baseListener;
    }
    @Provides
    @Named("upload")
    public BaseFragmentF provideUploadFragment() {
        return baseFragmentF;
    }
}
