/*
 * Dagger module for fragments. It fetches the scheduler provider from Injection on each request
 * and returns the fragment given to its constructor, so one module instance serves exactly one
 * fragment.
 */
package com.quanenia.studentloanfamilyinfo.dagger.modules;

import com.quanenia.common.retrofit_rx.Injection;
import com.quanenia.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentBaseModule {
	private BaseFragmentForApp baseFragmentForApp;

	public FragmentBaseModule(BaseFragmentForApp fragment) {
		this.baseFragmentForApp = fragment;
	}

	@Provides
	public BaseSchedulerProvider provideSchedulerProvider(){
		return Injection.provideSchedulerProvider();
	}

	@Provides
	public BaseFragmentForApp provideBaseFragmentForApp() {
		return baseFragmentForApp;
	}

}
