package com.quanenia.studentloanfamilyinfo.dagger.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity that hosts the fragment being injected.
 */
@Module
public class ActivityModule {
	private final Activity activity;

	public ActivityModule(Activity activity) {
		// No null check here. A null activity throws only when the factory's get() runs.
		this.activity = activity;
	}

	@Provides
	public Activity provideActivity() {
		return activity;
	}
}
