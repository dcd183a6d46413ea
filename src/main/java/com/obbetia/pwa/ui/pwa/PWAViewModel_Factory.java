/*
 * Creates PWAViewModel instances from an Application, a SessionManager and a NetworkMonitor, each
 * supplied by a Dagger Provider kept in a field. The providers are stored at construction and
 * called only when get() runs, so each call makes a new view model.
 */
package com.obbetia.pwa.ui.pwa;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.networkutils.NetworkMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PWAViewModel_Factory implements Factory<PWAViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public PWAViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public PWAViewModel get() {
    // The three values are fetched in the order newInstance declares its parameters. Because their
    // types all differ, passing them in the wrong order would fail to compile.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), networkMonitorProvider.get());
  }

  public static PWAViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new PWAViewModel_Factory(appProvider, sessionManagerProvider, networkMonitorProvider);
  }

  public static PWAViewModel newInstance(Application app, SessionManager sessionManager,
      NetworkMonitor networkMonitor) {
    return new PWAViewModel(app, sessionManager, networkMonitor);
  }
}
