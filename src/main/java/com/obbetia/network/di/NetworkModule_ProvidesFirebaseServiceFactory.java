/*
 * Supplies FirebaseApiService by passing a Retrofit from its provider to
 * NetworkModule.providesFirebaseService each time get() runs.
 */
package com.obbetia.network.di;

import com.obbetia.network.api.FirebaseApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesFirebaseServiceFactory implements Factory<FirebaseApiService> {
  /**
   * Chooses the Retrofit whose configuration the service uses. It is asked again on every get()
   * rather than cached here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesFirebaseServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseApiService get() {
    return providesFirebaseService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesFirebaseServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesFirebaseServiceFactory(retrofitProvider);
  }

  public static FirebaseApiService providesFirebaseService(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesFirebaseService(retrofit));
  }
}
