package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps retry results to partial states; only failures change the state.
class RetryResultFlow(
    private val flow: Flow<Result<Unit>>
) : Flow<PeripheralOtaContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralOtaContractor.PartialState>) {
        flow.collect(object : FlowCollector<Result<Unit>> {
            override suspend fun emit(value: Result<Unit>) {
                // The when is an expression, so each result yields exactly one state, which is
                // then emitted.
                when(value){
                    is Result.Failure -> PeripheralOtaContractor.PartialState.Error(value.error)
                    is Result.Progress -> {
                        // Progress fields are read but unused; a retry's progress never changes
                        // the state.
                        val progress = value.currentProgress
                        val maxProgress = value.maxProgressValue
                        val result = value.value
                        PeripheralOtaContractor.PartialState.NoChange
                    }
                    is Result.Success -> {
                        // Success carries Unit, so there is nothing to apply and the state stays
                        // unchanged.
                        val result = value.value
                        PeripheralOtaContractor.PartialState.NoChange
                    }
                }.let { collector.emit(it) }
            }
        })
    }
}
