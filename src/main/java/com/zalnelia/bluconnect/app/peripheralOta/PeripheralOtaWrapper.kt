/*
 * Builds the S20X OTA object graph for one connected peripheral and injects the resulting S20XOta
 * into itself. All of this runs in the constructor, so s20XOta can be read as soon as the wrapper
 * exists.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.BluConnectApp
import com.zalnelia.bluconnect.app.ble.usecase.BleCommunicationInterface
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.S20XOta
import com.zalnelia.bluconnect.di.component.BluConnectOtaDeviceComponent
import com.zalnelia.bluconnect.di.module.BleConnectionSessionModule
import com.zalnelia.bluconnect.di.module.BleInterfaceOtaModule
import com.zalnelia.bluconnect.di.module.BluArmorModelModule
import com.zalnelia.bluconnect.di.scope.DeviceScope

import java.util.UUID

import javax.inject.Inject

class PeripheralOtaWrapper(
    advertisingBluArmor: AdvertisingBluArmorDevice,
    gatt: BluetoothGatt,
    bleCommunicationInterface : BleCommunicationInterface,
    bluetoothDevice: BluetoothDevice
) {

    /**
     * lateinit: the value is set only by the inject(this) call in init, and reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    @DeviceScope
    lateinit var s20XOta: S20XOta

    init {
        val bluConnectApp = BluConnectApp.getInstance()

        // A fresh random UUID gives each wrapper its own session module. The advertising device,
        // GATT, communication interface and Bluetooth device are passed in through
        // BleInterfaceOtaModule.
        bluConnectApp.bluConnectAppComponent.s20XOtaDeviceComponent().create(
            bleConnectionSessionModule = BleConnectionSessionModule(UUID.randomUUID()),
            bluArmorModelModule = BluArmorModelModule(BluArmorModel.S20X_OTA),
            bleInterfaceOtaModule = BleInterfaceOtaModule(advertisingBluArmor, gatt, bleCommunicationInterface, bluetoothDevice)
        ).inject(this)
    }
}
