/*
 * Starts GATT service discovery after a half-second pause and counts each attempt in a shared
 * counter, reporting false once attempts run out.
 */
package com.obbetia.appbrewery.blueberry.client

import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTConnectionStateCC
import kotlinx.coroutines.delay

internal suspend fun discoverServicesTask(clientCallback: (Boolean) -> Unit) {
    delay(500L)
    BluetoothClient.discoverServiceCount += 1
    bTConnectionStateCC("1")
    // A counter at 2 becomes 3 and discovery runs; at 3 it becomes 4 and false is reported
    // instead.
    if (BluetoothClient.discoverServiceCount < 4) {
        Logger.log("discovering services")
        BluetoothClient.bluetoothGatt?.discoverServices()
    } else clientCallback.invoke(false)

}
