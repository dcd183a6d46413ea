/*
 * Supplies an OkHttpClient built with a Cache alongside the same three interceptor types that
 * NetworkModule_ProvideOkHttpClientFactory takes, and delegates to
 * NetworkModule.provideOkHttpClientWithCache. get() pulls the cache and each interceptor from its
 * own provider on every call, and this factory keeps nothing between calls.
 */
package com.obbetia.network.di;

import com.obbetia.network.helpers.AuthInterceptor;
import com.obbetia.network.helpers.NetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientWithCacheFactory implements Factory<OkHttpClient> {
  /**
   * Supplies the okhttp3 Cache, which is passed first to the module method. Like the other inputs,
   * it is fetched again on every get().
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientWithCacheFactory(Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are called in argument order: cache, logging, auth, network interceptor. If one
    // throws, the ones after it are not called.
    return provideOkHttpClientWithCache(cacheProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), networkInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientWithCacheFactory create(
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientWithCacheFactory(cacheProvider, loggingInterceptorProvider, authInterceptorProvider, networkInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClientWithCache(Cache cache,
      HttpLoggingInterceptor loggingInterceptor, AuthInterceptor authInterceptor,
      NetworkInterceptor networkInterceptor) {
    // A null from the module method raises NullPointerException here rather than reaching code
    // that injects the client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientWithCache(cache, loggingInterceptor, authInterceptor, networkInterceptor));
  }
}
