/*
 * Builds MonthlyHighlightViewModel instances for dependency injection. Five providers are stored
 * at construction, and each get() reads one value from each of them and passes those values to
 * newInstance, which calls the view model constructor. Unlike the all-highlights factory, this one
 * takes no RemoteConfig, and it puts the session manager before the ride stats repository.
 */
package com.obbetia.ridestories.ui.monthlyHighlights;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.common.inAppReview.InAppReview;
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider;
import com.obbetia.repos.rideStatsRepo.RideStatsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthlyHighlightViewModel_Factory implements Factory<MonthlyHighlightViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RideStatsRepo> rideStatsRepoProvider;

  private final Provider<ScooterCountryProvider> scooterCountryProvider;

  private final Provider<InAppReview> inAppReviewProvider;

  public MonthlyHighlightViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RideStatsRepo> rideStatsRepoProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<InAppReview> inAppReviewProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.rideStatsRepoProvider = rideStatsRepoProvider;
    this.scooterCountryProvider = scooterCountryProvider;
    this.inAppReviewProvider = inAppReviewProvider;
  }

  @Override
  public MonthlyHighlightViewModel get() {
    // Each call reads every provider again and builds a new view model. The five parameter types
    // all differ, so reordering these arguments fails to compile instead of wiring a dependency
    // into the wrong slot.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), rideStatsRepoProvider.get(), scooterCountryProvider.get(), inAppReviewProvider.get());
  }

  public static MonthlyHighlightViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RideStatsRepo> rideStatsRepoProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<InAppReview> inAppReviewProvider) {
    // Static equivalent of the constructor, with the same parameter order and no caching.
    return new MonthlyHighlightViewModel_Factory(appProvider, sessionManagerProvider, rideStatsRepoProvider, scooterCountryProvider, inAppReviewProvider);
  }

  public static MonthlyHighlightViewModel newInstance(Application app,
      SessionManager sessionManager, RideStatsRepo rideStatsRepo,
      ScooterCountryProvider scooterCountryProvider, InAppReview inAppReview) {
    // Builds the view model directly from dependencies that are already resolved, without using
    // the providers.
    return new MonthlyHighlightViewModel(app, sessionManager, rideStatsRepo, scooterCountryProvider, inAppReview);
  }
}
