/*
 * Builds AllHighlightsViewModel instances for dependency injection. The constructor, or create(),
 * stores six providers, and each get() reads one value from every provider and passes them to
 * newInstance, which calls the view model constructor. The providers are only read when get()
 * runs, so dependencies are resolved per request and not when the factory is made.
 */
package com.obbetia.ridestories.ui.allHighlights;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.common.inAppReview.InAppReview;
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.rideStatsRepo.RideStatsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllHighlightsViewModel_Factory implements Factory<AllHighlightsViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<RideStatsRepo> rideStatsRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ScooterCountryProvider> scooterCountryProvider;

  private final Provider<InAppReview> inAppReviewProvider;

  public AllHighlightsViewModel_Factory(Provider<Application> appProvider,
      Provider<RideStatsRepo> rideStatsRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<InAppReview> inAppReviewProvider) {
    this.appProvider = appProvider;
    this.rideStatsRepoProvider = rideStatsRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.scooterCountryProvider = scooterCountryProvider;
    this.inAppReviewProvider = inAppReviewProvider;
  }

  @Override
  public AllHighlightsViewModel get() {
    // Each call builds a new view model. The six parameter types all differ, so reordering these
    // arguments fails to compile instead of wiring a dependency into the wrong slot.
    return newInstance(appProvider.get(), rideStatsRepoProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), scooterCountryProvider.get(), inAppReviewProvider.get());
  }

  public static AllHighlightsViewModel_Factory create(Provider<Application> appProvider,
      Provider<RideStatsRepo> rideStatsRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<InAppReview> inAppReviewProvider) {
    // create() is a static alternative to the constructor and takes the parameters in the same
    // order. It does no caching, so each call returns a separate factory.
    return new AllHighlightsViewModel_Factory(appProvider, rideStatsRepoProvider, sessionManagerProvider, remoteConfigProvider, scooterCountryProvider, inAppReviewProvider);
  }

  public static AllHighlightsViewModel newInstance(Application app, RideStatsRepo rideStatsRepo,
      SessionManager sessionManager, RemoteConfig remoteConfig,
      ScooterCountryProvider scooterCountryProvider, InAppReview inAppReview) {
    // Lets a caller that already holds the six dependencies build the view model directly, without
    // going through the providers.
    return new AllHighlightsViewModel(app, rideStatsRepo, sessionManager, remoteConfig, scooterCountryProvider, inAppReview);
  }
}
