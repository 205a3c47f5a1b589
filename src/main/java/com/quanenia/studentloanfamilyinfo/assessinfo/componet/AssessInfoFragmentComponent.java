/*
 * Declares a Dagger component in @PreActivity scope that depends on AppComponent and combines the
 * activity module with the AssessInfo fragment and API modules. It exists so that an AssessInfo
 * page can have its members filled in.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo.componet;

import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoFragment;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoApiModule;
import com.quanenia.studentloanfamilyinfo.assessinfo.module.AssessInfoFragmentModule;
import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;

import dagger.Component;

/**
 *
 * 主要用于在Activity中对单个页面注入
 */
@PreActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, AssessInfoFragmentModule.class,
        AssessInfoApiModule.class})
public interface AssessInfoFragmentComponent extends ActivityComponent {
    // Fills the fragment's injected members, such as its presenter, from the providers wired for
    // this component.
    void inject(AssessInfoFragment fragment);
}
