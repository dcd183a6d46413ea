/*
 * Each collection routes upstream values through a new NrfDfuDiscoveryCollector, which maps
 * scanner results to partial states for the downstream collector.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NrfDfuDiscoveryFlowWrapper(
    private val flow: Flow<Any>,
    private val app: PeripheralOtaApp
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(NrfDfuDiscoveryCollector(collector, app))
    }
}
