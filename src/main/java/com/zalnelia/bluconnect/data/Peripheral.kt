/*
 * Immutable snapshot of a connected device, built by the companion factory from a
 * ConnectedBluArmorDevice.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.common.ext.getMd5
import com.zalnelia.bluconnect.device.ConnectedBluArmorDevice
import com.zalnelia.bluconnect.ext.macAddressWithoutDelimiter

import java.util.Locale

data class Peripheral(
    val id: String,
    val name: String,
    val macAddress: String,
    val model: BluArmorModel
){
    companion object {
        /**
         * Addresses are upper-cased with Locale.ROOT, so the MD5 id and the stored MAC match for
         * the same device whatever the input case or device locale. A null deviceName falls back
         * to the MAC without delimiters.
         */
        fun build(connectedBluArmorDevice: ConnectedBluArmorDevice): Peripheral {
            return Peripheral(
                id = getMd5(connectedBluArmorDevice.bluetoothDevice.address.uppercase(Locale.ROOT)),
                name = connectedBluArmorDevice.deviceName
                    ?: connectedBluArmorDevice.bluetoothDevice.macAddressWithoutDelimiter()
                        .uppercase(Locale.ROOT),
                macAddress = connectedBluArmorDevice.bluetoothDevice.address.uppercase(Locale.ROOT),
                model = connectedBluArmorDevice.model
            )
        }
    }
}
