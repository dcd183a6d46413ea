/*
 * Builds CIHomeViewModel instances for Dagger. The static create method wraps six providers in a
 * factory, and each get call pulls one value from every provider and hands them to newInstance,
 * which calls the constructor directly. The providers are only stored until get runs, so the
 * application, remote config, repositories, base URL and session manager are looked up each time a
 * view model is built, not when the factory is made.
 */
package com.obbetia.ci.ui.home;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.chargingRepo.ChargingRepo;
import com.obbetia.repos.cirepo.CIRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CIHomeViewModel_Factory implements Factory<CIHomeViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CIRepo> ciRepoProvider;

  private final Provider<ChargingRepo> chargingRepoProvider;

  /**
   * The only dependency typed as a plain String; it reaches the view model as the pwaBaseUrl
   * constructor argument.
   */
  private final Provider<String> pwaBaseUrlProvider;

  private final Provider<SessionManager> sessionManagerProvider;

    public CIHomeViewModel_Factory(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<CIRepo> ciRepoProvider,
      Provider<ChargingRepo> chargingRepoProvider, Provider<String> pwaBaseUrlProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.ciRepoProvider = ciRepoProvider;
    this.chargingRepoProvider = chargingRepoProvider;
    this.pwaBaseUrlProvider = pwaBaseUrlProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CIHomeViewModel get() {
    // Every call builds a new view model; whether the repositories and session manager inside it
    // are shared with other objects depends on how their providers are scoped.
    return newInstance(appProvider.get(), remoteConfigProvider.get(), ciRepoProvider.get(), chargingRepoProvider.get(), pwaBaseUrlProvider.get(), sessionManagerProvider.get());
  }

  public static CIHomeViewModel_Factory create(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<CIRepo> ciRepoProvider,
      Provider<ChargingRepo> chargingRepoProvider, Provider<String> pwaBaseUrlProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CIHomeViewModel_Factory(appProvider, remoteConfigProvider, ciRepoProvider, chargingRepoProvider, pwaBaseUrlProvider, sessionManagerProvider);
  }

  /**
   * Static, so code that already holds all six dependencies can build the view model without
   * creating a factory or any providers.
   */
  public static CIHomeViewModel newInstance(Application app, RemoteConfig remoteConfig,
      CIRepo ciRepo, ChargingRepo chargingRepo, String pwaBaseUrl,
      SessionManager sessionManager) {
    return new CIHomeViewModel(app, remoteConfig, ciRepo, chargingRepo, pwaBaseUrl, sessionManager);
  }
}
