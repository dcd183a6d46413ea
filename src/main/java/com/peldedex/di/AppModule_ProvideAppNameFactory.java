/*
 * Supplies the application name as a String: get() takes a Context from the held provider on each
 * call and passes it to provideAppName, which asks the AppModule singleton for the value.
 */
package com.peldedex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAppName(contextProvider.get());
  }

  public static AppModule_ProvideAppNameFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppNameFactory(contextProvider);
  }

  public static String provideAppName(Context context) {
    // A null name from AppModule is rejected here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppName(context));
  }
}
