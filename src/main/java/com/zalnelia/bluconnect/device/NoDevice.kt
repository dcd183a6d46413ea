/*
 * Placeholder for the absence of a device: its model is NO_DEVICE and its name is always null.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.BluArmorModel

data object NoDevice : NonConnectedBluArmorDevice {
    override val model: BluArmorModel
        get() = BluArmorModel.NO_DEVICE
    override val deviceName: String?
        get() = null
}
