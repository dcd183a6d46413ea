/*
 * Supplies a SafeApiRequest built from a NetworkMonitor and an EventInterface, both fetched from
 * providers and passed to NetworkModule.provideSafeApiRequest. Each get() requests both
 * dependencies again and keeps no result, so sharing one SafeApiRequest across callers depends on
 * scoping outside this factory.
 */
package com.obbetia.network.di;

import com.obbetia.network.helpers.SafeApiRequest;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.networkutils.interfaces.EventInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSafeApiRequestFactory implements Factory<SafeApiRequest> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<EventInterface> eventInterfaceProvider;

  public NetworkModule_ProvideSafeApiRequestFactory(
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<EventInterface> eventInterfaceProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
    this.eventInterfaceProvider = eventInterfaceProvider;
  }

  @Override
  public SafeApiRequest get() {
    // The monitor is requested before the event interface because Java evaluates arguments left to
    // right.
    return provideSafeApiRequest(networkMonitorProvider.get(), eventInterfaceProvider.get());
  }

  public static NetworkModule_ProvideSafeApiRequestFactory create(
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<EventInterface> eventInterfaceProvider) {
    return new NetworkModule_ProvideSafeApiRequestFactory(networkMonitorProvider, eventInterfaceProvider);
  }

  public static SafeApiRequest provideSafeApiRequest(NetworkMonitor networkMonitor,
      EventInterface eventInterface) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSafeApiRequest(networkMonitor, eventInterface));
  }
}
