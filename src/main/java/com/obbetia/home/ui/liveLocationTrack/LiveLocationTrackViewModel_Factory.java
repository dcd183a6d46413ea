/*
 * Builds a LiveLocationTrackViewModel for Dagger from five injected providers, covering the
 * application, session, remote config, scooter repository and config manager. The providers are
 * fixed at construction and kept in final fields. Each get() call resolves every provider once and
 * passes the results to newInstance(), so every call yields a new view model. Whether the
 * dependencies are shared between calls depends on how their providers are scoped. The static
 * create() and newInstance() build the factory or the view model without an existing factory
 * instance.
 */
package com.obbetia.home.ui.liveLocationTrack;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.scooterrepo.ScooterRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveLocationTrackViewModel_Factory implements Factory<LiveLocationTrackViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public LiveLocationTrackViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public LiveLocationTrackViewModel get() {
    // Providers are resolved left to right in the view-model constructor's parameter order, and no
    // null check is made on what they return.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), scooterRepoProvider.get(), atherConfigManagerProvider.get());
  }

  public static LiveLocationTrackViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    // No shared instance is kept, unlike the key factory: each create() call makes a new factory.
    return new LiveLocationTrackViewModel_Factory(appProvider, sessionManagerProvider, remoteConfigProvider, scooterRepoProvider, atherConfigManagerProvider);
  }

  public static LiveLocationTrackViewModel newInstance(Application app,
      SessionManager sessionManager, RemoteConfig remoteConfig, ScooterRepo scooterRepo,
      AtherConfigManager atherConfigManager) {
    return new LiveLocationTrackViewModel(app, sessionManager, remoteConfig, scooterRepo, atherConfigManager);
  }
}
