/*
 * Creates ScanViewModel objects for Dagger. It holds providers for the Application and the
 * SessionManager and, on each get(), pulls one of each and passes them to the constructor via
 * newInstance.
 */
package com.obbetia.bluetooth.ui.scan;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ScanViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ScanViewModel get() {
    // Both providers are queried on every call, so each call builds a new ScanViewModel, and
    // whether instances share dependencies depends on the providers' scopes.
    return newInstance(appProvider.get(), sessionManagerProvider.get());
  }

  public static ScanViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ScanViewModel_Factory(appProvider, sessionManagerProvider);
  }

  public static ScanViewModel newInstance(Application app, SessionManager sessionManager) {
    return new ScanViewModel(app, sessionManager);
  }
}
