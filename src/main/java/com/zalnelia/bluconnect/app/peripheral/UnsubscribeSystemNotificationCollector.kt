/*
 * Turns each Result<Unit> it receives into a PeripheralContractor.PartialState and passes it to
 * the wrapped collector, so a failure becomes an Error that carries its error.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class UnsubscribeSystemNotificationCollector<T> internal constructor(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as Result<Unit>
        // Only failures change the state; progress and success leave it as it is.
        val state = when (result) {
            is Result.Success -> PeripheralContractor.PartialState.NoChange
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> PeripheralContractor.PartialState.NoChange
        }
        // Exactly one state goes out per input value, NoChange included, so downstream sees as
        // many emissions as upstream made.
        collector.emit(state)
    }
}
