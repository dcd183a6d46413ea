/*
 * Holds the device's FirmwareUpdateState as a Property constructed with Unknown, scoped to
 * DeviceScope alongside the other device controls.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.FirmwareUpdate
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

@DeviceScope
class FirmwareUpdateImpl @Inject constructor(private val intentInterface: IntentInterface) :
    Property<FirmwareUpdate.FirmwareUpdateState>(FirmwareUpdate.FirmwareUpdateState.Unknown), FirmwareUpdate {


    override fun rebootToAppMode() {
    }

    override fun retry() {
    }
}
