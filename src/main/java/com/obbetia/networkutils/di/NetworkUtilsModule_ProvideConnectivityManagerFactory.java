/*
 * Supplies a NetworkMonitor, despite the ConnectivityManager in its name. On each get() it passes
 * a Context from the stored provider to the module's provideConnectivityManager.
 */
package com.obbetia.networkutils.di;

import android.content.Context;

import com.obbetia.networkutils.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkUtilsModule_ProvideConnectivityManagerFactory implements Factory<NetworkMonitor> {
  private final Provider<Context> contextProvider;

  public NetworkUtilsModule_ProvideConnectivityManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return provideConnectivityManager(contextProvider.get());
  }

  public static NetworkUtilsModule_ProvideConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkUtilsModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  public static NetworkMonitor provideConnectivityManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands back null.
    return Preconditions.checkNotNullFromProvides(NetworkUtilsModule.INSTANCE.provideConnectivityManager(context));
  }
}
