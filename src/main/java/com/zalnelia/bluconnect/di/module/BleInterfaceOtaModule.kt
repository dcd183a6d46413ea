package com.zalnelia.bluconnect.di.module

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.MinimalBleInterfaceOta
import com.zalnelia.bluconnect.app.ble.usecase.BleCommunicationInterface
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.di.qualifier.BtDevice
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.qualifier.DeviceName
import com.zalnelia.bluconnect.di.scope.DeviceScope
import dagger.Module
import dagger.Provides

/**
 * Dependency Injection module that defines the fundamental BLE interfaces required
 * for a specific device.
 */
@Module
class BleInterfaceOtaModule constructor(
    private val advertisingBluArmor:AdvertisingBluArmorDevice,
    private val gatt: BluetoothGatt,
    private val bleCommunicationInterface: BleCommunicationInterface,
    private val bluetoothDevice: BluetoothDevice,
) {

    /**
     * Unlike the regular interface, the OTA variant also gets read access and takes no coroutine
     * scope.
     */
    @DeviceScope
    @Provides
    fun minimalBleInterface(
    ): MinimalBleInterfaceOta {
        return MinimalBleInterfaceOta(
            gatt = gatt,
            read = bleCommunicationInterface::read,
            subscribe = bleCommunicationInterface::subscribeForUpdates,
            write = bleCommunicationInterface::write
        )
    }

    /**
     * Provides the device name as a string.
     *
     * @return The name of the BLE device.
     */
    @DeviceName
    @DeviceScope
    @Provides
    fun deviceName():String?{
        // Same bindings as BleInterfaceModule; both modules in one component would give duplicate
        // binding errors.
        return advertisingBluArmor.deviceName
    }

    /**
     * Provides the BluArmor model of the BLE device.
     *
     * @return The [BluArmorModel] enum representing the device's model.
     */
    @DeviceModel
    @DeviceScope
    @Provides
    fun deviceModel(): BluArmorModel {
        return advertisingBluArmor.model
    }

    /**
     * Provides the actual Android [BluetoothDevice] instance for the connected device.
     *
     * @return The [BluetoothDevice] instance.
     */
    @BtDevice
    @DeviceScope
    @Provides
    fun bluetoothDevice(): BluetoothDevice {
        return bluetoothDevice
    }

}
