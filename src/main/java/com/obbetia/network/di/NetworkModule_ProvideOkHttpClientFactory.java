/*
 * Supplies an OkHttpClient to the dependency graph from three interceptors: an
 * HttpLoggingInterceptor, an AuthInterceptor and a NetworkInterceptor. get() pulls one of each
 * from its providers on every call and hands them to NetworkModule.provideOkHttpClient. This
 * factory caches nothing itself, so any reuse of a client comes from scoping around it.
 */
package com.obbetia.network.di;

import com.obbetia.network.helpers.AuthInterceptor;
import com.obbetia.network.helpers.NetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments resolve left to right: logging, then auth, then network interceptor. An exception
    // from one provider skips the rest.
    return provideOkHttpClient(loggingInterceptorProvider.get(), authInterceptorProvider.get(), networkInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggingInterceptorProvider, authInterceptorProvider, networkInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      AuthInterceptor authInterceptor, NetworkInterceptor networkInterceptor) {
    // Throws NullPointerException when the module returns null, so no null client reaches the
    // graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, authInterceptor, networkInterceptor));
  }
}
