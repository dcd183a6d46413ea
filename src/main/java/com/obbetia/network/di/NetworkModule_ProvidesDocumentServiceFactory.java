/*
 * Supplies DocumentService by passing a Retrofit from its provider to
 * NetworkModule.providesDocumentService. This factory stores only the provider and caches no
 * service.
 */
package com.obbetia.network.di;

import com.obbetia.network.api.DocumentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesDocumentServiceFactory implements Factory<DocumentService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesDocumentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentService get() {
    return providesDocumentService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesDocumentServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesDocumentServiceFactory(retrofitProvider);
  }

  /**
   * Static entry point that skips the provider: callers pass a Retrofit directly and get the same
   * null check as get().
   */
  public static DocumentService providesDocumentService(Retrofit retrofit) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesDocumentService(retrofit));
  }
}
