/*
 * Supplies RoutesApiService by passing a Retrofit from its provider to
 * NetworkModule.provideRoutesApiService. A Retrofit is requested on every get(), so which Retrofit
 * instance backs the service rests on the provider given to create().
 */
package com.obbetia.network.di;

import com.obbetia.network.api.RoutesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRoutesApiServiceFactory implements Factory<RoutesApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRoutesApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoutesApiService get() {
    return provideRoutesApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRoutesApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRoutesApiServiceFactory(retrofitProvider);
  }

  public static RoutesApiService provideRoutesApiService(Retrofit retrofit) {
    // Turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRoutesApiService(retrofit));
  }
}
