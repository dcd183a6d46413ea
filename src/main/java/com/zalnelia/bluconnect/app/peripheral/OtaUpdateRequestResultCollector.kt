/*
 * Converts the Unit-valued results of an OTA update request into PartialState. A Failure becomes
 * an Error that carries its error, and both Progress and Success become NoChange. Each value must
 * be a Result, or the cast throws.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateRequestResultCollector<T>(private val downstream: FlowCollector<PartialState>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return downstream.emit(
            when (val result = value as Result<*>) {
                is Result.Failure -> PartialState.Error(result.error)

                is Result.Progress -> {
                    // The payload must be Unit, or this cast throws. The Success branch below
                    // applies the same check.
                    result.value as Unit
                    PartialState.NoChange
                }

                is Result.Success -> {
                    result.value as Unit
                    PartialState.NoChange
                }
            }
        )
    }
}
