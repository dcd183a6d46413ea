/*
 * Holds an integer bond state with the device and its display name.
 */
package com.obbetia.appbrewery.blueberry.data

import android.bluetooth.BluetoothDevice

data class BondingStateModel(val bondingState: Int,val device: BluetoothDevice,val displayName: String)
