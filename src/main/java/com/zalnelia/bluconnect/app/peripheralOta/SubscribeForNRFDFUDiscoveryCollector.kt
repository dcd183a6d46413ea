/*
 * Wraps another collector and filters what reaches it, so an upstream flow of mixed values
 * delivers intents of one type to the wrapped collector.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.FlowCollector

// Passes on only SubscribeForNRFDFUDiscovery intents.
class SubscribeForNRFDFUDiscoveryCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value returns without emitting, so it is dropped rather than passed on or
        // rejected.
        if (value is PeripheralOtaContractor.Intent.SubscribeForNRFDFUDiscovery) {
            collector.emit(value)
        }
    }
}
