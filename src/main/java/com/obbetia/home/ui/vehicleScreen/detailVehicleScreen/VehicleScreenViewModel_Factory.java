/*
 * Builds a VehicleScreenViewModel for Dagger from seven injected providers. These cover the
 * application, user and scooter repositories, remote config, session, an access-provider factory
 * and the config manager. The constructor stores every provider in a final field. get() resolves
 * each provider exactly once per call and forwards the results to newInstance(), so every call
 * returns a new view model. Whether the dependencies themselves are shared depends on the scoping
 * of their providers. The static create() mirrors the constructor, and newInstance() is the one
 * place that calls the view-model constructor, so argument order only has to match there.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen;

import android.app.Application;

import com.obbetia.common.appAccessProvider.AppAccessProviderFactory;
import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.userrepo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleScreenViewModel_Factory implements Factory<VehicleScreenViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The provider yields an AppAccessProviderFactory, not an access provider. The view model
   * receives that factory and builds any access provider itself.
   */
  private final Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public VehicleScreenViewModel_Factory(Provider<Application> appProvider,
      Provider<UserRepo> userRepoProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.userRepoProvider = userRepoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appAccessProviderFactoryProvider = appAccessProviderFactoryProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public VehicleScreenViewModel get() {
    // All seven providers are resolved before construction begins, left to right in parameter
    // order. A provider that throws therefore stops construction before the view model exists.
    return newInstance(appProvider.get(), userRepoProvider.get(), remoteConfigProvider.get(), scooterRepoProvider.get(), sessionManagerProvider.get(), appAccessProviderFactoryProvider.get(), atherConfigManagerProvider.get());
  }

  public static VehicleScreenViewModel_Factory create(Provider<Application> appProvider,
      Provider<UserRepo> userRepoProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new VehicleScreenViewModel_Factory(appProvider, userRepoProvider, remoteConfigProvider, scooterRepoProvider, sessionManagerProvider, appAccessProviderFactoryProvider, atherConfigManagerProvider);
  }

  public static VehicleScreenViewModel newInstance(Application app, UserRepo userRepo,
      RemoteConfig remoteConfig, ScooterRepo scooterRepo, SessionManager sessionManager,
      AppAccessProviderFactory appAccessProviderFactory, AtherConfigManager atherConfigManager) {
    return new VehicleScreenViewModel(app, userRepo, remoteConfig, scooterRepo, sessionManager, appAccessProviderFactory, atherConfigManager);
  }
}
