/*
 * Supplies the Boolean key-set entry for VehicleServiceViewModel by delegating to
 * KeyModule.provide, which always returns true. The factory holds no state, so create returns one
 * shared instance. That instance sits in a nested holder class, which the JVM initializes on its
 * first access.
 */
package com.obbetia.vehicleservice.ui.vehicleService;

import dagger.internal.Factory;

public final class VehicleServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleServiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VehicleServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
