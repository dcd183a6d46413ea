/*
 * Creates HaloScanViewModel from an Application and a SessionManager held as providers. get()
 * resolves them in that order and passes them to newInstance, which calls the constructor.
 */
package com.obbetia.halo.ui.scan;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaloScanViewModel_Factory implements Factory<HaloScanViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public HaloScanViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public HaloScanViewModel get() {
    // Nothing is cached, so every call yields a new view model built from whatever the providers
    // return at that moment.
    return newInstance(appProvider.get(), sessionManagerProvider.get());
  }

  public static HaloScanViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new HaloScanViewModel_Factory(appProvider, sessionManagerProvider);
  }

  public static HaloScanViewModel newInstance(Application app, SessionManager sessionManager) {
    return new HaloScanViewModel(app, sessionManager);
  }
}
