/*
 * Supplies VehicleServiceApi by passing a Retrofit from its provider to
 * NetworkModule.providesVehicleService, fetching that Retrofit anew on every get().
 */
package com.obbetia.network.di;

import com.obbetia.network.api.VehicleServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesVehicleServiceFactory implements Factory<VehicleServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesVehicleServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleServiceApi get() {
    return providesVehicleService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesVehicleServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesVehicleServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance: pass a Retrofit directly and receive the service under the
   * same null check as get().
   */
  public static VehicleServiceApi providesVehicleService(Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesVehicleService(retrofit));
  }
}
