/*
 * Dagger subcomponent whose one method fills the @Inject members of a BaseFragmentForApp.
 */
package com.quanenia.studentloanfamilyinfo.dagger.components;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.Subcomponent;

@Subcomponent
public interface FragmentComponent {

	void inject(BaseFragmentForApp baseFragmentForApp);
}
