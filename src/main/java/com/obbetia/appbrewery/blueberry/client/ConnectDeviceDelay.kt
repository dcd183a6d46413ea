/*
 * Closes any existing GATT client, waits two seconds, then opens a new one for the given device
 * and stores it as the shared BluetoothClient.bluetoothGatt.
 */
package com.obbetia.appbrewery.blueberry.client

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.obbetia.appbrewery.blueberry.core.GattManager
import kotlinx.coroutines.delay

internal suspend fun connectGattDevice(
    device: BluetoothDevice,
    context: Context,
    clientCallback: (Boolean, Any) -> Unit
) {
    BluetoothClient.closeGattClient()
    delay(2000L)
    BluetoothClient.isIosWrite = false
    // The wrapper adds the device to each connection report, so clientCallback receives
    // (connected, device).
    BluetoothClient.bluetoothGatt =
        GattManager.createClient(
            device = device,
            context = context,
            callback = { connected: Boolean ->
                clientCallback(connected, device)
            }
        )
}
