/*
 * Builds CallRejectViewModel objects for Dagger by pulling an Application from the stored provider
 * on each get() and passing it to newInstance, so every call yields a new instance.
 */
package com.obbetia.bluetooth.ui.callreject;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRejectViewModel_Factory implements Factory<CallRejectViewModel> {
  private final Provider<Application> appProvider;

  public CallRejectViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public CallRejectViewModel get() {
    return newInstance(appProvider.get());
  }

  public static CallRejectViewModel_Factory create(Provider<Application> appProvider) {
    return new CallRejectViewModel_Factory(appProvider);
  }

  /**
   * Takes the Application directly, so a view model can be built without any provider.
   */
  public static CallRejectViewModel newInstance(Application app) {
    return new CallRejectViewModel(app);
  }
}
