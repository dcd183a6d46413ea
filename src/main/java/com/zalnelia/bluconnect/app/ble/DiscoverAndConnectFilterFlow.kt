/*
 * Wraps a flow so that each collection sees only its DiscoverAndConnect intents.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiscoverAndConnectFilterFlow<T>(
    private val flow: Flow<T>
): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Every collect call subscribes to the upstream flow again.
        flow.collect(DiscoverAndConnectFilterCollector(collector))
    }
}
