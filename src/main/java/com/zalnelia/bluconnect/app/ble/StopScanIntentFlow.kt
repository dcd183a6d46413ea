/*
 * Wraps an upstream flow so that each collector receives only its StopScan intents, filtered by
 * StopScanIntentFilter as the values arrive.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopScanIntentFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(StopScanIntentFilter(collector))
    }

}
