/*
 * Closes the GATT client, with no list refresh and no callback.
 */
package com.obbetia.appbrewery.blueberry.client

internal suspend fun closeOnly() {
    BluetoothClient.closeGattClient()
}
