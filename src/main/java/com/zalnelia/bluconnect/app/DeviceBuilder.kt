/*
 * Turns an advertising BluArmor device with an open GATT connection into a connected device
 * object. The static build call first rejects the NO_DEVICE model. It then passes the advertising
 * data, GATT handle, communication interface and Bluetooth device to one of two wrappers, and
 * returns the device object that wrapper exposes.
 */
package com.zalnelia.bluconnect.app

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.usecase.BleCommunicationInterface
import com.zalnelia.bluconnect.app.peripheral.PeripheralDeviceWrapper
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaWrapper
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.ConnectedBluArmorDevice

/**
 * Device Builder
 * @constructor Create empty Device builder
 */
class DeviceBuilder {

    /**
     * Builder
     * @constructor Create empty Builder
     */
    class Builder {
        companion object {
            /**
             * Throws before any wrapper is created when the model is NO_DEVICE. The message
             * carries the device name and model code, so an unsupported advertiser can be
             * identified in logs.
             */
            @Throws(IllegalArgumentException::class)
            fun build(advertisingBluArmor: AdvertisingBluArmorDevice, gatt: BluetoothGatt,
                      bleCommunicationInterface: BleCommunicationInterface, bluetoothDevice: BluetoothDevice
            ) : ConnectedBluArmorDevice {
                if (advertisingBluArmor.model == BluArmorModel.NO_DEVICE) {
                    throw IllegalArgumentException("Device: ${advertisingBluArmor.deviceName}(${advertisingBluArmor.model.code}) not supported")
                }

                // Models flagged for OTA get the OTA wrapper's device, all others the ordinary
                // peripheral device; both are returned as ConnectedBluArmorDevice.
                return if (advertisingBluArmor.model.ota) {
                    return PeripheralOtaWrapper(advertisingBluArmor, gatt, bleCommunicationInterface,
                        bluetoothDevice).s20XOta
                } else {
                    PeripheralDeviceWrapper(advertisingBluArmor, gatt, bleCommunicationInterface,
                        bluetoothDevice).peripheralDevice
                }
            }
        }
    }
}
