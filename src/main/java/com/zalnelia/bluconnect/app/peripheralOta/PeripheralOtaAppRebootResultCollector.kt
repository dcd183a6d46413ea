/*
 * Maps each reboot Result<Unit> to one PartialState. A failure becomes Error carrying its error,
 * while success and progress both emit NoChange, so only failures alter the state.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class PeripheralOtaAppRebootResultCollector<T>(
    private val downstream: FlowCollector<PartialState>
): FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The unchecked cast relies on T being Result<Unit>, as supplied by
        // PeripheralOtaAppRebootResultFlow.
        val changeState: PeripheralOtaContractor.PartialState = when (val result = value as Result<Unit>) {
            is Result.Success -> {
                PeripheralOtaContractor.PartialState.NoChange
            }
            is Result.Failure -> {
                PeripheralOtaContractor.PartialState.Error(result.error)
            }
            is Result.Progress -> {
                PeripheralOtaContractor.PartialState.NoChange
            }
        }

        downstream.emit(changeState)
    }
}
