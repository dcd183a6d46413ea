/*
 * Builds RedirectPermissionViewModel instances for Dagger from a single Application provider.
 * get() asks the provider on each call and hands the result to newInstance, which can also be
 * called directly when an Application is already at hand.
 */
package com.obbetia.bluetooth.ui.permission;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedirectPermissionViewModel_Factory implements Factory<RedirectPermissionViewModel> {
  private final Provider<Application> appProvider;

  public RedirectPermissionViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RedirectPermissionViewModel get() {
    return newInstance(appProvider.get());
  }

  public static RedirectPermissionViewModel_Factory create(Provider<Application> appProvider) {
    return new RedirectPermissionViewModel_Factory(appProvider);
  }

  public static RedirectPermissionViewModel newInstance(Application app) {
    return new RedirectPermissionViewModel(app);
  }
}
