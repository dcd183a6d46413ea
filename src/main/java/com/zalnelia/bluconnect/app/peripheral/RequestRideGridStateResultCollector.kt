package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class RequestRideGridStateResultCollector(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Unit>> {

    /**
     * Only failures surface, as Error with their error; progress and success both yield NoChange,
     * leaving state untouched.
     */
    override suspend fun emit(value: Result<Unit>) {
        collector.emit(
            when (value) {
                is Result.Failure -> PeripheralContractor.PartialState.Error(value.error)
                is Result.Progress -> PeripheralContractor.PartialState.NoChange
                is Result.Success -> PeripheralContractor.PartialState.NoChange
            }
        )
    }
}
