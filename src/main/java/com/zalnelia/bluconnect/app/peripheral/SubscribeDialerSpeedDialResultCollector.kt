package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.DialerSpeedDial
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeDialerSpeedDialResultCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    // Maps each speed dial result to a partial state
    override suspend fun emit(value: Any?) {
        // The cast is unchecked at runtime for the type argument, so a wrong payload type fails
        // only when value.value is used. Progress yields NoChange so that only failures and
        // successes change the state.
        val value = value as Result<DialerSpeedDial.DialerSpeedDialState>
        collector.emit(
            when (value) {
                is Result.Failure -> PeripheralContractor.PartialState.Error(value.error)
                is Result.Progress -> PeripheralContractor.PartialState.NoChange
                is Result.Success -> PeripheralContractor.PartialState.DialerSpeedDialStateNotification(value.value)
            }
        )
    }
}
