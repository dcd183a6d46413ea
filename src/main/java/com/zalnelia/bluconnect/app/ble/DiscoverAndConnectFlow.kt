/*
 * Wraps an upstream flow so that each collection passes its items through
 * DiscoverAndConnectCollector, which yields partial states instead of raw results.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DiscoverAndConnectFlow(
    private val upstream: Flow<Any?>
): Flow<BleAppContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) =
        upstream.collect(DiscoverAndConnectCollector(collector))
}
