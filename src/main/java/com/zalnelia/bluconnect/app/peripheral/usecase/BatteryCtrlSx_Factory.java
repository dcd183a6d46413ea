/*
 * Supplies BatteryCtrlSx instances for Dagger. The constructor stores three providers, and each
 * get() resolves them and hands the results to newInstance, which calls the BatteryCtrlSx
 * constructor. The static create and newInstance let callers build either the factory or the
 * object without touching this class's fields.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase;

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface;
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryCtrlSx_Factory implements Factory<BatteryCtrlSx> {
  private final Provider<MinimalBleInterface> minimalBleInterfaceProvider;

  private final Provider<RWSInterface> rwsInterfaceProvider;

  private final Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider;

  public BatteryCtrlSx_Factory(Provider<MinimalBleInterface> minimalBleInterfaceProvider,
      Provider<RWSInterface> rwsInterfaceProvider,
      Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider) {
    this.minimalBleInterfaceProvider = minimalBleInterfaceProvider;
    this.rwsInterfaceProvider = rwsInterfaceProvider;
    this.peripheralAnalyticsLoggerProvider = peripheralAnalyticsLoggerProvider;
  }

  @Override
  public BatteryCtrlSx get() {
    // Providers are resolved in argument order: BLE interface, then RWS interface, then analytics
    // logger. If a provider throws, creation stops before the constructor runs, and each call
    // builds a new BatteryCtrlSx.
    return newInstance(minimalBleInterfaceProvider.get(), rwsInterfaceProvider.get(), peripheralAnalyticsLoggerProvider.get());
  }

  public static BatteryCtrlSx_Factory create(
      Provider<MinimalBleInterface> minimalBleInterfaceProvider,
      Provider<RWSInterface> rwsInterfaceProvider,
      Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider) {
    return new BatteryCtrlSx_Factory(minimalBleInterfaceProvider, rwsInterfaceProvider, peripheralAnalyticsLoggerProvider);
  }

  public static BatteryCtrlSx newInstance(MinimalBleInterface minimalBleInterface,
      RWSInterface rwsInterface, PeripheralAnalyticsLogger peripheralAnalyticsLogger) {
    return new BatteryCtrlSx(minimalBleInterface, rwsInterface, peripheralAnalyticsLogger);
  }
}
