/*
 * Wraps a flow so that each collection sees only its DisconnectDevice intents.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisconnectDeviceFilterFlow<T>(
    private val flow: Flow<T>
): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // The upstream is collected again on every collect call.
        flow.collect(DisconnectDeviceFilterCollector(collector))
    }
}
