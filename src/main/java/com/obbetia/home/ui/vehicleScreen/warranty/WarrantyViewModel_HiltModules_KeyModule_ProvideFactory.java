/*
 * Serves the constant true from WarrantyViewModel_HiltModules.KeyModule as a boxed Dagger Factory;
 * since it holds no state, create() always returns one shared instance.
 */
package com.obbetia.home.ui.vehicleScreen.warranty;

import dagger.internal.Factory;

public final class WarrantyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WarrantyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WarrantyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on first access to this nested class, and class initialization runs that
   * only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final WarrantyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WarrantyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
