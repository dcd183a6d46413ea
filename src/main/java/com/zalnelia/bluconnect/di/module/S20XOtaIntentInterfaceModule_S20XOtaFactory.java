/*
 * Yields an S20XOta by passing a PeripheralOtaDevice from its provider to the module's s20XOta
 * method. The constructor and create only store the module and the provider; the module is called
 * only when get() runs.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaDevice;
import com.zalnelia.bluconnect.device.S20XOta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class S20XOtaIntentInterfaceModule_S20XOtaFactory implements Factory<S20XOta> {
  private final S20XOtaIntentInterfaceModule module;

  private final Provider<PeripheralOtaDevice> peripheralOtaDeviceProvider;

  public S20XOtaIntentInterfaceModule_S20XOtaFactory(S20XOtaIntentInterfaceModule module,
      Provider<PeripheralOtaDevice> peripheralOtaDeviceProvider) {
    this.module = module;
    this.peripheralOtaDeviceProvider = peripheralOtaDeviceProvider;
  }

  @Override
  public S20XOta get() {
    // Each get() asks the provider for a PeripheralOtaDevice and calls the module anew, so two
    // calls can yield two different S20XOta objects.
    return s20XOta(module, peripheralOtaDeviceProvider.get());
  }

  public static S20XOtaIntentInterfaceModule_S20XOtaFactory create(S20XOtaIntentInterfaceModule module,
      Provider<PeripheralOtaDevice> peripheralOtaDeviceProvider) {
    return new S20XOtaIntentInterfaceModule_S20XOtaFactory(module, peripheralOtaDeviceProvider);
  }

  public static S20XOta s20XOta(S20XOtaIntentInterfaceModule instance,
      PeripheralOtaDevice peripheralOtaDevice) {
    // checkNotNullFromProvides throws NullPointerException if the module's s20XOta returns null,
    // so a null never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.s20XOta(peripheralOtaDevice));
  }
}
