/*
 * Builds AddScooterInstViewModel objects for Dagger: the factory holds a Provider of Application
 * and, on each get(), asks it for an Application and passes that to newInstance.
 */
package com.obbetia.bluetooth.ui.addscooterinst;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddScooterInstViewModel_Factory implements Factory<AddScooterInstViewModel> {
  private final Provider<Application> appProvider;

  public AddScooterInstViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AddScooterInstViewModel get() {
    // Nothing is cached here, so every call resolves the provider again and returns a fresh view
    // model.
    return newInstance(appProvider.get());
  }

  public static AddScooterInstViewModel_Factory create(Provider<Application> appProvider) {
    return new AddScooterInstViewModel_Factory(appProvider);
  }

  public static AddScooterInstViewModel newInstance(Application app) {
    return new AddScooterInstViewModel(app);
  }
}
