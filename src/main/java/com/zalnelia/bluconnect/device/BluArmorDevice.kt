/*
 * Common shape of every BluArmor device: its model and a name that may be null.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.BluArmorModel

interface BluArmorDevice {
    val model: BluArmorModel

    val deviceName: String?
}
