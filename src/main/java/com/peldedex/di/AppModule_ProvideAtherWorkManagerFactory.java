/*
 * Assembles an AtherWorkManager from a Context and a SessionManager, each taken from its own
 * provider when get() runs. The static provideAtherWorkManager forwards both to the AppModule
 * singleton and rejects a null result, so code that already holds both objects can skip the
 * providers.
 */
package com.peldedex.di;

import android.content.Context;

import com.obbetia.common.datastore.SessionManager;
import com.peldedex.workers.AtherWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAtherWorkManagerFactory implements Factory<AtherWorkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AppModule_ProvideAtherWorkManagerFactory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AtherWorkManager get() {
    // Java evaluates arguments left to right, so the Context provider is resolved before the
    // SessionManager provider; both are asked again on every call.
    return provideAtherWorkManager(contextProvider.get(), sessionManagerProvider.get());
  }

  public static AppModule_ProvideAtherWorkManagerFactory create(
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider) {
    return new AppModule_ProvideAtherWorkManagerFactory(contextProvider, sessionManagerProvider);
  }

  public static AtherWorkManager provideAtherWorkManager(Context context,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAtherWorkManager(context, sessionManager));
  }
}
