/*
 * Dagger module that gives the object graph the avatar-download screen's HTTP listener and
 * fragment, both held by AbstractApiModule, under the "download" qualifier. The qualifier keeps
 * these bindings apart from other bindings of the same two types, such as the "upload" pair.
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
public class DownloadUserAvatarApiModule extends AbstractApiModule {

    /**
     * The listener is typed for String results here, but the provider below exposes it as a raw
     * HttpBaseListener.
     */
    public DownloadUserAvatarApiModule(HttpBaseListener<String> listener, BaseFragmentForApp baseFragmentF) {
        super(listener, baseFragmentF);
    }

    @Provides
    @Named("download")
    public HttpBaseListener provideDownloadListener() {
        return baseListener;
    }
    @Provides
    @Named("download")
    public BaseFragmentF provideDownloadFragment() {
        return baseFragmentF;
    }
}
