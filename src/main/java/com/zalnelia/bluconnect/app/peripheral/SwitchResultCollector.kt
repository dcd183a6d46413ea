/*
 * Maps each Result from upstream to a PartialState. A Failure becomes Error carrying its error,
 * while Progress and Success both become NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class SwitchResultCollector<T>(private val downstream: FlowCollector<PeripheralContractor.PartialState>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Result throws ClassCastException here.
        val state = when (val result = value as Result<*>) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> {
                result.let {
                    // Throws ClassCastException if the progress value is neither Unit nor null.
                    it.value as Unit?
                    it.currentProgress
                    it.maxProgressValue
                }
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success -> {
                // The same rule holds for a success value.
                result.value as Unit?
                PeripheralContractor.PartialState.NoChange
            }
        }

        downstream.emit(state)
    }
}
