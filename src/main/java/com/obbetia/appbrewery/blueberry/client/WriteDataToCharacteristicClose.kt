package com.obbetia.appbrewery.blueberry.client

/**
 * Suspend wrapper so closing the GATT client can run from a coroutine.
 */
private suspend fun writeDataToCharacteristicClose() {
    BluetoothClient.closeGattClient()
}
