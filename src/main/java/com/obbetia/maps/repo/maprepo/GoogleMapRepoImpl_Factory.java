/*
 * Produces a fully wired GoogleMapRepoImpl for Dagger. get() pulls six dependencies from their
 * Providers and passes them to the constructor, then sets the session manager through
 * GoogleMapRepoImpl_MembersInjector. Construction and field injection therefore happen in that
 * fixed order before the instance is returned. create() mirrors the constructor. newInstance()
 * takes only the constructor arguments, so calling it alone does not set the session manager.
 */
package com.obbetia.maps.repo.maprepo;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider;
import com.obbetia.network.api.GooglePlacesApiService;
import com.obbetia.network.api.RoutesApiService;
import com.obbetia.network.helpers.SafeApiRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleMapRepoImpl_Factory implements Factory<GoogleMapRepoImpl> {
  private final Provider<GooglePlacesApiService> apiServiceProvider;

  private final Provider<RoutesApiService> routesApiServiceProvider;

  private final Provider<SafeApiRequest> safeApiRequestProvider;

  private final Provider<String> googleMapsKeyProvider;

  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<ScooterCountryProvider> scooterCountryProvider;

  /**
   * Kept apart from the constructor dependencies because it is assigned to a field after
   * construction rather than passed to GoogleMapRepoImpl's constructor.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public GoogleMapRepoImpl_Factory(Provider<GooglePlacesApiService> apiServiceProvider,
      Provider<RoutesApiService> routesApiServiceProvider,
      Provider<SafeApiRequest> safeApiRequestProvider, Provider<String> googleMapsKeyProvider,
      Provider<PlacesClient> placesClientProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.routesApiServiceProvider = routesApiServiceProvider;
    this.safeApiRequestProvider = safeApiRequestProvider;
    this.googleMapsKeyProvider = googleMapsKeyProvider;
    this.placesClientProvider = placesClientProvider;
    this.scooterCountryProvider = scooterCountryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GoogleMapRepoImpl get() {
    // sessionManager is assigned only after the constructor has returned, so the constructor
    // cannot rely on it holding the injected value.
    GoogleMapRepoImpl instance = newInstance(apiServiceProvider.get(), routesApiServiceProvider.get(), safeApiRequestProvider.get(), googleMapsKeyProvider.get(), placesClientProvider.get(), scooterCountryProvider.get());
    // Calls the static helper directly instead of going through a MembersInjector instance, and
    // reads sessionManagerProvider once per get().
    GoogleMapRepoImpl_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    return instance;
  }

  public static GoogleMapRepoImpl_Factory create(Provider<GooglePlacesApiService> apiServiceProvider,
      Provider<RoutesApiService> routesApiServiceProvider,
      Provider<SafeApiRequest> safeApiRequestProvider, Provider<String> googleMapsKeyProvider,
      Provider<PlacesClient> placesClientProvider,
      Provider<ScooterCountryProvider> scooterCountryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GoogleMapRepoImpl_Factory(apiServiceProvider, routesApiServiceProvider, safeApiRequestProvider, googleMapsKeyProvider, placesClientProvider, scooterCountryProvider, sessionManagerProvider);
  }

  /**
   * Usable outside the graph, but callers must then set sessionManager themselves, as get() does.
   */
  public static GoogleMapRepoImpl newInstance(GooglePlacesApiService apiService,
      RoutesApiService routesApiService, SafeApiRequest safeApiRequest, String googleMapsKey,
      PlacesClient placesClient, ScooterCountryProvider scooterCountryProvider) {
    return new GoogleMapRepoImpl(apiService, routesApiService, safeApiRequest, googleMapsKey, placesClient, scooterCountryProvider);
  }
}
