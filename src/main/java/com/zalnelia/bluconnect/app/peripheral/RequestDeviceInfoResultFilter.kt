/*
 * Maps each use-case Result to a peripheral partial state, and only failures carry information
 * onward.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class RequestDeviceInfoResultFilter<T>(private val downstream: FlowCollector<PeripheralContractor.PartialState>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Result throws ClassCastException here.
        val result = value as Result<*>
        // Progress and Success both become NoChange, so exactly one state is emitted for each
        // result.
        when (result) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> PeripheralContractor.PartialState.NoChange
            is Result.Success -> PeripheralContractor.PartialState.NoChange
        }.also {
            downstream.emit(it)
        }
    }
}
