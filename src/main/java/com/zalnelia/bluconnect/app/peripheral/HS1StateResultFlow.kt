/*
 * Exposes upstream HS1 state results as a cold flow of partial states; nothing runs until it is
 * collected, including the battery update.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Upstream HS1 state results turned into partial states.
internal class HS1StateResultFlow(
    private val upstream : Flow<Any?>,
    private val app: PeripheralApp
) : Flow<PartialState> {
    override suspend fun collect(collector: FlowCollector<PartialState>) {
        // Each collect starts a fresh upstream collection through a new HS1StateResultCollector.
        upstream.collect(HS1StateResultCollector(collector, app))
    }
}
