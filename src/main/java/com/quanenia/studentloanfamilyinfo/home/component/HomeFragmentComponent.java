/*
 * Declares the home screen's injector. It draws on AppComponent and three modules, inherits
 * getActivity from ActivityComponent, and adds inject for HomeFragment;
 * DaggerHomeFragmentComponent implements it.
 */
package com.quanenia.studentloanfamilyinfo.home.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.home.HomeFragment;
import com.quanenia.studentloanfamilyinfo.home.module.HomeApiModule;
import com.quanenia.studentloanfamilyinfo.home.module.HomeFragmentModule;

import dagger.Component;

@PreActivity
@Component(
    dependencies = AppComponent.class,
    modules = {ActivityModule.class, HomeFragmentModule.class, HomeApiModule.class}
)
public interface HomeFragmentComponent extends ActivityComponent {
    // Fills the fragment's injected members, including its presenter.
    void inject(HomeFragment fragment);
}
