/*
 * Adds a nullable firmware-update handle to a connected HALO.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.device.control.FirmwareUpdate

interface HALOOta : ConnectedBluArmorDevice {
    val firmwareUpdate: FirmwareUpdate?
}
