/*
 * Converts each Result<Unit> from the calibration use case into exactly one PartialState for the
 * downstream collector, so only errors alter the view state.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

// Maps use case results to partial states; only failures change the state.
internal class InitMusicPeakCalibrationResultCollector(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(event: Result<Unit>) {
        downstream.emit(
            when (event) {
                is Result.Failure -> PeripheralContractor.PartialState.Error(event.error)
                is Result.Progress -> {
                    // Progress, for example step 3 of 10, still yields NoChange.
                    event.currentProgress
                    event.maxProgressValue
                    event.value
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Success -> {
                    // Success likewise leaves the state as it was.
                    event.value
                    PeripheralContractor.PartialState.NoChange
                }
            }
        )
    }
}
