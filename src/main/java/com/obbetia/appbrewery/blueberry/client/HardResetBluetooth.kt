/*
 * Restarts the Bluetooth adapter by turning it off, waiting three seconds and turning it back on;
 * errors from either call are caught and dropped.
 */
package com.obbetia.appbrewery.blueberry.client

import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.delay

internal suspend fun hardResetBluetoothTask(context: Context) {
    val bluetoothManager =
        context.getSystemService(
            Context.BLUETOOTH_SERVICE
        ) as BluetoothManager
    try {
        bluetoothManager.adapter.disable()
    } catch (e: Exception) {
    }
    delay(3000) // wait for 3 seconds

    try {
        bluetoothManager.adapter.enable()
    } catch (e: Exception) {
    }
}
