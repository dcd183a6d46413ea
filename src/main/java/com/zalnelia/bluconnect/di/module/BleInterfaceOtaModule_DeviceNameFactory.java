/*
 * Supplies a device name String from a BleInterfaceOtaModule. get() forwards the stored module to
 * the static deviceName, which calls the module's deviceName().
 */
package com.zalnelia.bluconnect.di.module;

import dagger.internal.Factory;

public final class BleInterfaceOtaModule_DeviceNameFactory implements Factory<String> {
  private final BleInterfaceOtaModule module;

  public BleInterfaceOtaModule_DeviceNameFactory(BleInterfaceOtaModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return deviceName(module);
  }

  public static BleInterfaceOtaModule_DeviceNameFactory create(BleInterfaceOtaModule module) {
    return new BleInterfaceOtaModule_DeviceNameFactory(module);
  }

  public static String deviceName(BleInterfaceOtaModule instance) {
    // No null check is applied here, so a null name from the module reaches the caller unchanged.
    return instance.deviceName();
  }
}
