package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes upstream values through SubscribeForNRFDFUDiscoveryCollector before they reach the collector.
 */
class NrfDfuDiscoveryFlow(private val flow: Flow<Any>): Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(SubscribeForNRFDFUDiscoveryCollector(collector))
    }
}
