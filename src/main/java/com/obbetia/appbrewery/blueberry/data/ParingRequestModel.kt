/*
 * Groups an integer pairing key, a BluetoothDevice that may be null, and a display name.
 */
package com.obbetia.appbrewery.blueberry.data

import android.bluetooth.BluetoothDevice

data class ParingRequestModel (
    val pairingKey: Int,
    val device: BluetoothDevice?,
    val displayName : String
)
