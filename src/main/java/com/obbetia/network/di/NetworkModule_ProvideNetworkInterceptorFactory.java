/*
 * Supplies a NetworkInterceptor to the dependency graph by passing the NetworkMonitor from its
 * provider to NetworkModule.provideNetworkInterceptor. get() asks the provider for a monitor on
 * every call, so whether interceptors share one monitor depends on how that provider is scoped.
 */
package com.obbetia.network.di;

import com.obbetia.network.helpers.NetworkInterceptor;
import com.obbetia.networkutils.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkInterceptorFactory implements Factory<NetworkInterceptor> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  public NetworkModule_ProvideNetworkInterceptorFactory(
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public NetworkInterceptor get() {
    return provideNetworkInterceptor(networkMonitorProvider.get());
  }

  public static NetworkModule_ProvideNetworkInterceptorFactory create(
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new NetworkModule_ProvideNetworkInterceptorFactory(networkMonitorProvider);
  }

  public static NetworkInterceptor provideNetworkInterceptor(NetworkMonitor networkMonitor) {
    // A null result from the module method becomes a NullPointerException here instead of a null
    // interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkInterceptor(networkMonitor));
  }
}
