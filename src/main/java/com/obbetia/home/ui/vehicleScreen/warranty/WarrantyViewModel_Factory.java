/*
 * Builds WarrantyViewModel instances for Dagger by holding one Provider per constructor argument
 * and resolving them only when get() is called. create() wraps four providers in a new factory.
 * get() asks each provider for a value in constructor order and passes the values to
 * newInstance(). newInstance() calls the constructor directly, for callers that already hold the
 * dependencies. The factory keeps no state beyond its four final provider fields.
 */
package com.obbetia.home.ui.vehicleScreen.warranty;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.scooterrepo.ScooterRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarrantyViewModel_Factory implements Factory<WarrantyViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public WarrantyViewModel_Factory(Provider<Application> appProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.appProvider = appProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public WarrantyViewModel get() {
    // Every call resolves all four providers again and constructs a new view model; whether the
    // dependencies are shared instances depends on how each provider is scoped.
    return newInstance(appProvider.get(), scooterRepoProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get());
  }

  public static WarrantyViewModel_Factory create(Provider<Application> appProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new WarrantyViewModel_Factory(appProvider, scooterRepoProvider, sessionManagerProvider, remoteConfigProvider);
  }

  public static WarrantyViewModel newInstance(Application app, ScooterRepo scooterRepo,
      SessionManager sessionManager, RemoteConfig remoteConfig) {
    return new WarrantyViewModel(app, scooterRepo, sessionManager, remoteConfig);
  }
}
