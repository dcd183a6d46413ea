/*
 * Builds TripPlannerViewModel objects for Dagger from thirteen stored Provider objects.
 * Construction and create only keep the references. Every get() pulls one value from each provider
 * in constructor order and passes them to newInstance, which invokes the TripPlannerViewModel
 * constructor. Unlike the search factory, this one has no config-manager or grid-manager provider,
 * and the String value sits eighth rather than last.
 */
package com.midetia.scooternavigation.ui.tripplanner;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.obbetia.common.appAccessProvider.AppAccessProviderFactory;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.common.inAppReview.InAppReview;
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.maps.di.MapRepositoryFactory;
import com.obbetia.repos.cirepo.CIRepo;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.tprepo.TripPlannerRepo;
import com.midetia.helpers.SavedPlaceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TripPlannerViewModel_Factory implements Factory<TripPlannerViewModel> {
  // All thirteen fields are final and set once. They are read only in get(), in the order the
  // constructor declares them.
  private final Provider<Application> appProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CIRepo> ciRepoProvider;

  private final Provider<TripPlannerRepo> tripRepoProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // This plain String feeds the eighth constructor argument, between the session manager and the
  // map repository factory. A reorder here would still compile if the neighbouring types ever
  // matched.
  private final Provider<String> googleMapsKeyProvider;

  private final Provider<MapRepositoryFactory> mapRepositoryFactoryProvider;

  private final Provider<ScooterCountryProvider> scooterCountryProvider;

  private final Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider;

  private final Provider<SavedPlaceManager> savedPlaceManagerProvider;

  private final Provider<InAppReview> inAppReviewProvider;

  // The constructor does no resolution, so building the factory cannot fail because of a
  // dependency.
  public TripPlannerViewModel_Factory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<CIRepo> ciRepoProvider,
      Provider<TripPlannerRepo> tripRepoProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<String> googleMapsKeyProvider,
      Provider<MapRepositoryFactory> mapRepositoryFactoryProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<SavedPlaceManager> savedPlaceManagerProvider,
      Provider<InAppReview> inAppReviewProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ciRepoProvider = ciRepoProvider;
    this.tripRepoProvider = tripRepoProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.googleMapsKeyProvider = googleMapsKeyProvider;
    this.mapRepositoryFactoryProvider = mapRepositoryFactoryProvider;
    this.scooterCountryProvider = scooterCountryProvider;
    this.appAccessProviderFactoryProvider = appAccessProviderFactoryProvider;
    this.savedPlaceManagerProvider = savedPlaceManagerProvider;
    this.inAppReviewProvider = inAppReviewProvider;
  }

  @Override
  public TripPlannerViewModel get() {
    // Providers are called left to right. An exception from one stops the rest and yields no view
    // model, and each successful call produces a new TripPlannerViewModel.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), ciRepoProvider.get(), tripRepoProvider.get(), scooterRepoProvider.get(), remoteConfigProvider.get(), sessionManagerProvider.get(), googleMapsKeyProvider.get(), mapRepositoryFactoryProvider.get(), scooterCountryProvider.get(), appAccessProviderFactoryProvider.get(), savedPlaceManagerProvider.get(), inAppReviewProvider.get());
  }

  // Static counterpart of the constructor that wraps the given providers without querying them.
  public static TripPlannerViewModel_Factory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<CIRepo> ciRepoProvider,
      Provider<TripPlannerRepo> tripRepoProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<String> googleMapsKeyProvider,
      Provider<MapRepositoryFactory> mapRepositoryFactoryProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<SavedPlaceManager> savedPlaceManagerProvider,
      Provider<InAppReview> inAppReviewProvider) {
    return new TripPlannerViewModel_Factory(appProvider, savedStateHandleProvider, ciRepoProvider, tripRepoProvider, scooterRepoProvider, remoteConfigProvider, sessionManagerProvider, googleMapsKeyProvider, mapRepositoryFactoryProvider, scooterCountryProvider, appAccessProviderFactoryProvider, savedPlaceManagerProvider, inAppReviewProvider);
  }

  // Builds the view model directly from resolved values. The parameter order must match the
  // TripPlannerViewModel constructor, which differs from the search view model's order.
  public static TripPlannerViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CIRepo ciRepo, TripPlannerRepo tripRepo,
      ScooterRepo scooterRepo, RemoteConfig remoteConfig, SessionManager sessionManager,
      String googleMapsKey, MapRepositoryFactory mapRepositoryFactory,
      ScooterCountryProvider scooterCountryProvider,
      AppAccessProviderFactory appAccessProviderFactory, SavedPlaceManager savedPlaceManager,
      InAppReview inAppReview) {
    return new TripPlannerViewModel(app, savedStateHandle, ciRepo, tripRepo, scooterRepo, remoteConfig, sessionManager, googleMapsKey, mapRepositoryFactory, scooterCountryProvider, appAccessProviderFactory, savedPlaceManager, inAppReview);
  }
}
