package com.zalnelia.bluconnect.di.module

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.ble.usecase.BleCommunicationInterface
import com.zalnelia.bluconnect.app.ble.usecase.RTLCtrl
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.di.qualifier.BtDevice
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.qualifier.DeviceName
import com.zalnelia.bluconnect.di.qualifier.NrfCoroutineScope
import com.zalnelia.bluconnect.di.scope.DeviceScope
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/**
 * Dependency Injection module that defines the fundamental BLE interfaces required
 * for a specific device.
 */
@Module
class BleInterfaceModule constructor(
    private val advertisingBluArmor:AdvertisingBluArmorDevice,
    private val gatt: BluetoothGatt,
    private val bleCommunicationInterface: BleCommunicationInterface,
    private val bluetoothDevice: BluetoothDevice,
    ) {
    /**
     * Scope injected here is qualified NrfCoroutineScope, not one of the BLE stage scopes, so its
     * lifetime is set by whichever module binds that qualifier.
     */
    @DeviceScope
    @Provides
    fun minimalBleInterface(
        @NrfCoroutineScope coroutineScope: CoroutineScope
    ):MinimalBleInterface{
        // Write and subscribe are passed as bound method references, so the interface keeps the
        // communication object alive for the device scope.
        return MinimalBleInterface(
            gatt =  gatt,
            write = bleCommunicationInterface::write,
            subscribe = bleCommunicationInterface::subscribeForUpdates,
            coroutineScope = coroutineScope
        )
    }

    // The RTL controller also serves as the RWS interface
    @DeviceScope
    @Provides
    fun rWSInterface(rtlCtrl: RTLCtrl): RWSInterface{
        return rtlCtrl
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
        // Read from the advertisement the module was built with, not from the connected
        // BluetoothDevice, so it reflects the advertised name.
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
