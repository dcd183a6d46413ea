/*
 * Provides SignupViewModel to Dagger from four providers: application, auth repository, config
 * manager and network monitor. create() wraps them in a factory. Each get() takes one value from
 * every provider and passes them to newInstance(), which runs the constructor. Here the config
 * manager comes before the network monitor, the reverse of NumberLoginViewModel_Factory.
 */
package com.obbetia.auth.ui.signup;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.authrepo.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public SignupViewModel_Factory(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.appProvider = appProvider;
    this.authRepoProvider = authRepoProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public SignupViewModel get() {
    // Each get() re-queries every provider, so sharing of the repository, config or monitor
    // depends on each Provider's scope.
    return newInstance(appProvider.get(), authRepoProvider.get(), atherConfigManagerProvider.get(), networkMonitorProvider.get());
  }

  public static SignupViewModel_Factory create(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new SignupViewModel_Factory(appProvider, authRepoProvider, atherConfigManagerProvider, networkMonitorProvider);
  }

  /**
   * The parameters must stay in constructor order with the config manager third. Reordering them
   * to match the number-login factory would break the positional call in get().
   */
  public static SignupViewModel newInstance(Application app, AuthRepo authRepo,
      AtherConfigManager atherConfigManager, NetworkMonitor networkMonitor) {
    return new SignupViewModel(app, authRepo, atherConfigManager, networkMonitor);
  }
}
