/*
 * Builds ConnectivityViewModel objects for Dagger from two providers, one for the Application and
 * one for the SessionManager. get() resolves both on every call, the Application first, and passes
 * them to newInstance, so each call yields a new view model. Whether that view model receives a
 * shared or a new SessionManager depends on how that provider scopes it.
 */
package com.obbetia.bluetooth.ui.connectivity;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityViewModel_Factory implements Factory<ConnectivityViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Both providers are only stored here; neither is asked for a value until get() runs.
   */
  public ConnectivityViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ConnectivityViewModel get() {
    return newInstance(appProvider.get(), sessionManagerProvider.get());
  }

  public static ConnectivityViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ConnectivityViewModel_Factory(appProvider, sessionManagerProvider);
  }

  public static ConnectivityViewModel newInstance(Application app,
      SessionManager sessionManager) {
    return new ConnectivityViewModel(app, sessionManager);
  }
}
