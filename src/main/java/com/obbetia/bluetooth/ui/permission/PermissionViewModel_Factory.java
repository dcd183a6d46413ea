/*
 * Builds PermissionViewModel instances for Dagger. The factory holds two providers, and each get()
 * call pulls an Application and a SessionManager from them and passes both to the constructor
 * through newInstance.
 */
package com.obbetia.bluetooth.ui.permission;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public PermissionViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PermissionViewModel get() {
    // The providers are read on every call rather than in the constructor, so each get() builds a
    // new view model, and whether instances share dependencies depends on the providers' scopes.
    return newInstance(appProvider.get(), sessionManagerProvider.get());
  }

  public static PermissionViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PermissionViewModel_Factory(appProvider, sessionManagerProvider);
  }

  public static PermissionViewModel newInstance(Application app,
      SessionManager sessionManager) {
    return new PermissionViewModel(app, sessionManager);
  }
}
