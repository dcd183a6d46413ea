/*
 * Extends the base device with the Android BluetoothDevice handle that every connected
 * implementation must supply.
 */
package com.zalnelia.bluconnect.device

import android.bluetooth.BluetoothDevice

interface ConnectedBluArmorDevice : BluArmorDevice {

    val bluetoothDevice: BluetoothDevice
}
