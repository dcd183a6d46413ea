/*
 * Builds IssueSublistViewModel objects for dependency injection by holding one Provider per
 * constructor dependency and resolving them only when get() runs. get() takes the application,
 * remote config, session manager and database repository from their providers and passes them to
 * newInstance, the single place the constructor is called. The static create() and newInstance()
 * let callers either wrap providers or pass instances they already hold.
 */
package com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueSublistViewModel_Factory implements Factory<IssueSublistViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider;

  public IssueSublistViewModel_Factory(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.selfServeDBRepoProvider = selfServeDBRepoProvider;
  }

  @Override
  public IssueSublistViewModel get() {
    // Java evaluates arguments left to right, so providers are asked in constructor order on every
    // call. The constructor stores providers without checks, so a null provider fails only here,
    // with a NullPointerException.
    return newInstance(appProvider.get(), remoteConfigProvider.get(), sessionManagerProvider.get(), selfServeDBRepoProvider.get());
  }

  public static IssueSublistViewModel_Factory create(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider) {
    return new IssueSublistViewModel_Factory(appProvider, remoteConfigProvider, sessionManagerProvider, selfServeDBRepoProvider);
  }

  public static IssueSublistViewModel newInstance(Application app, RemoteConfig remoteConfig,
      SessionManager sessionManager, SelfServeDBRepositoryImpl selfServeDBRepo) {
    return new IssueSublistViewModel(app, remoteConfig, sessionManager, selfServeDBRepo);
  }
}
