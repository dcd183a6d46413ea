/*
 * Converts each upstream Result into a partial state for the downstream collector. A failure
 * becomes an Error carrying its error, while progress and success both become NoChange, so
 * failures are the only results that change state.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BleAppAclResultCollector(
    private val collector: FlowCollector<BleAppContractor.PartialState>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The type argument is not checked at runtime, and any value that is not a Result throws
        // ClassCastException.
        val result = value as Result<Unit>

        val aclPartialState = when (result) {
            is Result.Failure -> {
                BleAppContractor.PartialState.Error(result.error)
            }
            is Result.Progress -> {
                val value = result.value
                val progressValue = result.currentProgress
                val maxProgressValue = result.maxProgressValue
                BleAppContractor.PartialState.NoChange
            }
            is Result.Success -> {
                BleAppContractor.PartialState.NoChange
            }
        }

        // Exactly one partial state is emitted for each upstream value, including NoChange.
        collector.emit(aclPartialState)
    }
}
