/*
 * Supplies a PlacesClient by passing a Context and an API key string from two providers to
 * RepoModule's providePlacesClient on each get(). The factory keeps no client between calls.
 */
package com.obbetia.repos.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final Provider<Context> contextProvider;

  private final Provider<String> googlePlaceApiKeyProvider;

  public RepoModule_ProvidePlacesClientFactory(Provider<Context> contextProvider,
      Provider<String> googlePlaceApiKeyProvider) {
    this.contextProvider = contextProvider;
    this.googlePlaceApiKeyProvider = googlePlaceApiKeyProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(contextProvider.get(), googlePlaceApiKeyProvider.get());
  }

  public static RepoModule_ProvidePlacesClientFactory create(Provider<Context> contextProvider,
      Provider<String> googlePlaceApiKeyProvider) {
    return new RepoModule_ProvidePlacesClientFactory(contextProvider, googlePlaceApiKeyProvider);
  }

  public static PlacesClient providePlacesClient(Context context, String googlePlaceApiKey) {
    // The key is passed on as given, and only the returned client is checked. A null client from
    // the module makes checkNotNullFromProvides throw a NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(RepoModule.INSTANCE.providePlacesClient(context, googlePlaceApiKey));
  }
}
