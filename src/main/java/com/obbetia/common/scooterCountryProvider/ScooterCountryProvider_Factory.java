/*
 * Builds ScooterCountryProvider objects for dependency injection from two providers, one for
 * AtherConfigManager and one for SessionManager. The constructor and create only store the
 * providers. get resolves both and hands them to newInstance, which calls the constructor
 * directly.
 */
package com.obbetia.common.scooterCountryProvider;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScooterCountryProvider_Factory implements Factory<ScooterCountryProvider> {
  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ScooterCountryProvider_Factory(
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ScooterCountryProvider get() {
    // The config manager is resolved before the session manager, matching the constructor's
    // argument order. A fresh pair is fetched on every get call.
    return newInstance(atherConfigManagerProvider.get(), sessionManagerProvider.get());
  }

  public static ScooterCountryProvider_Factory create(
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ScooterCountryProvider_Factory(atherConfigManagerProvider, sessionManagerProvider);
  }

  public static ScooterCountryProvider newInstance(
      AtherConfigManager atherConfigManager, SessionManager sessionManager) {
    return new ScooterCountryProvider(atherConfigManager, sessionManager);
  }
}
