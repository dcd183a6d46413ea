/*
 * Handles an HS1 state subscription by streaming the RWS interface's HS1 states into the caller's
 * collector as success results, suspending while that source keeps emitting.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

// Forwards every non-null HS1 state from the RWS interface as a success result.
internal class SubscribeHS1StateHandler(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, intent: UserIntent) {
        intent as Intent.SubscribeHS1State
        collector.emitAll(
            flow = HS1StateSuccessFlow(
                upstream = app.rwsInterface.hS1State.filterNotNull()
            )
        )
    }
}
