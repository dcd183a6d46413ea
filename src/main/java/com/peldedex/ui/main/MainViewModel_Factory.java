/*
 * Builds MainViewModel instances for Dagger from eight providers: the application, a session
 * manager, the charging, user and scooter repositories, a work manager, an analytics helper and a
 * config manager. The constructor and create only store the providers. get resolves every provider
 * in turn and passes the values to newInstance, which calls the MainViewModel constructor.
 * newInstance can also be called directly with values already in hand, skipping the providers.
 */
package com.peldedex.ui.main;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.common.utils.AnalyticsHelper;
import com.obbetia.repos.chargingRepo.ChargingRepo;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.userrepo.UserRepo;
import com.peldedex.workers.AtherWorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Providers are held in the same order as MainViewModel's constructor parameters, and get relies
  // on that order when it forwards them.
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ChargingRepo> chargingRepoProvider;

  private final Provider<AtherWorkManager> atherWorkManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public MainViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ChargingRepo> chargingRepoProvider,
      Provider<AtherWorkManager> atherWorkManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.chargingRepoProvider = chargingRepoProvider;
    this.atherWorkManagerProvider = atherWorkManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call constructs a new MainViewModel, because the factory caches none. Providers
    // resolve left to right, so if one throws, later ones are not asked and no view model is
    // built.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), chargingRepoProvider.get(), atherWorkManagerProvider.get(), userRepoProvider.get(), scooterRepoProvider.get(), analyticsHelperProvider.get(), atherConfigManagerProvider.get());
  }

  // Static form of the constructor, used to wire this factory into a component without calling
  // new.
  public static MainViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ChargingRepo> chargingRepoProvider,
      Provider<AtherWorkManager> atherWorkManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new MainViewModel_Factory(appProvider, sessionManagerProvider, chargingRepoProvider, atherWorkManagerProvider, userRepoProvider, scooterRepoProvider, analyticsHelperProvider, atherConfigManagerProvider);
  }

  // All eight arguments go straight to the constructor with no checks, so a null passed here
  // reaches MainViewModel unchanged.
  public static MainViewModel newInstance(Application app, SessionManager sessionManager,
      ChargingRepo chargingRepo, AtherWorkManager atherWorkManager, UserRepo userRepo,
      ScooterRepo scooterRepo, AnalyticsHelper analyticsHelper,
      AtherConfigManager atherConfigManager) {
    return new MainViewModel(app, sessionManager, chargingRepo, atherWorkManager, userRepo, scooterRepo, analyticsHelper, atherConfigManager);
  }
}
