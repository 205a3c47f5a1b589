package com.quanenia.studentloanfamilyinfo.more.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.more.MoreFragment;
import com.quanenia.studentloanfamilyinfo.more.module.LogoutApiModule;
import com.quanenia.studentloanfamilyinfo.more.module.MoreFragmentModule;

import dagger.Component;

/**
 * <P> 登出组件
 */
@PreActivity
@Component(
    modules = {ActivityModule.class, MoreFragmentModule.class, LogoutApiModule.class},
    dependencies = AppComponent.class)
public interface MoreFragmentComponent extends ActivityComponent {

  /** 注入 注入使用该组件的类 */
  void inject(MoreFragment fragmentF);
}
