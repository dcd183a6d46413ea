/*
 * Turns each Result from the location request into one PeripheralContractor partial state and
 * emits it to the wrapped collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import android.location.Location
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

// Maps location results to partial states; only failures change the state.
class RequestLocationUpdateResultCollector<T>(private val collector : FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value matches no branch and reaches the else throw, while a non-Result value
        // fails this cast with ClassCastException.
        val intent = when(val value = value as Result<*>?) {
            is Result.Progress -> {
                val location = value.value as Location?
                PeripheralContractor.PartialState.NoChange
            }

            is Result.Success -> {
                val location = value.value as Location?
                PeripheralContractor.PartialState.NoChange
            }

            is Result.Failure -> {
                // Progress and Success give NoChange whatever Location they hold, so only the
                // failure's error reaches downstream state.
                PeripheralContractor.PartialState.Error(value.error)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Exactly one state is emitted for each incoming result, NoChange included.
        collector.emit(intent)
    }
}
