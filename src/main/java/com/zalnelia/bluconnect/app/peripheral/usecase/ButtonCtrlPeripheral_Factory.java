/*
 * Produces ButtonCtrlPeripheral objects for Dagger by holding providers for the BLE interface and
 * the analytics logger and resolving both on each get(). create wraps the providers in a new
 * factory. newInstance takes values that are already resolved and only calls the constructor, so
 * it works where no providers exist.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase;

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonCtrlPeripheral_Factory implements Factory<ButtonCtrlPeripheral> {
  private final Provider<MinimalBleInterface> minimalBleInterfaceProvider;

  private final Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider;

  public ButtonCtrlPeripheral_Factory(Provider<MinimalBleInterface> minimalBleInterfaceProvider,
      Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider) {
    this.minimalBleInterfaceProvider = minimalBleInterfaceProvider;
    this.peripheralAnalyticsLoggerProvider = peripheralAnalyticsLoggerProvider;
  }

  @Override
  public ButtonCtrlPeripheral get() {
    // Both providers are queried on every call, BLE interface first, so each call returns a new
    // ButtonCtrlPeripheral rather than a cached one.
    return newInstance(minimalBleInterfaceProvider.get(), peripheralAnalyticsLoggerProvider.get());
  }

  public static ButtonCtrlPeripheral_Factory create(
      Provider<MinimalBleInterface> minimalBleInterfaceProvider,
      Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider) {
    return new ButtonCtrlPeripheral_Factory(minimalBleInterfaceProvider, peripheralAnalyticsLoggerProvider);
  }

  public static ButtonCtrlPeripheral newInstance(MinimalBleInterface minimalBleInterface,
      PeripheralAnalyticsLogger peripheralAnalyticsLogger) {
    return new ButtonCtrlPeripheral(minimalBleInterface, peripheralAnalyticsLogger);
  }
}
