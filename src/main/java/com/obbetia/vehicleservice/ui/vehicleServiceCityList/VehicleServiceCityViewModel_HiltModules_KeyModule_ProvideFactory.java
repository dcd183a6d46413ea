/*
 * Supplies the Boolean map entry for VehicleServiceCityViewModel by delegating to
 * KeyModule.provide, which always returns true. The factory holds no state, so create always
 * returns the single instance from a nested holder class. The JVM builds that instance lazily,
 * thread-safely, on the holder's first use.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceCityList;

import dagger.internal.Factory;

public final class VehicleServiceCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleServiceCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleServiceCityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VehicleServiceCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleServiceCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
