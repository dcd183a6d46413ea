/*
 * Supplies TicketService by passing a Retrofit from its provider to
 * NetworkModule.providesTicketService, with no caching in this factory.
 */
package com.obbetia.network.di;

import com.obbetia.network.api.TicketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesTicketServiceFactory implements Factory<TicketService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesTicketServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketService get() {
    return providesTicketService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesTicketServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Unlike the builder factory, each create() returns a new instance, because the factory wraps
    // whatever provider it is given.
    return new NetworkModule_ProvidesTicketServiceFactory(retrofitProvider);
  }

  public static TicketService providesTicketService(Retrofit retrofit) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesTicketService(retrofit));
  }
}
