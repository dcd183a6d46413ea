/*
 * Builds CIKnowMoreViewModel instances for Dagger from four providers: the application, session
 * manager, charging repository and CI repository. create wraps the providers in a factory, get
 * reads one value from each and passes them to newInstance, which calls the constructor. Nothing
 * is resolved when the factory is constructed, so a provider that fails only raises its error when
 * a view model is requested.
 */
package com.obbetia.ci.ui.knowMoreView;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.chargingRepo.ChargingRepo;
import com.obbetia.repos.cirepo.CIRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CIKnowMoreViewModel_Factory implements Factory<CIKnowMoreViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ChargingRepo> chargingRepoProvider;

  private final Provider<CIRepo> ciRepoProvider;

  public CIKnowMoreViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ChargingRepo> chargingRepoProvider, Provider<CIRepo> ciRepoProvider)
  {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.chargingRepoProvider = chargingRepoProvider;
    this.ciRepoProvider = ciRepoProvider;
  }

  @Override
  public CIKnowMoreViewModel get() {
    // Providers are read in the constructor's parameter order, and each call returns a fresh view
    // model.
    return newInstance(
            appProvider.get(),
            sessionManagerProvider.get(),
            chargingRepoProvider.get(),
            ciRepoProvider.get());
  }

  /**
   * Static entry point that simply returns a new factory; it does not cache, so each call yields a
   * separate factory over the same providers.
   */
  public static CIKnowMoreViewModel_Factory create(
          Provider<Application> appProvider,
          Provider<SessionManager> sessionManagerProvider,
          Provider<ChargingRepo> chargingRepoProvider,
          Provider<CIRepo> ciRepoProvider)
  {
    return new CIKnowMoreViewModel_Factory(appProvider, sessionManagerProvider, chargingRepoProvider, ciRepoProvider);

  }

  /**
   * Lets callers that already hold the four dependencies build the view model directly, bypassing
   * the providers.
   */
  public static CIKnowMoreViewModel newInstance(Application app, SessionManager sessionManager,
      ChargingRepo chargingRepo, CIRepo ciRepo)
  {
    return new CIKnowMoreViewModel(app, sessionManager, chargingRepo, ciRepo);
  }
}
