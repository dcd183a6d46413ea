/*
 * Exposes only the RideGridAction intents of an untyped flow, filtering them anew on each
 * collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class RideGridActionFlow(
    private val flow: Flow<Any?>
): Flow<PeripheralContractor.Intent.RideGridAction> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.RideGridAction>) {
        // Every value is type-checked in emit, so this cast lets nothing else through.
        flow.collect(RideGridActionFlowCollector<Any?>(collector) as FlowCollector<Any?>)
    }
}
