/*
 * Wraps a downstream collector so that, of all peripheral intents emitted into it, only
 * RequestRideLynkState intents are forwarded and every other intent is dropped.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class RideLynkStateBindCollector(
    private val collector: FlowCollector<PeripheralContractor.Intent>
) : FlowCollector<PeripheralContractor.Intent> {

    override suspend fun emit(
        value: PeripheralContractor.Intent
    ) {
        if (value is PeripheralContractor.Intent.RequestRideLynkState) {
            collector.emit(value)
        }
    }
}
