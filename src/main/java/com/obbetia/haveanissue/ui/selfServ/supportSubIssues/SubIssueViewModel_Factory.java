/*
 * Produces SubIssueViewModel objects from six stored Providers: application, remote config,
 * session manager, network monitor, remote self-serve repository and self-serve database
 * repository. Nothing is resolved at construction. get() pulls each dependency at call time and
 * routes them through newInstance, the only constructor call, so each get() returns a new
 * ViewModel. create() is a static wrapper around the constructor, and newInstance() lets callers
 * supply dependencies they have already obtained. The parameter order is fixed across the fields,
 * get(), create() and newInstance(), and must match the ViewModel's constructor.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.supportRepo.SelfServRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubIssueViewModel_Factory implements Factory<SubIssueViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkMonitor> networkHelperProvider;

  private final Provider<SelfServRepo> selfServRepoProvider;

  private final Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider;

  public SubIssueViewModel_Factory(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<SelfServRepo> selfServRepoProvider,
      Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.selfServRepoProvider = selfServRepoProvider;
    this.selfServeDBRepoProvider = selfServeDBRepoProvider;
  }

  @Override
  public SubIssueViewModel get() {
    // Arguments are evaluated left to right, so the six providers are queried in constructor
    // order. A provider left null by the unchecked constructor throws a NullPointerException here
    // rather than at construction.
    return newInstance(appProvider.get(), remoteConfigProvider.get(), sessionManagerProvider.get(), networkHelperProvider.get(), selfServRepoProvider.get(), selfServeDBRepoProvider.get());
  }

  public static SubIssueViewModel_Factory create(Provider<Application> appProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<SelfServRepo> selfServRepoProvider,
      Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider) {
    return new SubIssueViewModel_Factory(appProvider, remoteConfigProvider, sessionManagerProvider, networkHelperProvider, selfServRepoProvider, selfServeDBRepoProvider);
  }

  /**
   * Skips the providers and builds directly from resolved objects, passing them on unchanged.
   */
  public static SubIssueViewModel newInstance(Application app, RemoteConfig remoteConfig,
      SessionManager sessionManager, NetworkMonitor networkHelper, SelfServRepo selfServRepo,
      SelfServeDBRepositoryImpl selfServeDBRepo) {
    return new SubIssueViewModel(app, remoteConfig, sessionManager, networkHelper, selfServRepo, selfServeDBRepo);
  }
}
