/*
 * Supplies MultipleEmailFoundViewModel to Dagger from three providers: application, auth
 * repository and network monitor. create() builds the factory. Each get() pulls one value from
 * every provider and forwards the values to newInstance(), which runs the constructor. Unlike the
 * number-login factory, no config manager is involved.
 */
package com.obbetia.auth.ui.multipleEmail;

import android.app.Application;

import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.authrepo.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleEmailFoundViewModel_Factory implements Factory<MultipleEmailFoundViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public MultipleEmailFoundViewModel_Factory(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    this.appProvider = appProvider;
    this.authRepoProvider = authRepoProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public MultipleEmailFoundViewModel get() {
    // Every get() call takes new values from the providers. Instance sharing is therefore decided
    // by each Provider's scope, not here.
    return newInstance(appProvider.get(), authRepoProvider.get(), networkMonitorProvider.get());
  }

  public static MultipleEmailFoundViewModel_Factory create(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    return new MultipleEmailFoundViewModel_Factory(appProvider, authRepoProvider, networkMonitorProvider);
  }

  /**
   * The argument order (application, repository, monitor) must match the
   * MultipleEmailFoundViewModel constructor, since get() calls this method positionally.
   */
  public static MultipleEmailFoundViewModel newInstance(Application app, AuthRepo authRepo,
      NetworkMonitor networkMonitor) {
    return new MultipleEmailFoundViewModel(app, authRepo, networkMonitor);
  }
}
