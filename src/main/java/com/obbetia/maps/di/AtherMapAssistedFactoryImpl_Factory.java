/*
 * Supplies AtherMapAssistedFactoryImpl instances for dependency injection by pulling one
 * GoogleMapImplFactory and one EvtetroMapImplFactory from their providers on each get call. create
 * wires the providers in once. newInstance is the plain constructor path, used by get and by
 * callers that already hold both dependencies.
 */
package com.obbetia.maps.di;

import com.obbetia.maps.GoogleMapImplFactory;
import com.obbetia.maps.EvtetroMapImplFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AtherMapAssistedFactoryImpl from a Google and a Evtetro factory provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtherMapAssistedFactoryImpl_Factory implements Factory<AtherMapAssistedFactoryImpl> {
  // Providers are stored instead of their values, so each get resolves the dependencies anew and
  // follows whatever scoping those providers apply.
  private final Provider<GoogleMapImplFactory> googleMapImplFactoryProvider;

  private final Provider<EvtetroMapImplFactory> evtetroMapImplFactoryProvider;

  public AtherMapAssistedFactoryImpl_Factory(
      Provider<GoogleMapImplFactory> googleMapImplFactoryProvider,
      Provider<EvtetroMapImplFactory> evtetroMapImplFactoryProvider) {
    this.googleMapImplFactoryProvider = googleMapImplFactoryProvider;
    this.evtetroMapImplFactoryProvider = evtetroMapImplFactoryProvider;
  }

  @Override
  public AtherMapAssistedFactoryImpl get() {
    // Every call builds a new instance; nothing is cached here.
    return newInstance(googleMapImplFactoryProvider.get(), evtetroMapImplFactoryProvider.get());
  }

  public static AtherMapAssistedFactoryImpl_Factory create(
      Provider<GoogleMapImplFactory> googleMapImplFactoryProvider,
      Provider<EvtetroMapImplFactory> evtetroMapImplFactoryProvider) {
    return new AtherMapAssistedFactoryImpl_Factory(googleMapImplFactoryProvider, evtetroMapImplFactoryProvider);
  }

  public static AtherMapAssistedFactoryImpl newInstance(GoogleMapImplFactory googleMapImplFactory,
      EvtetroMapImplFactory evtetroMapImplFactory) {
    return new AtherMapAssistedFactoryImpl(googleMapImplFactory, evtetroMapImplFactory);
  }
}
