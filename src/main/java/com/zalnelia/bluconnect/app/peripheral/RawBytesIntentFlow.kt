/*
 * Exposes a UserIntent flow as a cold flow of SubscribeRawBytes intents, so each collect collects
 * the upstream again through a RawBytesIntentFilter.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RawBytesIntentFlow(private val upstream: Flow<UserIntent>) : Flow<PeripheralContractor.Intent.SubscribeRawBytes> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.SubscribeRawBytes>) {
        // The filter drops non-matching intents, so this suspends for as long as the upstream
        // runs, even if nothing matches.
        upstream.collect(RawBytesIntentFilter(collector))
    }
}
