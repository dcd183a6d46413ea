/*
 * Builds ManageAccountViewModel instances for Dagger from five injected dependencies: the
 * application, remote config, session manager and two repositories. The constructor keeps one
 * Provider for each. get() resolves all five in order and hands them to newInstance, which runs
 * the view model constructor. create() is a static entry point that wraps the same providers.
 */
package com.obbetia.account.ui.manageAccount;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.cirepo.CIRepo;
import com.obbetia.repos.scooterrepo.ScooterRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageAccountViewModel_Factory implements Factory<ManageAccountViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CIRepo> ciRepoProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  public ManageAccountViewModel_Factory(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CIRepo> ciRepoProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.ciRepoProvider = ciRepoProvider;
    this.scooterRepoProvider = scooterRepoProvider;
  }

  @Override
  public ManageAccountViewModel get() {
    // Every call resolves each provider again and builds a new view model. Unscoped providers can
    // therefore hand back fresh dependency objects too.
    return newInstance(appProvider.get(), remoteConfigProvider.get(), sessionManagerProvider.get(), ciRepoProvider.get(), scooterRepoProvider.get());
  }

  public static ManageAccountViewModel_Factory create(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CIRepo> ciRepoProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    return new ManageAccountViewModel_Factory(appProvider, remoteConfigProvider, sessionManagerProvider, ciRepoProvider, scooterRepoProvider);
  }

  /**
   * The parameter order here must match the view model constructor, because both get() and callers
   * holding ready dependencies go through this method.
   */
  public static ManageAccountViewModel newInstance(Application app, RemoteConfig remoteConfig,
      SessionManager sessionManager, CIRepo ciRepo, ScooterRepo scooterRepo) {
    return new ManageAccountViewModel(app, remoteConfig, sessionManager, ciRepo, scooterRepo);
  }
}
