package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Result collector:
 * ------------------------------------------------------------
 * Convert Result<T> → PartialState + emit
 */
class SubscribeConnectionInfoResultCollector<T>(
    private val collector: FlowCollector<PartialState>,
) : FlowCollector<Result<T>> {

    /**
     * Maps each Result to exactly one PartialState; Progress becomes NoChange so that downstream
     * state stays as it was.
     */
    override suspend fun emit(value: Result<T>) {
        // The when must stay exhaustive over Result; a new subtype would not compile here until it
        // is handled.
        val state = when (value) {

            is Result.Failure ->
                PartialState.Error(e = value.error)

            is Result.Progress ->
                PartialState.NoChange

            is Result.Success ->
                PartialState.ConnectionInfoNotification(value.value as Unit)
        }

        // Success casts its value to Unit, so a non-Unit T fails here with a ClassCastException.
        collector.emit(state)
    }
}
