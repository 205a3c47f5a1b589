/*
 * Builds the app-wide injection component from an AppModule and hands out its application Context.
 * The builder must receive an AppModule before build(). initialize wraps the module's factory in
 * DoubleCheck, so every getContext call returns the single Context obtained on the first call.
 */
package com.quanenia.studentloanfamilyinfo.dagger.components;

import android.content.Context;

import com.quanenia.studentloanfamilyinfo.dagger.modules.AppModule;
import com.quanenia.studentloanfamilyinfo.dagger.modules.AppModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Without this check a null module would reach the factory and fail later, on the first
      // getContext, instead of at build time.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
