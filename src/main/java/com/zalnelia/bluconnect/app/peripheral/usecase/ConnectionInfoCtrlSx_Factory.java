/*
 * Creates ConnectionInfoCtrlSx objects for Dagger, holding a MinimalBleInterface provider and
 * resolving it only when get() is called.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase;

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionInfoCtrlSx_Factory implements Factory<ConnectionInfoCtrlSx> {
  private final Provider<MinimalBleInterface> minimalBleInterfaceProvider;

  public ConnectionInfoCtrlSx_Factory(Provider<MinimalBleInterface> minimalBleInterfaceProvider) {
    this.minimalBleInterfaceProvider = minimalBleInterfaceProvider;
  }

  @Override
  public ConnectionInfoCtrlSx get() {
    // Every call returns a new ConnectionInfoCtrlSx built from whatever the provider yields at
    // that moment, and an exception from the provider propagates before construction.
    return newInstance(minimalBleInterfaceProvider.get());
  }

  public static ConnectionInfoCtrlSx_Factory create(
      Provider<MinimalBleInterface> minimalBleInterfaceProvider) {
    return new ConnectionInfoCtrlSx_Factory(minimalBleInterfaceProvider);
  }

  public static ConnectionInfoCtrlSx newInstance(MinimalBleInterface minimalBleInterface) {
    return new ConnectionInfoCtrlSx(minimalBleInterface);
  }
}
