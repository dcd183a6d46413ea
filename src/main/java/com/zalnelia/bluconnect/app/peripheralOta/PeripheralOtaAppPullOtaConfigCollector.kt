/*
 * Turns each Result of fetching an OTA config into one PartialState for the downstream collector.
 * On success it queues update intents on the relay instead of changing state. It attaches an
 * InitAppBinaryUpdate intent flow, and also an InitNrfBinaryUpdate one when the model's
 * supportRideGrid is set, then emits NoChange. Failures become Error and progress becomes
 * NoChange.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.Intent
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.data.model.ota.NrfOtaConfig
import com.zalnelia.bluconnect.data.model.ota.OtaUpdateConfig
import com.zalnelia.bluconnect.data.model.ota.StOtaConfig
import com.zalnelia.bluconnect.device.control.FirmwareUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class PeripheralOtaAppPullOtaConfigCollector<T>(
    private val downstream: FlowCollector<PartialState>,
    private val intentRelay: PeripheralOtaApp
): FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The unchecked cast relies on T being Result<OtaUpdateConfig?>, which is what
        // PeripheralOtaAppPullOtaConfigFlow collects.
        val changeState: PeripheralOtaContractor.PartialState = when (val result = value as Result<OtaUpdateConfig?>) {
            is Result.Success -> {
                // A missing config is reported as a failed download
                result.value?.let { config ->
                    intentRelay.attachIntents(flowOf(Intent.InitAppBinaryUpdate(config as StOtaConfig)))
                    if (intentRelay.bluArmorModel.supportRideGrid) {
                        // This casts the same config object again, so when the flag is set it must
                        // be both an StOtaConfig and an NrfOtaConfig.
                        intentRelay.attachIntents(flowOf(Intent.InitNrfBinaryUpdate(config as NrfOtaConfig)))
                    }

                    PeripheralOtaContractor.PartialState.NoChange
                } ?: PeripheralOtaContractor.PartialState.OtaStateChange(
                    FirmwareUpdate.FirmwareUpdateState.Downloading(
                        FirmwareUpdate.FirmwareUpdateState.Downloading.DownloadState.Failed))
            }

            is Result.Failure -> {
                PeripheralOtaContractor.PartialState.Error(result.error)
            }

            is Result.Progress -> {
                PeripheralOtaContractor.PartialState.NoChange
            }
        }

        // Exactly one state is emitted for each incoming result.
        downstream.emit(changeState)
    }
}
