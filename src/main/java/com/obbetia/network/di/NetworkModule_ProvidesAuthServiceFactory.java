/*
 * Supplies AuthService by handing the Retrofit from its provider to
 * NetworkModule.providesAuthService on every get(), keeping no instance of its own.
 */
package com.obbetia.network.di;

import com.obbetia.network.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAuthServiceFactory implements Factory<AuthService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    // The Retrofit is fetched on each call, so repeated get() calls reuse one Retrofit only if the
    // provider is scoped.
    return providesAuthService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAuthServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAuthServiceFactory(retrofitProvider);
  }

  public static AuthService providesAuthService(Retrofit retrofit) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAuthService(retrofit));
  }
}
