/*
 * Turns every upstream Result into one PartialState, so only a Failure changes state, as an Error
 * holding that failure's error.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class BatteryResultCollector(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value that is not a Result throws ClassCastException here; the Unit type argument is
        // not checked.
        when (val result = value as Result<Unit>) {
            is Result.Failure ->
                collector.emit(
                    PeripheralContractor.PartialState.Error(result.error)
                )

            is Result.Progress ->
                collector.emit(
                    PeripheralContractor.PartialState.NoChange
                )

            is Result.Success ->
                collector.emit(
                    PeripheralContractor.PartialState.NoChange
                )
        }
    }
}
