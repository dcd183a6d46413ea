/*
 * Supplies the MinimalBleInterfaceOta from a BleInterfaceOtaModule. create() wraps a module, and
 * each get() asks that module again through the static minimalBleInterface method, so any caching
 * belongs to the module rather than to this factory.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.app.ble.MinimalBleInterfaceOta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleInterfaceOtaModule_MinimalBleInterfaceFactory implements Factory<MinimalBleInterfaceOta> {
  private final BleInterfaceOtaModule module;

  public BleInterfaceOtaModule_MinimalBleInterfaceFactory(BleInterfaceOtaModule module) {
    this.module = module;
  }

  @Override
  public MinimalBleInterfaceOta get() {
    return minimalBleInterface(module);
  }

  public static BleInterfaceOtaModule_MinimalBleInterfaceFactory create(
      BleInterfaceOtaModule module) {
    return new BleInterfaceOtaModule_MinimalBleInterfaceFactory(module);
  }

  public static MinimalBleInterfaceOta minimalBleInterface(BleInterfaceOtaModule instance) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.minimalBleInterface());
  }
}
