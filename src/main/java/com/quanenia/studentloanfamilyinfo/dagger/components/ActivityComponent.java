/*
 * Dagger component, scoped @PreActivity, that builds ActivityModule and exposes the Activity to
 * whoever holds the component.
 */
package com.quanenia.studentloanfamilyinfo.dagger.components;

import android.app.Activity;

import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;

import dagger.Component;

@PreActivity
@Component(modules = ActivityModule.class)
public interface ActivityComponent {
	//以下方法用于在需要用时才调用
	Activity getActivity();
}
