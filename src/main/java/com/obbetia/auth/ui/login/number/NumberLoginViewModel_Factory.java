/*
 * Builds NumberLoginViewModel instances for Dagger from four dependency providers. create() wraps
 * the providers in a factory, and each get() asks every provider for a value and passes the values
 * to newInstance(), which calls the view model constructor. Code that already holds the four
 * objects can call newInstance() directly and skip the providers. The arguments always go in the
 * same order: application, auth repository, network monitor, config manager.
 */
package com.obbetia.auth.ui.login.number;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.authrepo.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NumberLoginViewModel_Factory implements Factory<NumberLoginViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public NumberLoginViewModel_Factory(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.authRepoProvider = authRepoProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public NumberLoginViewModel get() {
    // The providers are asked again on every call. Whether two view models share a repository or
    // monitor depends on how each Provider is scoped, not on this factory.
    return newInstance(appProvider.get(), authRepoProvider.get(), networkMonitorProvider.get(), atherConfigManagerProvider.get());
  }

  public static NumberLoginViewModel_Factory create(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new NumberLoginViewModel_Factory(appProvider, authRepoProvider, networkMonitorProvider, atherConfigManagerProvider);
  }

  /**
   * The parameter order must match the NumberLoginViewModel constructor, because get() depends on
   * it. Swapping two arguments of different types would fail to compile.
   */
  public static NumberLoginViewModel newInstance(Application app, AuthRepo authRepo,
      NetworkMonitor networkMonitor, AtherConfigManager atherConfigManager) {
    return new NumberLoginViewModel(app, authRepo, networkMonitor, atherConfigManager);
  }
}
