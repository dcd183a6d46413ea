/*
 * Supplies a Retrofit to the dependency graph by delegating to
 * NetworkModule.provideEvtetroRetrofit with an OkHttpClient, a converter factory and a URL string.
 * The graph obtains this factory through create(), and get() resolves the three inputs before the
 * module method runs.
 */
package com.obbetia.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Dagger factory for the Evtetro Retrofit. Each get() call pulls fresh values from all three
 * providers and builds a new Retrofit, so any sharing or scoping comes from the providers passed
 * in.
 */
public final class NetworkModule_ProvideEvtetroRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<String> urlProvider;

  public NetworkModule_ProvideEvtetroRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<String> urlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is obtained first, then the converter
    // factory, then the URL. If one provider throws, the providers after it are not called.
    return provideEvtetroRetrofit(okHttpClientProvider.get(), converterFactoryProvider.get(), urlProvider.get());
  }

  public static NetworkModule_ProvideEvtetroRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<String> urlProvider) {
    return new NetworkModule_ProvideEvtetroRetrofitFactory(okHttpClientProvider, converterFactoryProvider, urlProvider);
  }

  public static Retrofit provideEvtetroRetrofit(OkHttpClient okHttpClient,
      Converter.Factory converterFactory, String url) {
    // Throws NullPointerException if the module method returns null, so callers of either get() or
    // this static method never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEvtetroRetrofit(okHttpClient, converterFactory, url));
  }
}
