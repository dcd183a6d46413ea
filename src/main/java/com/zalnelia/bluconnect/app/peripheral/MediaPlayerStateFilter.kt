/*
 * Collector adapter that turns each upstream value into exactly one partial state for the
 * downstream collector, so only a failure carries data past it.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Result to PartialState.
 * Result.Failure -> PartialState.Error
 * Result.Progress -> PartialState.NoChange
 * Result.Success -> PartialState.NoChange
 */
internal class MediaPlayerStateFilter<T>(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a Result throws ClassCastException out of emit.
        val result = value as Result<*>
        val partialState = when (result) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress<*> -> PeripheralContractor.PartialState.NoChange
            is Result.Success<*> -> PeripheralContractor.PartialState.NoChange
        }
        downstream.emit(partialState)
    }
}
