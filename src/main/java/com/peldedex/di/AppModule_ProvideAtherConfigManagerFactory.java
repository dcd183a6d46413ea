/*
 * Builds an AtherConfigManager from a Context: the factory keeps only a Context provider, resolves
 * it when get() runs, and routes the Context through provideAtherConfigManager to the AppModule
 * singleton.
 */
package com.peldedex.di;

import android.content.Context;

import com.obbetia.common.datastore.AtherConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAtherConfigManagerFactory implements Factory<AtherConfigManager> {
  /**
   * Held unresolved, so no Context is requested until get() is called.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAtherConfigManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AtherConfigManager get() {
    return provideAtherConfigManager(contextProvider.get());
  }

  public static AppModule_ProvideAtherConfigManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAtherConfigManagerFactory(contextProvider);
  }

  public static AtherConfigManager provideAtherConfigManager(Context context) {
    // If AppModule returns null, the call throws a NullPointerException here instead of handing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAtherConfigManager(context));
  }
}
