/*
 * Exposes only the RideLynkAction intents of an untyped flow, filtering them anew on each
 * collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class RideLynkActionFlow(
    private val flow: Flow<*>
): Flow<PeripheralContractor.Intent.RideLynkAction> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.RideLynkAction>) {
        // Every value is type-checked in emit, so this cast lets nothing else through.
        flow.collect(RideLynkActionFlowCollector<Any?>(collector) as FlowCollector<Any?>)
    }
}
