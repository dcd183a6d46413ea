/*
 * Exposes a device's address, name, model, version strings and serial number, read at once through
 * value or followed over time through observe.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface DeviceInfo {
    /**
     * Device details
     */
    data class DeviceDetails(
        val macAddress: String,
        val deviceName: String,
        val model: BluArmorModel,
        val firmwareApplicationVersion: String,
        val firmwareOtaVersion: String,
        val hardwareVersion: String,
        val rideGridApplicationVersion: String,
        val rideGridOtaVersion: String,
        val srNo: String
    )

    fun observe(observer: PropertyObserver<DeviceDetails?>)

    /**
     * Nullable, so readers must handle the case where no details are held.
     */
    val value: DeviceDetails?
}
