/*
 * Supplies the BluArmorModel held by a BleInterfaceOtaModule to Dagger. Both get() and the static
 * deviceModel method defer to the module's deviceModel(), so the instance path and the static path
 * give the same value.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.BluArmorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleInterfaceOtaModule_DeviceModelFactory implements Factory<BluArmorModel> {
  private final BleInterfaceOtaModule module;

  public BleInterfaceOtaModule_DeviceModelFactory(BleInterfaceOtaModule module) {
    this.module = module;
  }

  @Override
  public BluArmorModel get() {
    return deviceModel(module);
  }

  public static BleInterfaceOtaModule_DeviceModelFactory create(BleInterfaceOtaModule module) {
    return new BleInterfaceOtaModule_DeviceModelFactory(module);
  }

  public static BluArmorModel deviceModel(BleInterfaceOtaModule instance) {
    // A null from the module throws NullPointerException here, so consumers never receive a null
    // model.
    return Preconditions.checkNotNullFromProvides(instance.deviceModel());
  }
}
