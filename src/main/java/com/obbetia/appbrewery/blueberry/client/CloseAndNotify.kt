/*
 * Closes the GATT client and reloads the paired-device list. The callback then gets false with 1,
 * but only if a last connected device is returned.
 */
package com.obbetia.appbrewery.blueberry.client

import android.content.Context

internal suspend fun closeAndNotify(
    context: Context,
    clientCallback: (Boolean, Any?) -> Unit,
) {
    BluetoothClient.closeGattClient()
    BluetoothClient._pairedDevicesList.value = BluetoothClient.getPairedDevice(context)
    BluetoothClient.getLastConnectedDevice(context)?.let {
        clientCallback(false, 1)
    }
}
