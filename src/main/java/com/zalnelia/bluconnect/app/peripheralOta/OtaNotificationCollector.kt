/*
 * Maps Result values carrying firmware update states into partial states for the OTA screen. A
 * Failure becomes Error, while a Progress or a null Success value becomes NoChange. Any other
 * Success value becomes OtaStateChange with that state. When the state is Completed, a Reboot
 * intent is attached to app before the OtaStateChange is emitted, so the reboot request follows a
 * finished update.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState.Error
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState.NoChange
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState.OtaStateChange
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Failure
import com.zalnelia.bluconnect.common.usecase.Result.Progress
import com.zalnelia.bluconnect.common.usecase.Result.Success
import com.zalnelia.bluconnect.device.control.FirmwareUpdate.FirmwareUpdateState
import com.zalnelia.bluconnect.device.control.FirmwareUpdate.FirmwareUpdateState.Completed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class OtaNotificationCollector(
    private val downstream: FlowCollector<Any>,
    private val app: PeripheralOtaApp
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Input that is not a Result throws IllegalStateException. So does a Progress or Success
        // whose value is neither a FirmwareUpdateState nor null.
        check(value is Result<*>)

        downstream.emit(when(value) {
            is Failure<*> -> {
                Error(value.error)
            }
            is Progress<*> -> {
                check(value.value is FirmwareUpdateState?)

                NoChange
            }
            is Success<*> -> {
                check(value.value is FirmwareUpdateState?)
                when (val state = value.value) {
                    // Update finished: ask the device to reboot
                    is Completed -> {
                        app.attachIntents(flowOf(PeripheralOtaContractor.Intent.Reboot))
                        OtaStateChange(state)
                    }
                    null -> NoChange
                    else -> {
                        OtaStateChange(state)
                    }
                }

            }
        })
    }
}
