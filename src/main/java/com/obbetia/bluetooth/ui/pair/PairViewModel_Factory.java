/*
 * Builds PairViewModel objects for Dagger: get() resolves an Application and a SessionManager from
 * the stored providers each time and passes both to newInstance, giving a new PairViewModel on
 * every call.
 */
package com.obbetia.bluetooth.ui.pair;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairViewModel_Factory implements Factory<PairViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public PairViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PairViewModel get() {
    return newInstance(appProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Wraps the two providers without resolving them, so nothing is fetched until get() is called.
   */
  public static PairViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PairViewModel_Factory(appProvider, sessionManagerProvider);
  }

  public static PairViewModel newInstance(Application app, SessionManager sessionManager) {
    return new PairViewModel(app, sessionManager);
  }
}
