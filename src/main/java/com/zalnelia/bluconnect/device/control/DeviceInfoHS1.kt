/*
 * Same read-or-observe shape as DeviceInfo, but the details hold only address, name, model and
 * firmware and hardware versions, with no serial number or rideGrid versions.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface DeviceInfoHS1 {
    /**
     * Device details
     */
    data class DeviceDetails(
        val macAddress: String,
        val deviceName: String,
        val model: BluArmorModel,
        val firmwareApplicationVersion: String,
        val firmwareOtaVersion: String,
        val hardwareVersion: String
    )

    fun observe(observer: PropertyObserver<DeviceDetails?>)

    val value: DeviceDetails?
}
