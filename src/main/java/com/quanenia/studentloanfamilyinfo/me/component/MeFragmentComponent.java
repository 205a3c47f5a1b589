/*
 * Declares the Dagger component that injects MeFragment. It is scoped with PreActivity, depends on
 * AppComponent, and takes its bindings from the activity, me-fragment, upload-avatar and
 * download-avatar modules. DaggerMeFragmentComponent implements it, and its Builder requires all
 * four modules and the AppComponent before build.
 */
package com.quanenia.studentloanfamilyinfo.me.component;

import com.quanenia.studentloanfamilyinfo.dagger.components.ActivityComponent;
import com.quanenia.studentloanfamilyinfo.dagger.components.AppComponent;
import com.quanenia.studentloanfamilyinfo.dagger.modules.ActivityModule;
import com.quanenia.studentloanfamilyinfo.dagger.scopes.PreActivity;
import com.quanenia.studentloanfamilyinfo.me.MeFragment;
import com.quanenia.studentloanfamilyinfo.me.module.DownloadUserAvatarApiModule;
import com.quanenia.studentloanfamilyinfo.me.module.MeFragmentModule;
import com.quanenia.studentloanfamilyinfo.me.module.UploadAvatarApiModule;

import dagger.Component;

@PreActivity
@Component(
      dependencies = {AppComponent.class},
      modules = {
        ActivityModule.class,
        MeFragmentModule.class,
        UploadAvatarApiModule.class,
        DownloadUserAvatarApiModule.class,
      }
)
public interface MeFragmentComponent extends ActivityComponent {
  // Takes a MeFragment that already exists and fills its injected members, including a newly built
  // presenter; it creates no fragment of its own.
  void inject(MeFragment fragmentF);
}
