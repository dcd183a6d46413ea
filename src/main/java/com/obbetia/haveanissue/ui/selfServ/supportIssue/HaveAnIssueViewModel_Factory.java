/*
 * Creates HaveAnIssueViewModel objects on demand from five stored Providers: application, session
 * manager, network monitor, remote self-serve repository and self-serve database repository. get()
 * resolves every provider at call time and passes the results to newInstance, the only place the
 * constructor is called, so every get() yields a new ViewModel. create() wraps the constructor for
 * callers that hold providers, and newInstance() serves callers that already have the
 * dependencies.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.supportRepo.SelfServRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveAnIssueViewModel_Factory implements Factory<HaveAnIssueViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkMonitor> networkHelperProvider;

  private final Provider<SelfServRepo> selfServRepoProvider;

  private final Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider;

  public HaveAnIssueViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<SelfServRepo> selfServRepoProvider,
      Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.selfServRepoProvider = selfServRepoProvider;
    this.selfServeDBRepoProvider = selfServeDBRepoProvider;
  }

  @Override
  public HaveAnIssueViewModel get() {
    // Providers are resolved left to right, in constructor order, on each call. Each binding's own
    // scope decides whether a dependency is shared between ViewModels; this factory does not
    // decide it.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), networkHelperProvider.get(), selfServRepoProvider.get(), selfServeDBRepoProvider.get());
  }

  public static HaveAnIssueViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<SelfServRepo> selfServRepoProvider,
      Provider<SelfServeDBRepositoryImpl> selfServeDBRepoProvider) {
    return new HaveAnIssueViewModel_Factory(appProvider, sessionManagerProvider, networkHelperProvider, selfServRepoProvider, selfServeDBRepoProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build the ViewModel without going through
   * any provider.
   */
  public static HaveAnIssueViewModel newInstance(Application app, SessionManager sessionManager,
      NetworkMonitor networkHelper, SelfServRepo selfServRepo,
      SelfServeDBRepositoryImpl selfServeDBRepo) {
    return new HaveAnIssueViewModel(app, sessionManager, networkHelper, selfServRepo, selfServeDBRepo);
  }
}
