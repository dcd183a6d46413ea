/*
 * Maps each Result to exactly one PartialState and emits it. A failure becomes Error carrying its
 * error, while Progress and Success both become NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

internal class LogAnalyticsStateCollector<T>(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // A value that is not a Result throws ClassCastException here.
        val result = value as Result<*>

        val state = when (result) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(
                e = result.error
            )

            is Result.Progress -> {
                val currentProgress = result.currentProgress
                val maxProgressValue = result.maxProgressValue
                // The Unit casts make a payload that is not Unit, null included, throw instead of
                // turning quietly into NoChange.
                val value = result.value as Unit
                PeripheralContractor.PartialState.NoChange
            }

            is Result.Success -> {
                val value = result.value as Unit
                PeripheralContractor.PartialState.NoChange
            }
        }

        this.collector.emit(state)
    }
}
