/*
 * Creates OTPViewModel instances for Dagger. The factory keeps providers for the application, auth
 * repository, session manager and config manager. Each get() draws one value from each provider
 * and hands them to newInstance(), which calls the constructor. create() is the static way to wire
 * the providers in. newInstance() serves callers that already hold all four objects.
 */
package com.obbetia.auth.ui.otp;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.authrepo.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OTPViewModel_Factory implements Factory<OTPViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public OTPViewModel_Factory(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.authRepoProvider = authRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public OTPViewModel get() {
    // All four providers are queried on each call. Whether, for example, the session manager is
    // shared between view models follows from that provider's scope.
    return newInstance(appProvider.get(), authRepoProvider.get(), sessionManagerProvider.get(), atherConfigManagerProvider.get());
  }

  public static OTPViewModel_Factory create(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new OTPViewModel_Factory(appProvider, authRepoProvider, sessionManagerProvider, atherConfigManagerProvider);
  }

  /**
   * The order (application, repository, session manager, config manager) must match OTPViewModel's
   * constructor, because get() passes the values positionally.
   */
  public static OTPViewModel newInstance(Application app, AuthRepo authRepo,
      SessionManager sessionManager, AtherConfigManager atherConfigManager) {
    return new OTPViewModel(app, authRepo, sessionManager, atherConfigManager);
  }
}
