/*
 * Routes each value received from the remote device by its type. Phone-call, media and WhatsApp
 * models are dropped while the matching BluetoothClient toggle is off. A connection model records
 * the device model and OS version, marks the device connected and sends a details model to the
 * callback. Integers 1 and 2 close or unpair on an IO coroutine, and other values go straight to
 * the callback.
 */
package com.obbetia.appbrewery.blueberry.client

import android.content.Context
import com.obbetia.appbrewery.blueberry.core.devName
import com.obbetia.appbrewery.blueberry.data.ClientResult
import com.obbetia.appbrewery.blueberry.data.ConnectionModel
import com.obbetia.appbrewery.blueberry.data.DeviceDetailsModel
import com.obbetia.appbrewery.blueberry.data.IoSConnectionModel
import com.obbetia.appbrewery.blueberry.data.MediaModel
import com.obbetia.appbrewery.blueberry.data.PhoneCallModel
import com.obbetia.appbrewery.blueberry.data.WhatsAppModel
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTConnectionStateCC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IoSDataHandler(
    private val clientCallback: (Boolean, Any?) -> Unit,
    private val result: ClientResult.OnDataChanged<Any>,
    private val context: Context,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // A filtered type returns before logging or the final list reload. If reading a toggle
        // throws, the error is logged and the value is still handled below.
        try {
            if (data is PhoneCallModel && !BluetoothClient.isCallOn) return
            if (data is MediaModel && !BluetoothClient.isMusicOn) return
            if (data is WhatsAppModel && !BluetoothClient.isNotificationOn) return
        } catch (e: Exception) {
            Logger.error("IOS data error -> $data")
        }
        Logger.log("IOS data -> $data")
        if (data is IoSConnectionModel) {
            BluetoothClient.apply {
                deviceModel = data.deviceModel
                deviceOSVersion = data.osVersion
            }
            BluetoothClient._isDeviceConnected.value = true
            // Whole part of the reported OS version, 0 when it can't be parsed
            val osVersion = data.osVersion.substringBefore('.').toIntOrNull() ?: 0
            clientCallback(
                true,
                DeviceDetailsModel(
                    result.gatt.device.devName(),
                    result.gatt.device.address,
                    result.gatt.device.type,
                    ConnectionModel(result.gatt.device.devName(), data.deviceModel, osVersion, 0, 2),
                ),
            )
            // The list is reloaded here and again at the end of invoke, so this path refreshes it
            // twice.
            BluetoothClient._pairedDevicesList.value = BluetoothClient.getPairedDevice(context)
            bTConnectionStateCC("3")
        } else if (data is Int) {
            // Any other integer does nothing except the final list reload.
            when (data) {
                1 -> {
                    // A new IO scope keeps the suspending close off the caller, so the reload
                    // below can run before the close finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        closeOnly()
                    }
                }

                2 -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        BluetoothClient.unpairConnectedDevice(context)
                    }
                }
            }
        } else {
            // Unfiltered models and null are forwarded unchanged as a success.
            clientCallback(true, data)
        }
        BluetoothClient._pairedDevicesList.value = BluetoothClient.getPairedDevice(context)
    }
}
