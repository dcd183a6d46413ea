package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transform [Result] to [PeripheralContractor.PartialState].
 */
class RequestVolumeResultCollector<T>(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast is erased, so it only checks that the value is a Result. The Unit
        // payload type is never verified.
        when (val result = value as Result<Unit>) {
            is Result.Progress -> {
                // get the current result value
                val status: Unit? = result.value

                // set partial state
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Failure -> PeripheralContractor.PartialState.Error(
                e = result.error
            )
            is Result.Success -> {
                // get the current result value
                val status: Unit = result.value

                // set partial state
                PeripheralContractor.PartialState.NoChange
            }
        }.also {
            // emit partial state
            collector.emit(it)
        }
    }
}
