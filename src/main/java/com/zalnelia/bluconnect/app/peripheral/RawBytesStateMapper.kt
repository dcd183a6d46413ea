/*
 * Converts each Result<ByteArray> into exactly one PartialState for the wrapped collector.
 * Progress becomes NoChange, failure becomes Error carrying the same error, and success becomes a
 * RawBytesNotification.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class RawBytesStateMapper<T>(private val collector: FlowCollector<T>) : FlowCollector<Result<ByteArray>> {
    override suspend fun emit(value: Result<ByteArray>) {
        // A value is emitted for every result, so a burst of progress updates reaches downstream
        // as a run of NoChange states.
        collector.emit(
            when(value){
                is Result.Progress -> {
                    val currentProgress = value.currentProgress
                    val maxProgressValue = value.maxProgressValue
                    val data = value.value
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Failure -> PeripheralContractor.PartialState.Error(value.error)
                is Result.Success -> {
                    // The raw array is wrapped in Bytes before it enters the UI state.
                    PeripheralContractor.PartialState.RawBytesNotification(Bytes(value.value))
                }
            } as T
        )
    }
}
