/*
 * Processes one combined set of the latest results. If the first result is a successful File and
 * the second is successful DeviceDetails, it starts an OTA check with the device's firmware
 * application version. It then emits Success(Unit) in every case.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.DeviceInfo

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateRequestCombineTransform(private val app: PeripheralApp) {
    suspend operator fun invoke(
        collector: FlowCollector<Result.Success<Unit>>,
        array: Array<Result<*>>
    ) {
        // The array must have at least two entries. A Failure or Progress, or a payload of the
        // wrong type, gives null here, and then no check starts.
        val file = (array[0] as? Result.Success<*>)?.value as? File
        val deviceDetails = (array[1] as? Result.Success<*>)?.value as? DeviceInfo.DeviceDetails
        // The OTA check runs only once both a firmware file and the device details are available
        if (file != null && deviceDetails != null) {
            app.otaUpdateCheckCtrl.checkOta2(deviceDetails.firmwareApplicationVersion, null)
        }
        // This is emitted whether or not the check started, so downstream receives one Success for
        // every combination.
        collector.emit(
            Result.Success(
                Unit
            )
        )
    }
}
