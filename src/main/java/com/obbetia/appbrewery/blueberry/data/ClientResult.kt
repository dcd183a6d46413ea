/*
 * Models GATT client callback outcomes as one sealed hierarchy, so a consumer can match every
 * event kind exhaustively in a when expression. Each subclass carries the gatt handle and the
 * characteristic, descriptor or bytes involved, and some add a success flag. No member uses the
 * type parameter T.
 */
package com.obbetia.appbrewery.blueberry.data

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

sealed class ClientResult<T> {
    class OnConnectionStateChanged<T>(
        val isConnected: Boolean,
        val device: BluetoothDevice?,
        val gatt: BluetoothGatt?,
        val disconnectId: Int = -1
    ): ClientResult<T>()

    class OnDataChanged<T>(
        val gatt: BluetoothGatt,
        val characteristic: BluetoothGattCharacteristic,
        val byteArray: ByteArray
    ): ClientResult<T>()

    class OnCharacteristicRead<T>(
        val gatt: BluetoothGatt,
        val characteristic: BluetoothGattCharacteristic,
        val byteArray: ByteArray?,
        val isSuccessFull: Boolean
    ): ClientResult<T>()

    class OnCharacteristicWrite<T>(
        val gatt: BluetoothGatt?,
        val characteristic: BluetoothGattCharacteristic?,
        val isSuccessFull: Boolean
    ): ClientResult<T>()

    class OnServiceDiscovered<T>(val isDiscovered: Boolean, val gatt: BluetoothGatt?): ClientResult<T>()
    /**
     * isSuccessFull is only a constructor parameter, not a property, so callers cannot read it.
     */
    class OnMTUChanged<T>(val mtu: Int, val gatt: BluetoothGatt?, isSuccessFull: Boolean): ClientResult<T>()
    class OnDescriptorWrite<T>(val gattDescriptor: BluetoothGattDescriptor?,val gatt: BluetoothGatt?,val isSuccessFull: Boolean): ClientResult<T>()
    class OnDescriptorRead<T>(val gattDescriptor: BluetoothGattDescriptor?,val gatt: BluetoothGatt?,val value:ByteArray, val isSuccessFull: Boolean): ClientResult<T>()
}
