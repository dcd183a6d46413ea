/*
 * Declares the state, partial-state and intent types for peripheral OTA. State holds a single
 * FirmwareUpdateState and starts at Unknown. The PartialState variants carry a replacement state,
 * an error, or no change. Intent lists the requests the OTA flow accepts, and only the two Init
 * intents carry an STM or NRF OTA config.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.app.UiState
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.data.model.ota.NrfOtaConfig
import com.zalnelia.bluconnect.data.model.ota.StOtaConfig
import com.zalnelia.bluconnect.device.control.FirmwareUpdate.FirmwareUpdateState

interface PeripheralOtaContractor {
    data class State(
        val otaState: FirmwareUpdateState = FirmwareUpdateState.Unknown,
    ) : UiState


    sealed class PartialState : UiState.Partial<State> {
        data class OtaStateChange(val state: FirmwareUpdateState) : PartialState()
        data class Error(val error: Throwable) : PartialState()
        data object NoChange : PartialState()
    }


    sealed class Intent : UserIntent {
        data object Load : Intent()
        data object PullOtaConfig: Intent()
        /**
         * Carries the STM config for starting the app binary update; InitNrfBinaryUpdate is its
         * NRF counterpart.
         */
        data class InitAppBinaryUpdate(val stmOtaConfig: StOtaConfig): Intent()
        data class InitNrfBinaryUpdate(val nrfOtaConfig: NrfOtaConfig): Intent()
        data object Reboot : Intent()
        data object Retry : Intent()
        data object RequestNrfMacAddress : Intent()
        data object DiscoverNRFDFU : Intent()
        data object SubscribeForNRFDFUDiscovery : Intent()
        data object SubscribeForOtaNotification : Intent()
    }


}
