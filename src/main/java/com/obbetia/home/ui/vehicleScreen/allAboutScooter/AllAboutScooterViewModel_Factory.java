/*
 * Creates an AllAboutScooterViewModel for Dagger from a single Application provider, resolving it
 * anew on each get(). create() wraps a provider in a new factory, and newInstance() builds the
 * view model directly from an Application.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAboutScooterViewModel_Factory implements Factory<AllAboutScooterViewModel> {
  private final Provider<Application> appProvider;

  public AllAboutScooterViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AllAboutScooterViewModel get() {
    return newInstance(appProvider.get());
  }

  public static AllAboutScooterViewModel_Factory create(Provider<Application> appProvider) {
    return new AllAboutScooterViewModel_Factory(appProvider);
  }

  public static AllAboutScooterViewModel newInstance(Application app) {
    return new AllAboutScooterViewModel(app);
  }
}
