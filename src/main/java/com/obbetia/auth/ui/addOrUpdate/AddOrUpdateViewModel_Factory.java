/*
 * Creates AddOrUpdateViewModel objects for Dagger from six Providers kept in final fields. get()
 * asks every Provider for a value, in the order of the view model's constructor parameters, and
 * passes the values through newInstance, so each call returns a new view model. create() is the
 * static way a component builds the factory around its Providers, and newInstance lets callers
 * supply the six dependencies directly without Providers.
 */
package com.obbetia.auth.ui.addOrUpdate;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.authrepo.AuthRepo;
import com.obbetia.repos.userrepo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrUpdateViewModel_Factory implements Factory<AddOrUpdateViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public AddOrUpdateViewModel_Factory(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.appProvider = appProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public AddOrUpdateViewModel get() {
    // The six get() calls run left to right in argument order, so a Provider with side effects
    // runs in that order, and one that throws stops construction before the view model exists.
    return newInstance(appProvider.get(), authRepoProvider.get(), userRepoProvider.get(), atherConfigManagerProvider.get(), sessionManagerProvider.get(), networkMonitorProvider.get());
  }

  public static AddOrUpdateViewModel_Factory create(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new AddOrUpdateViewModel_Factory(appProvider, authRepoProvider, userRepoProvider, atherConfigManagerProvider, sessionManagerProvider, networkMonitorProvider);
  }

  /**
   * The parameter order must match the AddOrUpdateViewModel constructor; the six parameters all
   * have different types, so a mismatch fails to compile rather than silently swapping values.
   */
  public static AddOrUpdateViewModel newInstance(Application app, AuthRepo authRepo,
      UserRepo userRepo, AtherConfigManager atherConfigManager, SessionManager sessionManager,
      NetworkMonitor networkMonitor) {
    return new AddOrUpdateViewModel(app, authRepo, userRepo, atherConfigManager, sessionManager, networkMonitor);
  }
}
