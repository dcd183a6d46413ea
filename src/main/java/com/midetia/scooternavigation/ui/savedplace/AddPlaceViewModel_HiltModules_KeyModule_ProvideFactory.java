/*
 * Wraps KeyModule.provide as a Factory of Boolean, so get returns the boxed constant true. The
 * factory holds no state, so create always hands back one shared instance.
 */
package com.midetia.scooternavigation.ui.savedplace;

import dagger.internal.Factory;

public final class AddPlaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPlaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPlaceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AddPlaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPlaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
