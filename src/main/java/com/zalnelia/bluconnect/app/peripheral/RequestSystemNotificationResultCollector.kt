package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.utils.BluStatusBarNotification
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transform [Result] to [PeripheralContractor.PartialState].
 */
class RequestSystemNotificationResultCollector<T>(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This unchecked cast always succeeds because of erasure. A value that is not a Result
        // fails here with ClassCastException, while a wrong payload type fails only where the
        // value is read as BluStatusBarNotification.
        when (val result = value as Result<BluStatusBarNotification>) {
            // If its progress
            is Result.Progress -> {
                // get the current result [status]
                val status: BluStatusBarNotification? = result.value

                // Progress updates change no state, yet a NoChange is still emitted for each one,
                // so downstream sees one partial state per Result.
                PeripheralContractor.PartialState.NoChange
            }
            // If its failure
            is Result.Failure -> PeripheralContractor.PartialState.Error(
                e = result.error
            )
            // If its success
            is Result.Success -> {
                // get the [Result] data
                val status: BluStatusBarNotification = result.value

                // A success emits NoChange, so only a Failure alters state, turning into Error.
                PeripheralContractor.PartialState.NoChange
            }
        }.also {
            // emit the partial state
            collector.emit(it)
        }
    }
}
