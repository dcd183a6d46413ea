/*
 * Supplies KeyModule's true flag as a Dagger Boolean factory, with get() calling
 * KeyModule.provide(). create() hands back one instance held in a nested holder class.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen;

import dagger.internal.Factory;

public final class VehicleScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VehicleScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
