package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only Retry intents.
class RetryFilterFlow(
    private val flow: Flow<PeripheralOtaContractor.Intent>
) : Flow<PeripheralOtaContractor.Intent> {
    override suspend fun collect(
        collector: FlowCollector<PeripheralOtaContractor.Intent>
    ) {
        // Intents other than Retry are dropped, so the downstream collector sees only Retry
        // intents, in their original order.
        flow.collect(object : FlowCollector<PeripheralOtaContractor.Intent> {
            override suspend fun emit(value: PeripheralOtaContractor.Intent) {
                // The check also narrows the type, keeping downstream handlers' casts to Retry
                // valid.
                if (value is PeripheralOtaContractor.Intent.Retry){
                    collector.emit(value)
                }
            }
        })
    }
}
