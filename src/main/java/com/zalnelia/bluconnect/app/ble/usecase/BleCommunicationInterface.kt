package com.zalnelia.bluconnect.app.ble.usecase

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.flow.Flow
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data

/**
 * Read, write and notification operations on one GATT characteristic, using Nordic BLE library
 * callback and data types.
 */
interface BleCommunicationInterface {
    /**
     * Sends a write request to the device.
     *
     * @param data                        a new characteristic value.
     * @param bluetoothGattCharacteristic the target CHARACTERISTIC.
     * @param requestCallback             an optional write callback.
     * @param writeWithoutResponse        whether to write without response.
     * @param withoutResponseProgress     receives the progress of a write without response.
     */
    fun write(
        data: Data,
        bluetoothGattCharacteristic: BluetoothGattCharacteristic?,
        requestCallback: DataSentCallback,
        writeWithoutResponse: Boolean,
        withoutResponseProgress: (ByteArray) -> Unit
    )

    /**
     * Sends a read request to the device.
     *
     * @param bluetoothGattCharacteristic the target CHARACTERISTIC.
     * @param responseCallback            the read callback.
     */
    fun read(
        bluetoothGattCharacteristic: BluetoothGattCharacteristic?,
        responseCallback: ProfileDataCallback
    )

    /**
     * Subscribes for value updates of the characteristic.
     *
     * @param bluetoothGattCharacteristic the target CHARACTERISTIC.
     * @param responseCallback            the update callback.
     */
    fun subscribeForUpdates(
        bluetoothGattCharacteristic: BluetoothGattCharacteristic,
        responseCallback: ProfileDataCallback
    )

    /**
     * Flow form of subscribeForUpdates: each notified characteristic value is emitted as one Data
     * item instead of being passed to a callback.
     */
    fun subscribeForUpdates(bluetoothGattCharacteristic: BluetoothGattCharacteristic): Flow<Data>
}
