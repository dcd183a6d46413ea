/*
 * Builds a HomeViewModel for Dagger from fifteen dependencies. The constructor or the static
 * create stores one Provider per dependency. get() asks every provider for a value and hands all
 * fifteen to newInstance, which calls the HomeViewModel constructor. The stored providers are the
 * only state kept between calls, so each get() builds a new view model, and the providers are
 * consulted only when get() runs.
 */
package com.obbetia.home.ui.home;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.maps.di.MapRepositoryFactory;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.authrepo.AuthRepo;
import com.obbetia.repos.cirepo.CIRepo;
import com.obbetia.repos.rideStatsRepo.RideStatsRepo;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.tprepo.TripPlannerRepo;
import com.obbetia.repos.universalconfigrepo.UniversalConfigRepo;
import com.obbetia.repos.userrepo.UserRepo;
import com.obbetia.subscription.util.SubscriptionUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can hold it as a Provider of HomeViewModel; its only
 * fields are the fifteen providers, each set once in the constructor.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> appProvider;

  /**
   * Supplies the RideStatsRepo that newInstance receives as rideStatsRepo; the field name drops
   * the Repo part, so match it by position.
   */
  private final Provider<RideStatsRepo> rideStatsProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<UniversalConfigRepo> universalConfigRepoProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CIRepo> ciRepoProvider;

  private final Provider<TripPlannerRepo> tripRepoProvider;

  private final Provider<SubscriptionUrlHelper> subscriptionUrlHelperProvider;

  private final Provider<MapRepositoryFactory> mapRepositoryFactoryProvider;

  /**
   * Holds a provider of ScooterCountryProvider, so calling get() on this field returns a
   * ScooterCountryProvider instance.
   */
  private final Provider<ScooterCountryProvider> scooterCountryProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  /**
   * The parameter order here matches both create and newInstance. Each argument is stored
   * unchanged and none is called here, so a provider that fails shows up only when a view model is
   * requested.
   */
  public HomeViewModel_Factory(Provider<Application> appProvider,
      Provider<RideStatsRepo> rideStatsProvider, Provider<UserRepo> userRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<UniversalConfigRepo> universalConfigRepoProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CIRepo> ciRepoProvider,
      Provider<TripPlannerRepo> tripRepoProvider,
      Provider<SubscriptionUrlHelper> subscriptionUrlHelperProvider,
      Provider<MapRepositoryFactory> mapRepositoryFactoryProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.appProvider = appProvider;
    this.rideStatsProvider = rideStatsProvider;
    this.userRepoProvider = userRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.universalConfigRepoProvider = universalConfigRepoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.ciRepoProvider = ciRepoProvider;
    this.tripRepoProvider = tripRepoProvider;
    this.subscriptionUrlHelperProvider = subscriptionUrlHelperProvider;
    this.mapRepositoryFactoryProvider = mapRepositoryFactoryProvider;
    this.scooterCountryProvider = scooterCountryProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates these arguments left to right, so appProvider is read first and
    // networkMonitorProvider last; if any provider throws, the later ones are not read and no view
    // model is built.
    return newInstance(appProvider.get(), rideStatsProvider.get(), userRepoProvider.get(), authRepoProvider.get(), scooterRepoProvider.get(), universalConfigRepoProvider.get(), remoteConfigProvider.get(), atherConfigManagerProvider.get(), sessionManagerProvider.get(), ciRepoProvider.get(), tripRepoProvider.get(), subscriptionUrlHelperProvider.get(), mapRepositoryFactoryProvider.get(), scooterCountryProvider.get(), networkMonitorProvider.get());
  }

  /**
   * Takes the same fifteen providers in the same order as the constructor and returns a new
   * factory on each call, unlike the single shared KeyModule factories.
   */
  public static HomeViewModel_Factory create(Provider<Application> appProvider,
      Provider<RideStatsRepo> rideStatsProvider, Provider<UserRepo> userRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<UniversalConfigRepo> universalConfigRepoProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CIRepo> ciRepoProvider,
      Provider<TripPlannerRepo> tripRepoProvider,
      Provider<SubscriptionUrlHelper> subscriptionUrlHelperProvider,
      Provider<MapRepositoryFactory> mapRepositoryFactoryProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new HomeViewModel_Factory(appProvider, rideStatsProvider, userRepoProvider, authRepoProvider, scooterRepoProvider, universalConfigRepoProvider, remoteConfigProvider, atherConfigManagerProvider, sessionManagerProvider, ciRepoProvider, tripRepoProvider, subscriptionUrlHelperProvider, mapRepositoryFactoryProvider, scooterCountryProvider, networkMonitorProvider);
  }

  /**
   * Builds a HomeViewModel directly from values already at hand, with no providers involved; the
   * arguments are passed on in exactly this order, with scooterCountryProvider fourteenth and
   * networkMonitor last.
   */
  public static HomeViewModel newInstance(Application app, RideStatsRepo rideStatsRepo,
      UserRepo userRepo, AuthRepo authRepo, ScooterRepo scooterRepo,
      UniversalConfigRepo universalConfigRepo, RemoteConfig remoteConfig,
      AtherConfigManager atherConfigManager, SessionManager sessionManager, CIRepo ciRepo,
      TripPlannerRepo tripRepo, SubscriptionUrlHelper subscriptionUrlHelper,
      MapRepositoryFactory mapRepositoryFactory, ScooterCountryProvider scooterCountryProvider,
      NetworkMonitor networkMonitor) {
    return new HomeViewModel(app, rideStatsRepo, userRepo, authRepo, scooterRepo, universalConfigRepo, remoteConfig, atherConfigManager, sessionManager, ciRepo, tripRepo, subscriptionUrlHelper, mapRepositoryFactory, scooterCountryProvider, networkMonitor);
  }
}
