/*
 * Filters intents for the load path: Load intents pass downstream unchanged, and every other
 * intent is dropped without error.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Forwards only load intents.
internal class LoadIntentCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent>
) : FlowCollector<PeripheralContractor.Intent> {
    override suspend fun emit(intent: PeripheralContractor.Intent) {
        if (intent is PeripheralContractor.Intent.Load) {
            downstream.emit(intent)
        }
    }
}
