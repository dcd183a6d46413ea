/*
 * Closes the GATT client, then reloads the paired-device list, and notifies no callback.
 */
package com.obbetia.appbrewery.blueberry.client

import android.content.Context

internal suspend fun closeAndRefresh(
    context: Context,
) {
    BluetoothClient.closeGattClient()
    BluetoothClient._pairedDevicesList.value = BluetoothClient.getPairedDevice(context)
}
