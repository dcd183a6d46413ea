/*
 * Assembles EvtetroMapRepoImpl instances for assisted injection. Six Provider fields hold the
 * dependencies that come from the graph. get() resolves each of them at call time and passes them,
 * with the caller's appContext, to newInstance. create() is a static equivalent of the
 * constructor, and newInstance() is the only place that calls the repository constructor.
 */
package com.obbetia.maps.repo.maprepo;

import android.content.Context;

import com.obbetia.maps.EvtetroInstanceProvider;
import com.obbetia.network.api.EvtetroApiService;
import com.obbetia.network.helpers.SafeApiRequest;
import com.obbetia.networkutils.NetworkMonitor;

import javax.inject.Provider;

/**
 * Builds a new EvtetroMapRepoImpl on each get(), combining six injected dependencies with one
 * string passed by the caller.
 */
public final class EvtetroMapRepoImpl_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkMonitor> networkHelperProvider;

  private final Provider<EvtetroApiService> evtetroApiServiceProvider;

  private final Provider<SafeApiRequest> safeApiRequestProvider;

  /**
   * Resolved again on each get(), so the repository receives whatever string this Provider returns
   * at that moment.
   */
  private final Provider<String> evtetroApiKeyProvider;

  private final Provider<EvtetroInstanceProvider> evtetroInstanceProvider;

  public EvtetroMapRepoImpl_Factory(Provider<Context> contextProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<EvtetroApiService> evtetroApiServiceProvider,
      Provider<SafeApiRequest> safeApiRequestProvider, Provider<String> evtetroApiKeyProvider,
      Provider<EvtetroInstanceProvider> evtetroInstanceProvider) {
    this.contextProvider = contextProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.evtetroApiServiceProvider = evtetroApiServiceProvider;
    this.safeApiRequestProvider = safeApiRequestProvider;
    this.evtetroApiKeyProvider = evtetroApiKeyProvider;
    this.evtetroInstanceProvider = evtetroInstanceProvider;
  }

  /**
   * Providers are queried in constructor-parameter order on every call. If any Provider throws, no
   * repository is built and the exception reaches the caller. appContext is passed through
   * unchanged, including null.
   */
  public EvtetroMapRepoImpl get(String appContext) {
    return newInstance(contextProvider.get(), networkHelperProvider.get(), evtetroApiServiceProvider.get(), safeApiRequestProvider.get(), evtetroApiKeyProvider.get(), evtetroInstanceProvider.get(), appContext);
  }

  /**
   * Equivalent to the constructor, kept as a static entry point for wiring code.
   */
  public static EvtetroMapRepoImpl_Factory create(Provider<Context> contextProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<EvtetroApiService> evtetroApiServiceProvider,
      Provider<SafeApiRequest> safeApiRequestProvider, Provider<String> evtetroApiKeyProvider,
      Provider<EvtetroInstanceProvider> evtetroInstanceProvider) {
    return new EvtetroMapRepoImpl_Factory(contextProvider, networkHelperProvider, evtetroApiServiceProvider, safeApiRequestProvider, evtetroApiKeyProvider, evtetroInstanceProvider);
  }

  /**
   * Argument order matches the EvtetroMapRepoImpl constructor; the two String parameters, the key
   * and appContext, are easy to swap by mistake since the types cannot catch it.
   */
  public static EvtetroMapRepoImpl newInstance(Context context, NetworkMonitor networkHelper,
      EvtetroApiService evtetroApiService, SafeApiRequest safeApiRequest, String evtetroApiKey,
      EvtetroInstanceProvider evtetroInstanceProvider, String appContext) {
    return new EvtetroMapRepoImpl(context, networkHelper, evtetroApiService, safeApiRequest, evtetroApiKey, evtetroInstanceProvider, appContext);
  }
}
