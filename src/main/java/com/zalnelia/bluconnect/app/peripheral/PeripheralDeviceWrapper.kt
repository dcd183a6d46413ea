/*
 * Collects one connection's advertising data, GATT handle, communication interface and Bluetooth
 * device, then at construction builds a per-device dependency graph from the application component
 * and injects the resulting peripheral device into itself.
 */
package com.zalnelia.bluconnect.app.peripheral

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import com.zalnelia.bluconnect.BluConnectApp
import com.zalnelia.bluconnect.app.ble.usecase.BleCommunicationInterface
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.di.module.BleConnectionSessionModule
import com.zalnelia.bluconnect.di.module.BleInterfaceModule
import com.zalnelia.bluconnect.di.module.BluArmorModelModule
import com.zalnelia.bluconnect.di.scope.DeviceScope
import java.util.UUID
import javax.inject.Inject

class PeripheralDeviceWrapper (
    advertisingBluArmor: AdvertisingBluArmorDevice,
    gatt: BluetoothGatt,
    bleCommunicationInterface: BleCommunicationInterface,
    bluetoothDevice: BluetoothDevice,
) {
    /**
     * Set by inject(this) in init, so it is readable once the constructor returns; the constructor
     * parameters go to modules and are not stored.
     */
    @Inject
    @DeviceScope
    lateinit var peripheralDevice: PeripheralDevice


    init {
        // A fresh random UUID per wrapper gives each instance its own session module, even for the
        // same device.
        BluConnectApp.getInstance().bluConnectAppComponent.peripheralDeviceComponent()
            .create(
                BleConnectionSessionModule(UUID.randomUUID()),
                BluArmorModelModule(advertisingBluArmor.model),
                BleInterfaceModule(advertisingBluArmor, gatt, bleCommunicationInterface, bluetoothDevice)
            ).inject(this)
    }
}
