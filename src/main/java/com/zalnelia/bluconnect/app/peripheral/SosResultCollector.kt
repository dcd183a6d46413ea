/*
 * Turns each Result of SOS state into a PartialState and forwards it: Failure becomes Error,
 * Progress becomes NoChange, and Success is logged, then becomes SosNotification.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.json
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.Sos
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SosResultCollector<T>(
    private val collector: FlowCollector<Any?>
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast: any value that is not a Result throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val result = value as Result<Sos.SosState>
        val state = when (result) {
            is Result.Failure -> {
                PeripheralContractor.PartialState.Error(
                    result.error
                )
            }
            is Result.Progress -> {
                val current = result.currentProgress
                val max = result.maxProgressValue
                val data = result.value
                // Progress always maps to NoChange, whatever its counters hold.
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success -> {
                val data = result.value
                // Logs at error level through Timber, with the state serialized by json().
                Timber.e("SOS DATA 2: ${data.json()}")

                PeripheralContractor.PartialState.SosNotification(data)
            }
        }
        collector.emit(state)
    }

}
