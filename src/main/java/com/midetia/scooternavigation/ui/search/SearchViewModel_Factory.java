/*
 * Builds SearchViewModel objects for Dagger from fifteen javax.inject Provider objects, one for
 * each constructor argument. create or the constructor only stores the providers, and nothing is
 * resolved until get() runs. Each get() then asks every provider for a value and hands the results
 * to newInstance, which calls the SearchViewModel constructor. The providers decide whether a
 * value is shared or new; this factory keeps no instance of its own.
 */
package com.midetia.scooternavigation.ui.search;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.obbetia.common.appAccessProvider.AppAccessProviderFactory;
import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.common.inAppReview.InAppReview;
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.maps.di.MapRepositoryFactory;
import com.obbetia.repos.cirepo.CIRepo;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.tprepo.TripPlannerRepo;
import com.midetia.helpers.AtherGridManager;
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
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Each provider field is final and assigned once in the constructor. It is read only inside
  // get(), and the field order mirrors the constructor and newInstance parameter order.
  private final Provider<Application> appProvider;

  // get() queries this provider anew on every call, so each view model receives whatever handle
  // the provider yields at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CIRepo> ciRepoProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<MapRepositoryFactory> mapRepositoryFactoryProvider;

  private final Provider<TripPlannerRepo> tripRepoProvider;

  private final Provider<ScooterCountryProvider> scooterCountryProvider;

  private final Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider;

  private final Provider<SavedPlaceManager> savedPlaceManagerProvider;

  private final Provider<AtherGridManager> atherGridManagerProvider;

  private final Provider<InAppReview> inAppReviewProvider;

  // This value goes to the last constructor argument. It is typed only as String, so the compiler
  // cannot catch a misplaced argument if another String parameter is ever added.
  private final Provider<String> googleMapsKeyProvider;

  // The constructor stores the references without calling any provider. Building the factory
  // therefore triggers no dependency work and cannot fail because of one.
  public SearchViewModel_Factory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<CIRepo> ciRepoProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<MapRepositoryFactory> mapRepositoryFactoryProvider,
      Provider<TripPlannerRepo> tripRepoProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<SavedPlaceManager> savedPlaceManagerProvider,
      Provider<AtherGridManager> atherGridManagerProvider,
      Provider<InAppReview> inAppReviewProvider, Provider<String> googleMapsKeyProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ciRepoProvider = ciRepoProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.mapRepositoryFactoryProvider = mapRepositoryFactoryProvider;
    this.tripRepoProvider = tripRepoProvider;
    this.scooterCountryProvider = scooterCountryProvider;
    this.appAccessProviderFactoryProvider = appAccessProviderFactoryProvider;
    this.savedPlaceManagerProvider = savedPlaceManagerProvider;
    this.atherGridManagerProvider = atherGridManagerProvider;
    this.inAppReviewProvider = inAppReviewProvider;
    this.googleMapsKeyProvider = googleMapsKeyProvider;
  }

  @Override
  public SearchViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order. If,
    // say, the third provider throws, the later twelve are never queried and no view model is
    // built. Each call returns a new SearchViewModel.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), ciRepoProvider.get(), scooterRepoProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), atherConfigManagerProvider.get(), mapRepositoryFactoryProvider.get(), tripRepoProvider.get(), scooterCountryProvider.get(), appAccessProviderFactoryProvider.get(), savedPlaceManagerProvider.get(), atherGridManagerProvider.get(), inAppReviewProvider.get(), googleMapsKeyProvider.get());
  }

  // Static entry point that does the same as the constructor: it wraps the fifteen providers in a
  // new factory and resolves none of them.
  public static SearchViewModel_Factory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<CIRepo> ciRepoProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<MapRepositoryFactory> mapRepositoryFactoryProvider,
      Provider<TripPlannerRepo> tripRepoProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<AppAccessProviderFactory> appAccessProviderFactoryProvider,
      Provider<SavedPlaceManager> savedPlaceManagerProvider,
      Provider<AtherGridManager> atherGridManagerProvider,
      Provider<InAppReview> inAppReviewProvider, Provider<String> googleMapsKeyProvider) {
    return new SearchViewModel_Factory(appProvider, savedStateHandleProvider, ciRepoProvider, scooterRepoProvider, sessionManagerProvider, remoteConfigProvider, atherConfigManagerProvider, mapRepositoryFactoryProvider, tripRepoProvider, scooterCountryProvider, appAccessProviderFactoryProvider, savedPlaceManagerProvider, atherGridManagerProvider, inAppReviewProvider, googleMapsKeyProvider);
  }

  // Lets a caller that already holds resolved values build the view model without providers. The
  // argument order must match the SearchViewModel constructor exactly, because several parameters
  // differ only by position.
  public static SearchViewModel newInstance(Application app, SavedStateHandle savedStateHandle,
      CIRepo ciRepo, ScooterRepo scooterRepo, SessionManager sessionManager,
      RemoteConfig remoteConfig, AtherConfigManager atherConfigManager,
      MapRepositoryFactory mapRepositoryFactory, TripPlannerRepo tripRepo,
      ScooterCountryProvider scooterCountryProvider,
      AppAccessProviderFactory appAccessProviderFactory,
      SavedPlaceManager savedPlaceManager, AtherGridManager atherGridManager,
      InAppReview inAppReview, String googleMapsKey) {
    return new SearchViewModel(app, savedStateHandle, ciRepo, scooterRepo, sessionManager, remoteConfig, atherConfigManager, mapRepositoryFactory, tripRepo, scooterCountryProvider, appAccessProviderFactory, savedPlaceManager, atherGridManager, inAppReview, googleMapsKey);
  }
}
