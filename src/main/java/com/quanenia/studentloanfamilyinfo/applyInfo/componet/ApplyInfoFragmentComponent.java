/*
 * Declares the dependency-injection component that fills an ApplyInfoFragment with its
 * dependencies. Dagger builds it from the activity module, the fragment module and the three API
 * modules, takes AppComponent as a component dependency, and marks it with the PreActivity scope.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo.componet;

import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoFragment;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoBannerApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoCommitApiModule;
import com.quanenia.studentloanfamilyinfo.applyInfo.module.ApplyInfoFragmentModule;
import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;

import dagger.Component;

/**
 * The component extends ActivityComponent, so any implementation must also supply getActivity
 * alongside inject.
 */
@PreActivity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, ApplyInfoFragmentModule.class, ApplyInfoApiModule.class, ApplyInfoBannerApiModule.class, ApplyInfoCommitApiModule.class})
public interface ApplyInfoFragmentComponent extends ActivityComponent {
    // The fragment must call this before it uses its injected members, since nothing fills them
    // otherwise.
    void inject(ApplyInfoFragment fragment);
}
