/*
 * Holds the application context given at construction and provides that same object, scoped as a
 * singleton, to the app component.
 */
package com.quanenia.studentloanfamilyinfo.dagger.modules;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the application context.
 */
@Module
public class AppModule {
	private final Context context;

	public AppModule(Context context) {
		this.context = context;
	}

	@Provides
	@Singleton
	public Context provideContext() {
		return context;
	}
}
