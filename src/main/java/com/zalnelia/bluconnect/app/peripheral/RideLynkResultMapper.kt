package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.RideLynk

import kotlinx.coroutines.flow.FlowCollector

// Maps ride lynk results to partial states; progress updates cause no change.
class RideLynkResultMapper<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Result value throws ClassCastException here and ends the collection.
        val result = value as Result<*>
        val state = when(result) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> {
                // These reads have no effect; a progress without a value (null) is an ordinary
                // update, and the cast below throws only for a non-null value of another type.
                result.currentProgress
                result.maxProgressValue
                val value = result.value
                value as RideLynk.RideLynkState?
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success -> {
                // A success carrying any other type fails the cast instead of producing a
                // notification.
                val value = result.value
                value as RideLynk.RideLynkState
                PeripheralContractor.PartialState.RideLynkStateNotification(value)
            }
        }

        // The collector is expected to accept partial states, whatever T is declared as.
        downstream.emit(state as T )
    }
}
