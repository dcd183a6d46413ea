package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter stage: each collection wraps the downstream collector so only BluetoothScoAction intents
 * reach it.
 */
class BluetoothScoActionFilterFlow(private val upstream: Flow<Any?>) :
    Flow<Any?> {
    override suspend fun collect(flowCollector: FlowCollector<Any?>) {
        upstream.collect(BluetoothScoActionFilterCollector<Any?>(flowCollector))
    }
}
