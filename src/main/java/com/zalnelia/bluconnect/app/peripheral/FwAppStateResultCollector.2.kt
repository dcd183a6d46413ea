/*
 * Turns each upstream Result into exactly one partial state and emits it, so a Progress still
 * sends a value downstream.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

// Maps firmware app state results to partial states; progress updates cause no change.
class FwAppStateResultCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {

        val result = value as Result<*>

        // A value that is not a Result fails the cast above; a Success whose value is not a
        // FwAppStateCtrlPeripheral.FwStateSx fails here, and a Failure passes its error on
        // unchanged.
        val partialState = when (result) {
            is Result.Success<*> -> PeripheralContractor.PartialState.FwAppStateNotification(
                result.value as FwAppStateCtrlPeripheral.FwStateSx
            )
            is Result.Progress<*> -> PeripheralContractor.PartialState.NoChange
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
        }

        collector.emit(partialState)
    }
}
