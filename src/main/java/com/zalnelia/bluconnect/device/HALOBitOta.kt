/*
 * Adds a nullable firmware-update handle to a connected HALOBit.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.device.control.FirmwareUpdate

interface HALOBitOta : ConnectedBluArmorDevice {
    val firmwareUpdate: FirmwareUpdate?
}
