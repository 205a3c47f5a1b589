/*
 * Singleton-scoped Dagger component over AppModule, exposing the Context that module binds to any
 * caller holding it.
 */
package com.quanenia.studentloanfamilyinfo.dagger.components;

import android.content.Context;

import com.quanenia.studentloanfamilyinfo.dagger.modules.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { AppModule.class })
public interface AppComponent {
	//以下方法用于在需要用时才调用
	Context getContext();
}
