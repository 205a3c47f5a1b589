/*
 * Adapts HomeFragmentModule.provideHomeContractView to a Provider. It calls the module on each get
 * and throws NullPointerException if the result is null.
 */
package com.quanenia.studentloanfamilyinfo.home.module;

import com.quanenia.studentloanfamilyinfo.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomeContractViewFactory implements Factory<HomeContract.View> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideHomeContractViewFactory(HomeFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.View get() {  
    // Nothing is cached: each get returns whatever view the module holds at that moment.
    return Preconditions.checkNotNull(module.provideHomeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeFragmentModule module) {  
    return new HomeFragmentModule_ProvideHomeContractViewFactory(module);
  }
}
