/*
 * Produces DeviceInfoCtrlPeripheral objects for Dagger from five providers: the BLE interface, the
 * device repository, the model, the device name and the Bluetooth device. The constructor only
 * stores the providers. get() resolves all five and forwards them through newInstance to the
 * DeviceInfoCtrlPeripheral constructor, and the static create builds the factory itself.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase;

import android.bluetooth.BluetoothDevice;

import com.zalnelia.bluconnect.BluArmorModel;
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface;
import com.zalnelia.bluconnect.data.DeviceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoCtrlPeripheral_Factory implements Factory<DeviceInfoCtrlPeripheral> {
  private final Provider<MinimalBleInterface> minimalBleInterfaceProvider;

  private final Provider<DeviceRepo> deviceRepoProvider;

  private final Provider<BluArmorModel> modelProvider;

  /**
   * This provider is typed only as String and this class adds no qualifier, so which name arrives
   * is set by whatever binding supplies it.
   */
  private final Provider<String> deviceNameProvider;

  private final Provider<BluetoothDevice> bluetoothDeviceProvider;

  public DeviceInfoCtrlPeripheral_Factory(
      Provider<MinimalBleInterface> minimalBleInterfaceProvider,
      Provider<DeviceRepo> deviceRepoProvider, Provider<BluArmorModel> modelProvider,
      Provider<String> deviceNameProvider, Provider<BluetoothDevice> bluetoothDeviceProvider) {
    this.minimalBleInterfaceProvider = minimalBleInterfaceProvider;
    this.deviceRepoProvider = deviceRepoProvider;
    this.modelProvider = modelProvider;
    this.deviceNameProvider = deviceNameProvider;
    this.bluetoothDeviceProvider = bluetoothDeviceProvider;
  }

  @Override
  public DeviceInfoCtrlPeripheral get() {
    // All five providers are queried anew on each call, left to right, and a new
    // DeviceInfoCtrlPeripheral is built every time. If any provider throws, the later ones are not
    // asked.
    return newInstance(minimalBleInterfaceProvider.get(), deviceRepoProvider.get(), modelProvider.get(), deviceNameProvider.get(), bluetoothDeviceProvider.get());
  }

  public static DeviceInfoCtrlPeripheral_Factory create(
      Provider<MinimalBleInterface> minimalBleInterfaceProvider,
      Provider<DeviceRepo> deviceRepoProvider, Provider<BluArmorModel> modelProvider,
      Provider<String> deviceNameProvider, Provider<BluetoothDevice> bluetoothDeviceProvider) {
    return new DeviceInfoCtrlPeripheral_Factory(minimalBleInterfaceProvider, deviceRepoProvider, modelProvider, deviceNameProvider, bluetoothDeviceProvider);
  }

  /**
   * Static, so a caller already holding the five values can build the object without providers;
   * the parameters follow the constructor's order.
   */
  public static DeviceInfoCtrlPeripheral newInstance(MinimalBleInterface minimalBleInterface,
      DeviceRepo deviceRepo, BluArmorModel model, String deviceName,
      BluetoothDevice bluetoothDevice) {
    return new DeviceInfoCtrlPeripheral(minimalBleInterface, deviceRepo, model, deviceName, bluetoothDevice);
  }
}
