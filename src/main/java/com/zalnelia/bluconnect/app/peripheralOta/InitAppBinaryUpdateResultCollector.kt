package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transform flow returned from the application binary OTA back to [PeripheralOtaContractor.PartialState]
 */
class InitAppBinaryUpdateResultCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Result throws ClassCastException here and ends the collection.
        value as Result<*>
        val stateMutation = when (value) {
            is Result.Failure<*> -> {
                PeripheralOtaContractor.PartialState.Error(
                    value.error
                )
            }

            is Result.Progress<*> -> {
                val currentProgress = value.currentProgress
                val maxProgressValue = value.maxProgressValue
                // Progress and Success payloads must be Unit or the cast throws; both map to
                // NoChange, so only failures change state.
                val currentStage = value.value as Unit

                PeripheralOtaContractor.PartialState.NoChange
            }

            is Result.Success<*> -> {
                value.value as Unit
                PeripheralOtaContractor.PartialState.NoChange
            }
        }

        // Exactly one PartialState is emitted for each upstream Result.
        collector.emit(stateMutation)
    }
}
