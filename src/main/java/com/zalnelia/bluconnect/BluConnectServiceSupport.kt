/*
 * Reports dialer speed dial support: true only for models labelled C30 or MWX1 whose application
 * firmware compares at or above "01.00.09-C30"; null details give false.
 */
package com.zalnelia.bluconnect

import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.utils.compareVersionString

data object BluConnectServiceSupport {

    fun dialerSpeedDial(deviceDetails: DeviceInfo.DeviceDetails?): Boolean {
        return if (deviceDetails == null)
            false
        else {
            arrayOf("C30", "MWX1").contains(deviceDetails.model.label) && compareVersionString(
                deviceDetails.firmwareApplicationVersion,
                "01.00.09-C30"
            ) >= 0
        }
    }

}
