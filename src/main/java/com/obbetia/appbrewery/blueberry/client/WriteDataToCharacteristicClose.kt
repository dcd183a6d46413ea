/*
 * Handles a failed characteristic write by closing BluetoothClient's shared GATT client.
 */
package com.obbetia.appbrewery.blueberry.client

import android.bluetooth.BluetoothGatt

internal suspend fun BluetoothGatt.onWriteCharacteristicFailed() {
    BluetoothClient.closeGattClient()
}
