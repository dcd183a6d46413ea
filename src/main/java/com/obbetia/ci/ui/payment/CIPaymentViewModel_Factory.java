/*
 * Builds CIPaymentViewModel instances for Dagger from five providers: the application, remote
 * config, session manager, charging repository and a base URL String. create stores the providers
 * in a new factory; each get call reads every provider once and forwards the values to
 * newInstance, which calls the constructor. Because the providers are only read inside get, each
 * payment view model receives whatever instance its provider returns at that moment.
 */
package com.obbetia.ci.ui.payment;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.chargingRepo.ChargingRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CIPaymentViewModel_Factory implements Factory<CIPaymentViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ChargingRepo> chargingRepoProvider;

  // The single String dependency, passed to the view model as pwaBaseUrl.
  private final Provider<String> pwaBaseUrlProvider;

  public CIPaymentViewModel_Factory(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ChargingRepo> chargingRepoProvider, Provider<String> pwaBaseUrlProvider) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.chargingRepoProvider = chargingRepoProvider;
    this.pwaBaseUrlProvider = pwaBaseUrlProvider;
  }

  @Override
  public CIPaymentViewModel get() {
    // Arguments follow the constructor order; a new view model comes back on every call.
    return newInstance(appProvider.get(), remoteConfigProvider.get(), sessionManagerProvider.get(), chargingRepoProvider.get(), pwaBaseUrlProvider.get());
  }

  // Returns a new factory on each call; the factory keeps the providers and holds no other state.
  public static CIPaymentViewModel_Factory create(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ChargingRepo> chargingRepoProvider, Provider<String> pwaBaseUrlProvider) {
    return new CIPaymentViewModel_Factory(appProvider, remoteConfigProvider, sessionManagerProvider, chargingRepoProvider, pwaBaseUrlProvider);
  }

  // Builds the view model from dependencies the caller already has, without going through any
  // provider.
  public static CIPaymentViewModel newInstance(Application app, RemoteConfig remoteConfig,
      SessionManager sessionManager, ChargingRepo chargingRepo, String pwaBaseUrl) {
    return new CIPaymentViewModel(app, remoteConfig, sessionManager, chargingRepo, pwaBaseUrl);
  }
}
