/*
 * Dagger component declaration in the PreActivity scope that depends on AppComponent and draws on
 * the activity, login fragment and login API modules. Dagger generates
 * DaggerLoginFragmentComponent from it, which implements inject and the getActivity method
 * inherited from ActivityComponent.
 */
package com.quanenia.studentloanfamilyinfo.login.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginFragment;
import com.quanenia.studentloanfamilyinfo.login.module.LoginApiModule;
import com.quanenia.studentloanfamilyinfo.login.module.LoginFragmentModule;

import dagger.Component;

/**
 * desc: 登录Fragment注入组件
 */

@PreActivity
@Component(
        dependencies = AppComponent.class,
        modules = {
                ActivityModule.class,
                LoginFragmentModule.class,
                LoginApiModule.class,
        }
)
public interface LoginFragmentComponent extends ActivityComponent {
    // Fills the injected members of the given LoginFragment, including its presenter, from this
    // component's graph.
    void inject(LoginFragment fragmentF);
}
