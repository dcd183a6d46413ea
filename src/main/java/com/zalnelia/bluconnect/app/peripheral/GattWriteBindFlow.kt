/*
 * Wraps a flow so that collecting it passes only GattWrite intents downstream, through
 * GattWriteBindCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GattWriteBindFlow(private val flow: Flow<Any?>): Flow<Any?>{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(GattWriteBindCollector<Any?>(collector))
    }
}
