/*
 * Declares the injection component for PersonMsgFragment. It depends on AppComponent, draws on
 * four modules and carries the PreActivity scope annotation. getActivity comes from
 * ActivityComponent and is implemented in DaggerMsgFragmentComponent.
 */
package com.quanenia.studentloanfamilyinfo.message.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.message.module.PersonMsgApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.PersonMsgContentApiModule;
import com.quanenia.studentloanfamilyinfo.message.module.PersonalMsgFragmentModule;
import com.quanenia.studentloanfamilyinfo.message.person.PersonMsgFragment;

import dagger.Component;

@PreActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, PersonalMsgFragmentModule.class, PersonMsgApiModule.class, PersonMsgContentApiModule.class})
public interface MsgFragmentComponent extends ActivityComponent {
    // Fills the members of a fragment that already exists, including its MessagePresenter.
    void inject(PersonMsgFragment fragmentF);
}
