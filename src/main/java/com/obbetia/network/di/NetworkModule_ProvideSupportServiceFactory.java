/*
 * Supplies SupportApiHelper by passing the Retrofit from its provider to
 * NetworkModule.provideSupportService, and requests that Retrofit again on every get().
 */
package com.obbetia.network.di;

import com.obbetia.network.api.SupportApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSupportServiceFactory implements Factory<SupportApiHelper> {
  /**
   * Determines which Retrofit, and so which base URL and client, backs the helper. create()
   * receives it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSupportServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportApiHelper get() {
    return provideSupportService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSupportServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSupportServiceFactory(retrofitProvider);
  }

  public static SupportApiHelper provideSupportService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSupportService(retrofit));
  }
}
