/*
 * Collecting this flow collects the upstream intents through OtaUpdateRequestFilterCollector.
 * Matching intents reach the caller's collector in upstream order.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows an intent flow to SubscribeOtaUpdateRequest intents only.
 */
class OtaUpdateRequestFilterFlow(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(OtaUpdateRequestFilterCollector(collector))
    }
}
