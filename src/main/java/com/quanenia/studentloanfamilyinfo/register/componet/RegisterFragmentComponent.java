/*
 * Declares the register fragment's component: five modules supply its bindings, AppComponent must
 * be given as a dependency, and the whole is marked with the PreActivity scope. It extends
 * ActivityComponent and adds an injection method for RegisterFragment.
 */
package com.quanenia.studentloanfamilyinfo.register.componet;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.register.RegisterFragment;
import com.quanenia.studentloanfamilyinfo.register.module.CaptchaApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.CheckTelApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterApiModule;
import com.quanenia.studentloanfamilyinfo.register.module.RegisterFragmentModule;

import dagger.Component;

@PreActivity
@Component(
    modules = {
      ActivityModule.class,
        RegisterFragmentModule.class,
        RegisterApiModule.class,
        CaptchaApiModule.class,
        CheckTelApiModule.class
    },
    dependencies = {AppComponent.class})
public interface RegisterFragmentComponent extends ActivityComponent {
  // The implementation fills the fragment's fields, including a presenter newly built by the
  // presenter factory.
  void inject(RegisterFragment fragmentF);
}
