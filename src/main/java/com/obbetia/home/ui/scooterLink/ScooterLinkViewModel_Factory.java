/*
 * Builds a ScooterLinkViewModel for Dagger from five injected providers, covering the application,
 * session, config manager, remote config and auth repository. The providers are stored once in
 * final fields. Each get() resolves all of them and passes the results to newInstance(), so each
 * call makes a new view model. The static create() and newInstance() let callers build the
 * factory, or the view model itself, without an instance.
 */
package com.obbetia.home.ui.scooterLink;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.authrepo.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScooterLinkViewModel_Factory implements Factory<ScooterLinkViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AuthRepo> authRepoProvider;

  public ScooterLinkViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<AuthRepo> authRepoProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public ScooterLinkViewModel get() {
    // Here the config manager comes before remote config, the reverse of the live-location
    // factory. The argument order must follow this view model's own constructor.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), atherConfigManagerProvider.get(), remoteConfigProvider.get(), authRepoProvider.get());
  }

  public static ScooterLinkViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<AuthRepo> authRepoProvider) {
    return new ScooterLinkViewModel_Factory(appProvider, sessionManagerProvider, atherConfigManagerProvider, remoteConfigProvider, authRepoProvider);
  }

  public static ScooterLinkViewModel newInstance(Application app, SessionManager sessionManager,
      AtherConfigManager atherConfigManager, RemoteConfig remoteConfig, AuthRepo authRepo) {
    return new ScooterLinkViewModel(app, sessionManager, atherConfigManager, remoteConfig, authRepo);
  }
}
