/*
 * Builds SupportViewModel for Dagger from seven injected providers: the application, config
 * manager, session manager, remote config, scooter list helper, app access factory and scooter
 * repository. create wraps the providers in a factory, get() resolves each provider and hands the
 * values to newInstance, and newInstance calls the view model constructor directly. The factory
 * keeps only the providers, so no dependency is resolved until get() runs.
 */
package com.obbetia.support.ui.support;

import android.app.Application;

import com.obbetia.common.appAccessProvider.AppAccessProviderFactory;
import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.midetia.helpers.ScooterListHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ScooterListHelper> scooterListHelperProvider;

  private final Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  /**
   * Stores the providers without calling any of them, so a provider that fails only fails later,
   * inside get().
   */
  public SupportViewModel_Factory(Provider<Application> appProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<ScooterListHelper> scooterListHelperProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    this.appProvider = appProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.scooterListHelperProvider = scooterListHelperProvider;
    this.appAccessProviderFactoryProvider = appAccessProviderFactoryProvider;
    this.scooterRepoProvider = scooterRepoProvider;
  }

  /**
   * Each call resolves all seven providers and constructs a new SupportViewModel; the argument
   * order here must match the parameter order of newInstance.
   */
  @Override
  public SupportViewModel get() {
    return newInstance(appProvider.get(), atherConfigManagerProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), scooterListHelperProvider.get(), appAccessProviderFactoryProvider.get(), scooterRepoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching, so each call returns a
   * separate factory.
   */
  public static SupportViewModel_Factory create(Provider<Application> appProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<ScooterListHelper> scooterListHelperProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    return new SupportViewModel_Factory(appProvider, atherConfigManagerProvider, sessionManagerProvider, remoteConfigProvider, scooterListHelperProvider, appAccessProviderFactoryProvider, scooterRepoProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the seven dependencies can build
   * the view model with no factory instance.
   */
  public static SupportViewModel newInstance(Application app,
      AtherConfigManager atherConfigManager, SessionManager sessionManager,
      RemoteConfig remoteConfig, ScooterListHelper scooterListHelper,
      AppAccessProviderFactory appAccessProviderFactory, ScooterRepo scooterRepo) {
    return new SupportViewModel(app, atherConfigManager, sessionManager, remoteConfig, scooterListHelper, appAccessProviderFactory, scooterRepo);
  }
}
