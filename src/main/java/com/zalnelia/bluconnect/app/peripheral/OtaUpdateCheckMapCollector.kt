/*
 * Converts each Result from an OTA update check into a PartialState and passes it to the wrapped
 * collector. A Failure becomes an Error, a Progress becomes NoChange, and a Success becomes an
 * OtaUpdateNotification. Each value is cast to Result, so any other type throws.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result


import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateCheckMapCollector<T>(
    private val downstream: FlowCollector<PartialState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return downstream.emit(
            when (val result = value as Result<*>) {
                is Result.Failure -> {
                    PartialState.Error(result.error)
                }

                is Result.Progress -> {
                    // The Progress payload is cast to Pair only as a check, and its contents are
                    // discarded. A payload that is not a Pair throws.
                    result.value as Pair<*, *>
                    PartialState.NoChange
                }

                is Result.Success -> {
                    // A Success must carry a Pair of a Boolean and an ArrayList of change-log String; other
                    // payload types throw.
                    val (hasUpdate, files) = (result.value as Pair<*, *>)
                    // The ArrayList cast checks only the list class. The String element type is
                    // erased, so it is not verified until the elements are read.
                    PartialState.OtaUpdateNotification(
                        hasUpdate as Boolean,
                        files as ArrayList<String>
                    )
                }
            }
        )
    }
}
