/*
 * Turns each upstream result into a partial state, one for one. A failure becomes Error with its
 * error, and progress and success both become NoChange, so only failures reach the state.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceNotificationQueueMapFlow(private val source: Flow<Result<Unit>>) :
    Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        source.collect { it ->
            collector.emit(
                when (it) {
                    is Result.Progress<Unit> -> PeripheralContractor.PartialState.NoChange
                    is Result.Failure -> PeripheralContractor.PartialState.Error(it.error)
                    is Result.Success -> PeripheralContractor.PartialState.NoChange
                }
            )
        }
    }
}
