/*
 * Wraps an untyped upstream flow so that collecting it passes every value through the unregister
 * collector and yields partial states.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BleAppUnregisterSystemPermissionStateReceiverFlow(
    private val upstream: Flow<Any?>
) : Flow<BleAppContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        // The flow is cold: upstream work starts only when a downstream collector calls collect.
        upstream.collect(
            BleAppUnregisterSystemPermissionStateReceiverCollector(collector)
        )
    }
}
