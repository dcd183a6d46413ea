/*
 * Tears down the client link and the GATT server. When a device is connected, it marks the
 * disconnect as manual and queues one fresh notify payload. It then waits and cancels the
 * connection. After that it closes the server and unregisters the receiver.
 */
package com.obbetia.appbrewery.blueberry.server

import android.annotation.SuppressLint
import android.content.Context
import com.obbetia.appbrewery.blueberry.core.BTReceiver
import com.obbetia.appbrewery.blueberry.utilities.Logger
import kotlinx.coroutines.delay

@SuppressLint("MissingPermission")
suspend fun disconnectDevice(mContext: Context) {
    try {
        if (BluetoothServer.isDeviceConnected.value!!) {
            BluetoothServer.isManualDisconnection = true
            BluetoothServer.listOnNotifyData.clear()
            BluetoothServer.addDataToNotifyData(5, 3)
            delay(2000)
            Logger.log("Client Device in disconnectDevice is : ${BluetoothServer.clientDevice}")
            if (BluetoothServer.clientDevice != null) {
                BluetoothServer.server?.cancelConnection(BluetoothServer.clientDevice!!)
            }
        }
        delay(1000)
        BluetoothServer.closeGattServer(mContext)
        BTReceiver.unregisterReceiver(mContext)
    } catch (e: Exception) {
    }
    // Runs even when a step above throws, because the catch takes any exception.
    BluetoothServer.unbindService()
}
