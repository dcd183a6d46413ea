package com.obbetia.common.datastore.models

import android.bluetooth.BluetoothDevice

/**
 * Throws if uuids is null or empty; only the first UUID is kept.
 */
fun BluetoothDevice.toBluetoothDeviceInfo(): BluetoothDeviceInfo{
    return BluetoothDeviceInfo(
        name = this.name,
        address = this.address,
        uuid = this.uuids[0].toString()
    )
}
