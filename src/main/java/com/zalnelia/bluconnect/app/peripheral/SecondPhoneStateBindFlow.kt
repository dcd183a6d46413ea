package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [PeripheralContractor.Intent.RequestSecondPhoneState]
 * intents of the upstream flow.
 */
class SecondPhoneStateBindFlow(
    private val flow: Flow<PeripheralContractor.Intent>
) : Flow<PeripheralContractor.Intent> {

    /**
     * Each collection builds a fresh filtering collector around the downstream one, so no filter
     * state carries over.
     */
    override suspend fun collect(
        collector: FlowCollector<PeripheralContractor.Intent>
    ) {
        flow.collect(SecondPhoneStateBindCollector(collector))
    }
}
