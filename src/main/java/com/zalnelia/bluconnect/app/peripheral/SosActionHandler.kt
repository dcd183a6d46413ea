package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SosActionHandler(
    private val app: PeripheralApp
) {
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Throws ClassCastException unless the value is a SosAction intent.
        val intent = value as PeripheralContractor.Intent.SosAction
        // Forwards every result of the SOS action flow and suspends until it completes.
        collector.emitAll(app.sosCtrl.action(intent.action))
    }
}
