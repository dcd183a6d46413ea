/*
 * Supplies BytesInterfaceCtrlSx objects for Dagger from one MinimalBleInterface provider, which
 * get() resolves and passes to the static newInstance.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase;

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BytesInterfaceCtrlSx_Factory implements Factory<BytesInterfaceCtrlSx> {
  private final Provider<MinimalBleInterface> minimalBleInterfaceProvider;

  public BytesInterfaceCtrlSx_Factory(Provider<MinimalBleInterface> minimalBleInterfaceProvider) {
    this.minimalBleInterfaceProvider = minimalBleInterfaceProvider;
  }

  @Override
  public BytesInterfaceCtrlSx get() {
    // Nothing is cached here: each call asks the provider again and constructs a new
    // BytesInterfaceCtrlSx, so whether the BLE interface is shared depends entirely on that
    // provider.
    return newInstance(minimalBleInterfaceProvider.get());
  }

  public static BytesInterfaceCtrlSx_Factory create(
      Provider<MinimalBleInterface> minimalBleInterfaceProvider) {
    return new BytesInterfaceCtrlSx_Factory(minimalBleInterfaceProvider);
  }

  public static BytesInterfaceCtrlSx newInstance(MinimalBleInterface minimalBleInterface) {
    return new BytesInterfaceCtrlSx(minimalBleInterface);
  }
}
