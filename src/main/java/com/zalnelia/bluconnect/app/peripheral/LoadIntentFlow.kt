/*
 * Exposes only the Load intents of an upstream intent flow by wrapping each collection's collector
 * in a fresh LoadIntentCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadIntentFlow(
    private val upstream: Flow<PeripheralContractor.Intent>
) : Flow<PeripheralContractor.Intent> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent>) {
        upstream.collect(LoadIntentCollector(collector))
    }
}
