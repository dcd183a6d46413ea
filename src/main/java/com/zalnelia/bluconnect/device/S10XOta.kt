/*
 * Extends ConnectedBluArmorDevice with a single FirmwareUpdate control.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.device.control.FirmwareUpdate

interface S10XOta : ConnectedBluArmorDevice {
    val firmwareUpdate: FirmwareUpdate
}
