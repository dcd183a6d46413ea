/*
 * Maps Results of raw byte arrays to partial states. Failures become Error, progress updates
 * collapse to NoChange, and each successful payload is wrapped in Bytes and sent as a
 * TestRawBytesNotification.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class TestRawBytesStateCollector(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>,
) : FlowCollector<Result<ByteArray>> {

    override suspend fun emit(value: Result<ByteArray>) {
        val partialState = when(value) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(value.error)
            is Result.Progress -> {
                val currentProgress = value.currentProgress
                val maxProgress = value.maxProgressValue
                val bytes = value.value
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success -> {
                val bytes = value.value
                val bytesWrapped = Bytes(bytes)
                PeripheralContractor.PartialState.TestRawBytesNotification(
                    byteArray = bytesWrapped
                )
            }
        }
        // One partial state is emitted for each incoming Result, including NoChange for progress,
        // so downstream sees an event for every upstream one.
        downstream.emit(partialState)
    }
}
