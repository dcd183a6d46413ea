/*
 * Wraps a source flow so that each collection sees only RequestMediaState intents, filtered by
 * RequestMediaStateCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestMediaStateFlow(private val source : Flow<Any?>) : Flow<Any?>  {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RequestMediaStateCollector<Any?>(collector))
    }
}
