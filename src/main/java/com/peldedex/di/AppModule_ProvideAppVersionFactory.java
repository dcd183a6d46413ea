/*
 * Supplies the app version String with no inputs, so one shared factory instance serves every
 * caller, and get() and provideAppVersion both go to the AppModule singleton.
 */
package com.peldedex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppVersionFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAppVersion();
  }

  public static AppModule_ProvideAppVersionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAppVersion() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppVersion());
  }

  /**
   * The holder defers building the shared instance until create() first touches it, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAppVersionFactory INSTANCE = new AppModule_ProvideAppVersionFactory();
  }
}
