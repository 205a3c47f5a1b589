/*
 * Declares the injection component for SysMsgFragment, with AppComponent as a dependency, three
 * modules besides ActivityModule, and the PreActivity scope. getActivity is inherited from
 * ActivityComponent.
 */
package com.quanenia.studentloanfamilyinfo.message.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgContentApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.SysMsgFragmentModule;
import com.quanenia.studentloanfamilyinfo.message.module.SystemMsgApiModule;
import com.quanenia.studentloanfamilyinfo.message.sys.SysMsgFragment;

import dagger.Component;

/**
 * The injection method is named injectSys rather than inject, and DaggerSysFragmentComponent
 * overrides it under that name.
 */
@PreActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, SysMsgFragmentModule.class, SystemMsgApiModule.class, SysMsgContentApiModule.class})
public interface SysFragmentComponent extends ActivityComponent {
    /**
     * 注入 sys fragment
     */
    void injectSys(SysMsgFragment fragmentF);
}
