/*
 * Creates HaloConnectedViewModel from an Application, a SessionManager and a RemoteConfig held as
 * providers. get() resolves the three in order and passes them to newInstance, which calls the
 * constructor. create() and newInstance() let callers skip holding a factory instance or supply
 * values directly.
 */
package com.obbetia.halo.ui.connectedDevice;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaloConnectedViewModel_Factory implements Factory<HaloConnectedViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public HaloConnectedViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public HaloConnectedViewModel get() {
    // No result is cached. Every get() builds a separate view model, with its dependencies fetched
    // from their providers at that moment.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get());
  }

  public static HaloConnectedViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new HaloConnectedViewModel_Factory(appProvider, sessionManagerProvider, remoteConfigProvider);
  }

  public static HaloConnectedViewModel newInstance(Application app,
      SessionManager sessionManager, RemoteConfig remoteConfig) {
    return new HaloConnectedViewModel(app, sessionManager, remoteConfig);
  }
}
