/*
 * Merges the latest STM32 and NRF binary-stream results into one FirmwareUpdateState, reading
 * app.bluArmorModel.supportRideGrid to decide whether the NRF stream matters. Each non-success
 * input becomes a null state. The first matching branch of an ordered when picks the outcome, and
 * combinations that match no branch yield null.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.usecase.NrfBinaryStream.NrfBinaryStreamState
import com.zalnelia.bluconnect.app.peripheralOta.usecase.StmBinaryStreamState
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.FirmwareUpdate.FirmwareUpdateState

import timber.log.Timber

class OtaStateMapper(private val app: PeripheralOtaApp) {

    operator fun invoke(
        stmOtaState: Result<StmBinaryStreamState>,
        nrfOtaState: Result<NrfBinaryStreamState>
    ): Result.Success<FirmwareUpdateState?> {
        // Anything but Result.Success becomes null here, so an error on either stream never
        // throws; it just fails to match the later type checks.
        val mappedNrfOtaState = (nrfOtaState as? Result.Success)?.value
        val mappedStmState = (stmOtaState as? Result.Success)?.value
        Timber.e("OTA TEST: $mappedStmState, $mappedNrfOtaState")


        // Branch order matters: Completed is checked before Fail, and the combined STM and NRF
        // Upgrading branch must precede the STM-only one, which would otherwise shadow it.
        val mappedOtaState: FirmwareUpdateState? = when {
            // Finish updating STM32
            (mappedStmState is StmBinaryStreamState.Completed)
                && ((!app.bluArmorModel.supportRideGrid)
                || (app.bluArmorModel.supportRideGrid
                && (mappedNrfOtaState is NrfBinaryStreamState.Completed
                || mappedNrfOtaState is NrfBinaryStreamState.InternalFail
                || mappedNrfOtaState is NrfBinaryStreamState.Fail))) -> {
                // With RideGrid support, STM Completed is held back until NRF is Completed,
                // InternalFail or Fail, so an NRF failure still reports Completed overall.
                FirmwareUpdateState.Completed
            }
            mappedStmState is StmBinaryStreamState.Fail -> FirmwareUpdateState.Failed

            // Firmware is finalizing
            mappedStmState is StmBinaryStreamState.Finalizing -> FirmwareUpdateState.Finalizing
            mappedStmState is StmBinaryStreamState.Preparing -> FirmwareUpdateState.ProcessingBinary
            // Rebooting is reported as Finalizing too, so the output cannot tell the two STM
            // states apart.
            mappedStmState is StmBinaryStreamState.Rebooting -> FirmwareUpdateState.Finalizing
            mappedStmState is StmBinaryStreamState.Upgrading
                && (app.bluArmorModel.supportRideGrid
                && mappedNrfOtaState is NrfBinaryStreamState.Upgrading) -> {
                FirmwareUpdateState.Upgrading(
                    appProgress = mappedStmState.progress,
                    ridegridProgress = mappedNrfOtaState.progress,
                    ridegridPart = mappedNrfOtaState.currentPart,
                    ridegridPartCount = mappedNrfOtaState.partsTotal
                )
            }
            // Reached without RideGrid support or while NRF is not Upgrading; for example, STM
            // progress 40 gives appProgress 40 with every RideGrid field 0.
            mappedStmState is StmBinaryStreamState.Upgrading -> FirmwareUpdateState.Upgrading(
                mappedStmState.progress, 0, 0, 0
            )
            // Only reached when STM is in none of the earlier states, such as before it starts, so
            // app progress is reported as 0.
            app.bluArmorModel.supportRideGrid &&
                mappedNrfOtaState is NrfBinaryStreamState.Upgrading -> FirmwareUpdateState.Upgrading(
                appProgress = 0,
                ridegridProgress = mappedNrfOtaState.progress,
                ridegridPartCount = mappedNrfOtaState.partsTotal,
                ridegridPart = mappedNrfOtaState.currentPart
            )

            else -> null
        }
        // The result is always Success, even when both inputs failed, so callers must treat a null
        // value as the case with no mappable state.
        return Result.Success(mappedOtaState)
    }

}
