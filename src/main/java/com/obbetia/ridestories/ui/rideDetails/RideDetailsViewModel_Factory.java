/*
 * Builds RideDetailsViewModel instances that need a ride id known only at runtime, alongside five
 * injected dependencies. Unlike the no-argument factories, this class implements no Factory
 * interface, because its get takes the rideId. Callers therefore reach it through
 * RideDetailsViewModel_Factory_Impl, which adapts it to RideDetailsViewModel.Factory. Each get
 * asks all five providers for a value and forwards them, with the id last, to newInstance, which
 * calls the constructor in that fixed order.
 */
package com.obbetia.ridestories.ui.rideDetails;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.rideStatsRepo.RideStatsRepo;

import javax.inject.Provider;

public final class RideDetailsViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<RideStatsRepo> rideStatsRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public RideDetailsViewModel_Factory(Provider<Application> appProvider,
      Provider<RideStatsRepo> rideStatsRepoProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.rideStatsRepoProvider = rideStatsRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  /**
   * The id passes straight through unchecked. For example, get(42) builds a view model whose
   * rideId is 42, and any long, including zero or a negative value, is accepted.
   */
  public RideDetailsViewModel get(long rideId) {
    return newInstance(appProvider.get(), rideStatsRepoProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), atherConfigManagerProvider.get(), rideId);
  }

  public static RideDetailsViewModel_Factory create(Provider<Application> appProvider,
      Provider<RideStatsRepo> rideStatsRepoProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new RideDetailsViewModel_Factory(appProvider, rideStatsRepoProvider, sessionManagerProvider, remoteConfigProvider, atherConfigManagerProvider);
  }

  public static RideDetailsViewModel newInstance(Application app, RideStatsRepo rideStatsRepo,
      SessionManager sessionManager, RemoteConfig remoteConfig,
      AtherConfigManager atherConfigManager, long rideId) {
    return new RideDetailsViewModel(app, rideStatsRepo, sessionManager, remoteConfig, atherConfigManager, rideId);
  }
}
