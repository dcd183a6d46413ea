/*
 * Builds PreviousRidesViewModel instances for Dagger from three providers: an Application, a
 * SessionManager and a RideStatsRepo. The static create stores the providers in a new factory.
 * Each later get asks every provider for a value and passes the three to newInstance, which calls
 * the constructor in that fixed order. Whether the dependencies are shared or new on each call
 * depends on the providers passed in, not on this class.
 */
package com.obbetia.ridestories.ui.previousRides;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.rideStatsRepo.RideStatsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviousRidesViewModel_Factory implements Factory<PreviousRidesViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RideStatsRepo> rideStatsRepoProvider;

  public PreviousRidesViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RideStatsRepo> rideStatsRepoProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.rideStatsRepoProvider = rideStatsRepoProvider;
  }

  @Override
  public PreviousRidesViewModel get() {
    // Nothing is cached here, so every get call builds a new view model.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), rideStatsRepoProvider.get());
  }

  public static PreviousRidesViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RideStatsRepo> rideStatsRepoProvider) {
    return new PreviousRidesViewModel_Factory(appProvider, sessionManagerProvider, rideStatsRepoProvider);
  }

  /**
   * Static, so a caller that already holds the three values can build the view model without
   * providers.
   */
  public static PreviousRidesViewModel newInstance(Application app,
      SessionManager sessionManager, RideStatsRepo rideStatsRepo) {
    return new PreviousRidesViewModel(app, sessionManager, rideStatsRepo);
  }
}
