/*
 * Builds ScooterOTAViewModel for Dagger from two providers, one for the application and one for
 * the session manager. Each get() call resolves both providers and passes the values to
 * newInstance. create() builds this factory from the same providers.
 */
package com.obbetia.account.ui.scooterOTAUpdates;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScooterOTAViewModel_Factory implements Factory<ScooterOTAViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ScooterOTAViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ScooterOTAViewModel get() {
    // Both providers are resolved again on each call, so every get() yields a new view model.
    return newInstance(appProvider.get(), sessionManagerProvider.get());
  }

  public static ScooterOTAViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ScooterOTAViewModel_Factory(appProvider, sessionManagerProvider);
  }

  public static ScooterOTAViewModel newInstance(Application app, SessionManager sessionManager) {
    return new ScooterOTAViewModel(app, sessionManager);
  }
}
