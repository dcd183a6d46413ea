/*
 * Turns each Result from the media state request into one PeripheralContractor partial state and
 * emits it to the wrapped collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

// Maps media state results to partial states; only failures change the state.
class RequestMediaStateResultCollector<T>(private val collector : FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value matches no branch and reaches the else throw, while a non-Result value
        // fails this cast with ClassCastException.
        val intent = when(val value = value as Result<*>?) {
            is Result.Progress -> {
                val unit = value.value as Unit?
                PeripheralContractor.PartialState.NoChange
            }

            is Result.Success -> {
                val unit = value.value as Unit?
                PeripheralContractor.PartialState.NoChange
            }

            is Result.Failure -> {
                // Progress and Success carry only Unit and give NoChange, so a failure's error is
                // the only thing that changes state.
                PeripheralContractor.PartialState.Error(value.error)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        collector.emit(intent)
    }
}
