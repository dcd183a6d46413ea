/*
 * Turns each Result<Unit> into exactly one PartialState and forwards it, so downstream gets one
 * emission for each upstream item.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class VitalsResultMapper(
    private val collector: FlowCollector<PeripheralContractor.PartialState>,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // Failure becomes Error carrying its error, while Progress and Success both become
        // NoChange, so only failures change state.
        val next =
            when (value) {
                is Result.Failure -> PeripheralContractor.PartialState.Error(e = value.error)
                is Result.Progress -> {
                    val current = value.currentProgress
                    val total = value.maxProgressValue
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Success -> PeripheralContractor.PartialState.NoChange
            }
        collector.emit(next)
    }
}
