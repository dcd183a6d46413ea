/*
 * Builds VehicleServiceViewModel instances from seven Providers: Application, ServiceCenterRepo,
 * ScooterRepo, SessionManager, NetworkMonitor, RemoteConfig and AtherConfigManager. The
 * constructor and create only store the providers, and nothing is resolved until get(). get()
 * takes one value from each provider and hands them to newInstance, which calls the view model's
 * constructor. Every get() therefore yields a new view model, and caching or lifecycle scoping is
 * left to whoever holds this factory. Adding a dependency means changing the fields, both
 * constructor signatures, get and newInstance together, keeping one parameter order throughout.
 */
package com.obbetia.vehicleservice.ui.vehicleService;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.servicecenterrepo.ServiceCenterRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleServiceViewModel_Factory implements Factory<VehicleServiceViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<ServiceCenterRepo> serviceCenterRepoProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkMonitor> networkHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public VehicleServiceViewModel_Factory(Provider<Application> appProvider,
      Provider<ServiceCenterRepo> serviceCenterRepoProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkHelperProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.serviceCenterRepoProvider = serviceCenterRepoProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public VehicleServiceViewModel get() {
    // Providers are resolved left to right in the view model's constructor order, and a provider
    // that throws aborts the call before any view model is created. Because every dependency has a
    // distinct type, a misplaced argument fails to compile rather than silently swapping values.
    return newInstance(appProvider.get(), serviceCenterRepoProvider.get(), scooterRepoProvider.get(), sessionManagerProvider.get(), networkHelperProvider.get(), remoteConfigProvider.get(), atherConfigManagerProvider.get());
  }

  public static VehicleServiceViewModel_Factory create(Provider<Application> appProvider,
      Provider<ServiceCenterRepo> serviceCenterRepoProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkHelperProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new VehicleServiceViewModel_Factory(appProvider, serviceCenterRepoProvider, scooterRepoProvider, sessionManagerProvider, networkHelperProvider, remoteConfigProvider, atherConfigManagerProvider);
  }

  /**
   * Static, so callers with already-resolved dependencies can build the view model without a
   * factory or providers. It adds no checks of its own, so null arguments reach the constructor
   * unchanged.
   */
  public static VehicleServiceViewModel newInstance(Application app,
      ServiceCenterRepo serviceCenterRepo, ScooterRepo scooterRepo, SessionManager sessionManager,
      NetworkMonitor networkHelper, RemoteConfig remoteConfig,
      AtherConfigManager atherConfigManager) {
    return new VehicleServiceViewModel(app, serviceCenterRepo, scooterRepo, sessionManager, networkHelper, remoteConfig, atherConfigManager);
  }
}
