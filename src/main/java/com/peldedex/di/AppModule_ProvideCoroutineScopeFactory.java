/*
 * Supplies a CoroutineScope from the AppModule singleton; having no dependencies, create() always
 * returns the one holder-built factory instance.
 */
package com.peldedex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static AppModule_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached here: each call asks AppModule again, so whether callers share one scope is
   * decided by AppModule.
   */
  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineScope());
  }

  /**
   * Lazily creates the single factory on first use of create(), relying on class initialization
   * for thread safety.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCoroutineScopeFactory INSTANCE = new AppModule_ProvideCoroutineScopeFactory();
  }
}
