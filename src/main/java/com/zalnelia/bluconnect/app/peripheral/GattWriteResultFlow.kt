/*
 * Wraps a flow so that each result it emits is mapped to a partial state by
 * GattWriteResultCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GattWriteResultFlow(private val flow: Flow<Any?>): Flow<Any?>{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(GattWriteResultCollector<Any?>(collector))
    }
}
