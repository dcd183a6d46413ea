/*
 * Builds ScanActivityViewModel instances from four providers: the Application, a NetworkMonitor, a
 * SessionManager and a String base URL. The create method only stores the providers. Each get call
 * then pulls a value from every provider in constructor order and hands them to newInstance, which
 * makes the plain constructor call.
 */
package com.midetia.scancharge.view.ui.activity;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.networkutils.NetworkMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanActivityViewModel_Factory implements Factory<ScanActivityViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<NetworkMonitor> networkHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This is a String provider with no qualifier, and its value becomes the baseUrl argument.
   */
  private final Provider<String> baseUrlProvider;

  public ScanActivityViewModel_Factory(Provider<Application> appProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<String> baseUrlProvider) {
    this.appProvider = appProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ScanActivityViewModel get() {
    // The providers are read on every call, so two get calls may receive different dependency
    // instances unless those bindings are scoped.
    return newInstance(appProvider.get(), networkHelperProvider.get(), sessionManagerProvider.get(), baseUrlProvider.get());
  }

  public static ScanActivityViewModel_Factory create(Provider<Application> appProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<String> baseUrlProvider) {
    return new ScanActivityViewModel_Factory(appProvider, networkHelperProvider, sessionManagerProvider, baseUrlProvider);
  }

  /**
   * Can be called without any providers, for example from tests, because it only forwards its four
   * arguments to the constructor.
   */
  public static ScanActivityViewModel newInstance(Application app, NetworkMonitor networkHelper,
      SessionManager sessionManager, String baseUrl) {
    return new ScanActivityViewModel(app, networkHelper, sessionManager, baseUrl);
  }
}
