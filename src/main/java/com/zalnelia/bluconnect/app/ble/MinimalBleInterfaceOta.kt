/*
 * Bundles an open BluetoothGatt with the read, write and subscribe functions the OTA code uses,
 * exposed as public constructor properties with no behavior of its own.
 */
package com.zalnelia.bluconnect.app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data

/**
 * The write signature matches the one MinimalBleInterface takes, but subscribe reports through a
 * ProfileDataCallback instead of returning a Flow.
 */
@SuppressLint("MissingPermission")
class MinimalBleInterfaceOta(
    val gatt: BluetoothGatt,
    val read: (BluetoothGattCharacteristic, ProfileDataCallback) -> Unit,
    val write: (Data, BluetoothGattCharacteristic, DataSentCallback, Boolean, (ByteArray) -> Unit) -> Unit,
    val subscribe: (BluetoothGattCharacteristic, ProfileDataCallback) -> Unit
)
