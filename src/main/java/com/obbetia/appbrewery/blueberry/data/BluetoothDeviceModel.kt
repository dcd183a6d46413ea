/*
 * Pairs a Bluetooth device with a display name and a connection flag.
 */
package com.obbetia.appbrewery.blueberry.data

import android.bluetooth.BluetoothDevice

data class BluetoothDeviceModel(val device: BluetoothDevice, val deviceName:String,val isConnected: Boolean)
