/*
 * Models the events a Bluetooth GATT server can report as one sealed hierarchy, so a consumer can
 * match every case exhaustively with when. Each case carries the device or GATT object involved,
 * plus any request details. No case uses T, and out variance lets each case be assigned to any
 * ServerResult type.
 */
package com.obbetia.appbrewery.blueberry.data

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

/**
 * disconnectedReason defaults to -1 when no reason is supplied.
 */
sealed class ServerResult<out T> {
    /*
   * on connection state change
   * connected or disconnected
   */
    class OnConnectionStateChanged<out T>(
        val isConnected: Boolean,
        val device: BluetoothDevice,
        val disconnectedReason:Int = -1
    ): ServerResult<T>()

    /*
     * on service added
     */
    class OnServiceAdded<out T>(
        val isAdded: Boolean,
        val gattService: BluetoothGattService
    ): ServerResult<T>()


    /**
     * Carries the MTU now in force for that device.
     */
    class OnMTUChanged<out T>(
        val device: BluetoothDevice,
        val mtu:Int
    ): ServerResult<T>()

    class OnNotificationChanged<out T>(
        val device: BluetoothDevice,
        val isSuccess:Boolean
    ): ServerResult<T>()


    /**
     * requestID and offset identify this write; when responseNeeded is true, the server must
     * answer with the same requestID.
     */
    class OnCharacteristicWriteRequest<out T>(
        val device: BluetoothDevice,
        val characteristic: BluetoothGattCharacteristic,
        val responseNeeded:Boolean,
        val requestID:Int,
        val value: ByteArray,
        val offset:Int
    ): ServerResult<T>()

    /**
     * Same fields as a characteristic write, but aimed at a descriptor.
     */
    class OnDescriptorWriteRequest<out T>(
        val device: BluetoothDevice,
        val descriptor: BluetoothGattDescriptor,
        val responseNeeded:Boolean,
        val requestID:Int,
        val value: ByteArray,
        val offset:Int
    ): ServerResult<T>()
}
