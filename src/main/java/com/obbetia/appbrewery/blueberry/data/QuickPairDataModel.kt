/*
 * Holds one Bluetooth device's quick-pair flag, address, name, data string and isAndroid flag.
 */
package com.obbetia.appbrewery.blueberry.data

import android.bluetooth.BluetoothDevice

data class QuickPairDataModel(
    var quickPairShow: Boolean? = null,
    var deviceMAC: String? = null,
    var deviceName: String? = null,
    var data: String? = "",
    var device: BluetoothDevice,
    var isAndroid:Boolean
)
