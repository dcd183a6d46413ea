package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent.SubscribeConnectionInfo
import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter:
 * ------------------------------------------------------------
 * Extract typed SubscribeConnectionInfo intent
 */
class SubscribeConnectionInfoFilterFlow(
    private val source: Flow<UserIntent>,
) : Flow<SubscribeConnectionInfo> {

    /**
     * Filters the source down to SubscribeConnectionInfo intents; other intents are dropped, not
     * buffered.
     */
    override suspend fun collect(
        collector: FlowCollector<SubscribeConnectionInfo>,
    ) {
        source.collect { intent ->
            if (intent is SubscribeConnectionInfo) {
                // Emission suspends until the downstream collector is done, so a slow consumer
                // holds back the source.
                collector.emit(intent)
            }
        }
    }
}
