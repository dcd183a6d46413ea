/*
 * Holds a BluArmor device that was seen advertising but is not connected: its model, an optional
 * name, its MAC address and its Android BluetoothDevice handle.
 */
package com.zalnelia.bluconnect.device

import android.bluetooth.BluetoothDevice
import com.zalnelia.bluconnect.BluArmorModel

data class AdvertisingBluArmorDevice(
    override val model: BluArmorModel,
    override val deviceName: String?,
    val macAddress: String,
    val device: BluetoothDevice,
) : NonConnectedBluArmorDevice
