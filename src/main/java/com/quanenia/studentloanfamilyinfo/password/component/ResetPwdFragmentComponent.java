/*
 * Declares the reset-password component contract: its scope, AppComponent dependency and three
 * modules.
 */
package com.quanenia.studentloanfamilyinfo.password.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.password.ResetPasswordFragment;
import com.quanenia.studentloanfamilyinfo.password.module.ResetPwdFragmentModule;
import com.quanenia.studentloanfamilyinfo.password.module.UpdateLoginPsdApiModule;

import dagger.Component;

/**
 * Lists the modules the builder must receive; adding one here adds another required setter.
 */
@PreActivity
@Component(
    dependencies = AppComponent.class,
    modules = {ActivityModule.class, ResetPwdFragmentModule.class, UpdateLoginPsdApiModule.class})
public interface ResetPwdFragmentComponent extends ActivityComponent {
  // The single entry point that fills a ResetPasswordFragment's injected members.
  void inject(ResetPasswordFragment fragment);
}
