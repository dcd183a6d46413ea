/*
 * Maps each result of an OTA update to a partial state, so exactly one state reaches downstream
 * for each result received.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class OtaBinaryResultCollector(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // Only a failure changes state, carrying its error into Error; progress and success both
        // map to NoChange.
        val state: PeripheralContractor.PartialState = when(value){
            is Result.Failure ->
                PeripheralContractor.PartialState.Error(value.error)
            is Result.Progress ->
                PeripheralContractor.PartialState.NoChange
            is Result.Success ->
                PeripheralContractor.PartialState.NoChange
        }
        downstream.emit(state)
    }
}
