/*
 * Narrows a source flow to SubscribeForGattEvents intents; each collect call collects the source
 * again through GattEventsFilterCollector.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GattEventsFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(GattEventsFilterCollector<Any?>(collector))
    }
}
