/*
 * Declares the finance fragment's component: scoped with PreActivity, built on the app component,
 * fed by the activity, fragment and finance API modules, and inheriting getActivity through
 * ActivityComponent.
 */
package com.quanenia.studentloanfamilyinfo.finance.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.finance.FinanceFragment;
import com.quanenia.studentloanfamilyinfo.finance.module.FinaceFragmentModule;
import com.quanenia.studentloanfamilyinfo.finance.module.FinanceApiModule;

import dagger.Component;

@PreActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, FinaceFragmentModule.class, FinanceApiModule.class})
public interface FinanceFragmentComponent extends ActivityComponent {
    // Populates an already created fragment; it does not create one.
    void inject(FinanceFragment financeFragment);
}
