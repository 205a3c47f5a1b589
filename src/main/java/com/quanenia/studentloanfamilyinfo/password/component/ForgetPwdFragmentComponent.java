/*
 * Declares the forgot-password component contract: the scope, AppComponent dependency and the four
 * modules from which the generated class builds its graph.
 */
package com.quanenia.studentloanfamilyinfo.password.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordFragment;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdApiModule;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPsdCaptchaApiModule;
import com.quanenia.studentloanfamilyinfo.password.module.ForgetPwdFragmentModule;

import dagger.Component;

/**
 * Every module listed here becomes a required builder setter, so adding one means build() will
 * demand it.
 */
@PreActivity
@Component(
    dependencies = AppComponent.class,
    modules = {ActivityModule.class, ForgetPwdFragmentModule.class, ForgetPsdApiModule.class, ForgetPsdCaptchaApiModule.class})
public interface ForgetPwdFragmentComponent extends ActivityComponent {
  // The single injection entry point for the fragment.
  void inject(ForgetPasswordFragment fragment);

}
