/*
 * Produces MapRepositoryFactoryImpl for dependency injection from an EvtetroMapRepoFactory
 * provider and a GoogleMapRepoImpl provider. create captures both providers. get resolves each one
 * and passes them to newInstance, which calls the constructor.
 */
package com.obbetia.maps.di;

import com.obbetia.maps.repo.maprepo.GoogleMapRepoImpl;
import com.obbetia.maps.repo.maprepo.EvtetroMapRepoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapRepositoryFactoryImpl_Factory implements Factory<MapRepositoryFactoryImpl> {
  // Field and parameter order put the Evtetro provider first, so create and the constructor must
  // receive it before the Google one.
  private final Provider<EvtetroMapRepoFactory> evtetroMapRepoFactoryProvider;

  private final Provider<GoogleMapRepoImpl> googleMapRepoImplProvider;

  public MapRepositoryFactoryImpl_Factory(
      Provider<EvtetroMapRepoFactory> evtetroMapRepoFactoryProvider,
      Provider<GoogleMapRepoImpl> googleMapRepoImplProvider) {
    this.evtetroMapRepoFactoryProvider = evtetroMapRepoFactoryProvider;
    this.googleMapRepoImplProvider = googleMapRepoImplProvider;
  }

  @Override
  public MapRepositoryFactoryImpl get() {
    // Each call resolves both providers again and builds a fresh MapRepositoryFactoryImpl.
    return newInstance(evtetroMapRepoFactoryProvider.get(), googleMapRepoImplProvider.get());
  }

  public static MapRepositoryFactoryImpl_Factory create(
      Provider<EvtetroMapRepoFactory> evtetroMapRepoFactoryProvider,
      Provider<GoogleMapRepoImpl> googleMapRepoImplProvider) {
    return new MapRepositoryFactoryImpl_Factory(evtetroMapRepoFactoryProvider, googleMapRepoImplProvider);
  }

  // Unlike the map factory, the Evtetro dependency comes first here, matching the constructor
  // order.
  public static MapRepositoryFactoryImpl newInstance(EvtetroMapRepoFactory evtetroMapRepoFactory,
      GoogleMapRepoImpl googleMapRepoImpl) {
    return new MapRepositoryFactoryImpl(evtetroMapRepoFactory, googleMapRepoImpl);
  }
}
