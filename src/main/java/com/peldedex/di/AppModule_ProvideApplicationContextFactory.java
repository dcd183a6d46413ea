/*
 * Turns an injected Context into the Application object: get() takes a Context from appProvider
 * and passes it to provideApplicationContext, which lets the AppModule singleton produce the
 * Application.
 */
package com.peldedex.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Application> {
  private final Provider<Context> appProvider;

  public AppModule_ProvideApplicationContextFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Application get() {
    return provideApplicationContext(appProvider.get());
  }

  public static AppModule_ProvideApplicationContextFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideApplicationContextFactory(appProvider);
  }

  /**
   * Public and static, so an Application can be obtained from a Context already in hand without a
   * factory or provider; a null result throws a NullPointerException.
   */
  public static Application provideApplicationContext(Context app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationContext(app));
  }
}
