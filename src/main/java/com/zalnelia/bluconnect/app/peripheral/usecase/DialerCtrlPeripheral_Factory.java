/*
 * Builds DialerCtrlPeripheral objects for Dagger from five providers: the BLE interface, the RWS
 * interface, an SDK preference source, an Android Context and the analytics logger. The providers
 * are stored at construction and resolved only inside get(), which passes them to newInstance in
 * the constructor's parameter order. create mirrors the constructor for callers that use a static
 * entry point.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase;

import android.content.Context;

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface;
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface;
import com.zalnelia.bluconnect.data.SdkPrefDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialerCtrlPeripheral_Factory implements Factory<DialerCtrlPeripheral> {
  private final Provider<MinimalBleInterface> minimalBleInterfaceProvider;

  private final Provider<RWSInterface> rwsInterfaceProvider;

  private final Provider<SdkPrefDataSource> sdkPrefDataSourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider;

  public DialerCtrlPeripheral_Factory(Provider<MinimalBleInterface> minimalBleInterfaceProvider,
      Provider<RWSInterface> rwsInterfaceProvider,
      Provider<SdkPrefDataSource> sdkPrefDataSourceProvider, Provider<Context> contextProvider,
      Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider) {
    this.minimalBleInterfaceProvider = minimalBleInterfaceProvider;
    this.rwsInterfaceProvider = rwsInterfaceProvider;
    this.sdkPrefDataSourceProvider = sdkPrefDataSourceProvider;
    this.contextProvider = contextProvider;
    this.peripheralAnalyticsLoggerProvider = peripheralAnalyticsLoggerProvider;
  }

  @Override
  public DialerCtrlPeripheral get() {
    // Every call produces a new DialerCtrlPeripheral. The providers are queried left to right, so
    // if one throws, the ones after it are never asked and no object is built.
    return newInstance(minimalBleInterfaceProvider.get(), rwsInterfaceProvider.get(), sdkPrefDataSourceProvider.get(), contextProvider.get(), peripheralAnalyticsLoggerProvider.get());
  }

  public static DialerCtrlPeripheral_Factory create(
      Provider<MinimalBleInterface> minimalBleInterfaceProvider,
      Provider<RWSInterface> rwsInterfaceProvider,
      Provider<SdkPrefDataSource> sdkPrefDataSourceProvider, Provider<Context> contextProvider,
      Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider) {
    return new DialerCtrlPeripheral_Factory(minimalBleInterfaceProvider, rwsInterfaceProvider, sdkPrefDataSourceProvider, contextProvider, peripheralAnalyticsLoggerProvider);
  }

  /**
   * Takes values that are already resolved and only invokes the constructor, so it can create the
   * object where no providers exist; it adds no checks of its own, including for null arguments.
   */
  public static DialerCtrlPeripheral newInstance(MinimalBleInterface minimalBleInterface,
      RWSInterface rwsInterface, SdkPrefDataSource sdkPrefDataSource, Context context,
      PeripheralAnalyticsLogger peripheralAnalyticsLogger) {
    return new DialerCtrlPeripheral(minimalBleInterface, rwsInterface, sdkPrefDataSource, context, peripheralAnalyticsLogger);
  }
}
