/*
 * Maps calibration results to partial states, emitting exactly one PartialState downstream for
 * each Result upstream; progress and success carry no visible change, so only failure alters
 * state.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class MusicPeakCalibrationStateCollector(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        collector.emit(when(value) {
            is Result.Progress -> {
                // The when has only an else branch, so every progress payload yields NoChange.
                when (val v = value.value) {
                    else -> PeripheralContractor.PartialState.NoChange
                }
            }
            is Result.Success -> {
                when(val v = value.value) {
                    else -> PeripheralContractor.PartialState.NoChange
                }
            }
            is Result.Failure -> {
                // A Failure holding error e reaches the collector as Error(e).
                PeripheralContractor.PartialState.Error(value.error)
            }
        })
    }
}
