package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

class GattSubscribeHandler(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ) {
        // The cast throws if the intent is not GattSubscribe.
        intent as PeripheralContractor.Intent.GattSubscribe
        app.minimalBleInterface.notificationFlow.let { notificationFlow ->
            GattSubscribeMapFlow(
                notificationFlow
            ).filterNotNull().also {
                // Null mappings are dropped. This suspends for as long as the notification flow
                // stays active, blocking whatever follows in this call.
                collector.emitAll(it)
            }
        }
    }
}
