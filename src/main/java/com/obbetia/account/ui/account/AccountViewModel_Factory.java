/*
 * Supplies AccountViewModel instances for dependency injection from nine providers held by one
 * factory object. The constructor, or the static create, only stores the providers; nothing is
 * resolved until get() runs. Each get() call asks every provider for a value and passes the
 * values, in constructor order, to newInstance, which calls the AccountViewModel constructor
 * directly. So each call yields a new view model, while whether its dependencies are shared
 * depends on how each provider is scoped.
 */
package com.obbetia.account.ui.account;

import android.app.Application;

import com.obbetia.common.appAccessProvider.AppAccessProviderFactory;
import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.authrepo.AuthRepo;
import com.midetia.helpers.ScooterListHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<ScooterListHelper> scooterListHelperProvider;

  /**
   * appVersionProvider and pwaBaseUrlProvider share the type Provider<String>, so only their
   * position tells them apart; swapping them in the constructor, create or newInstance still
   * compiles but hands the app version to the URL parameter and the other way round.
   */
  private final Provider<String> appVersionProvider;

  private final Provider<String> pwaBaseUrlProvider;

  /**
   * Only stores the providers and never calls them here, so a provider that fails, or returns
   * null, shows up at the first get() and not at construction.
   */
  public AccountViewModel_Factory(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<AuthRepo> authRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<ScooterListHelper> scooterListHelperProvider,
      Provider<String> appVersionProvider, Provider<String> pwaBaseUrlProvider) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.authRepoProvider = authRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appAccessProviderFactoryProvider = appAccessProviderFactoryProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.scooterListHelperProvider = scooterListHelperProvider;
    this.appVersionProvider = appVersionProvider;
    this.pwaBaseUrlProvider = pwaBaseUrlProvider;
  }

  @Override
  public AccountViewModel get() {
    // Every provider is called once per get(), in the same order as the AccountViewModel
    // constructor parameters; calling get() twice builds two separate view models and asks each
    // provider twice.
    return newInstance(appProvider.get(), remoteConfigProvider.get(), authRepoProvider.get(), sessionManagerProvider.get(), appAccessProviderFactoryProvider.get(), atherConfigManagerProvider.get(), scooterListHelperProvider.get(), appVersionProvider.get(), pwaBaseUrlProvider.get());
  }

  /**
   * Same effect as the public constructor, with the providers in the same order.
   */
  public static AccountViewModel_Factory create(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<AuthRepo> authRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<ScooterListHelper> scooterListHelperProvider,
      Provider<String> appVersionProvider, Provider<String> pwaBaseUrlProvider) {
    return new AccountViewModel_Factory(appProvider, remoteConfigProvider, authRepoProvider, sessionManagerProvider, appAccessProviderFactoryProvider, atherConfigManagerProvider, scooterListHelperProvider, appVersionProvider, pwaBaseUrlProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved, and no null
   * checks are made before the constructor call.
   */
  public static AccountViewModel newInstance(Application app, RemoteConfig remoteConfig,
      AuthRepo authRepo, SessionManager sessionManager,
      AppAccessProviderFactory appAccessProviderFactory, AtherConfigManager atherConfigManager,
      ScooterListHelper scooterListHelper, String appVersion, String pwaBaseUrl) {
    return new AccountViewModel(app, remoteConfig, authRepo, sessionManager, appAccessProviderFactory, atherConfigManager, scooterListHelper, appVersion, pwaBaseUrl);
  }
}
