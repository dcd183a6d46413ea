/*
 * Wraps a source flow so that each collection sees only RequestLocationUpdate intents, filtered by
 * RequestLocationUpdateCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestLocationUpdateFlow(private val source : Flow<Any?>) : Flow<Any?>  {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RequestLocationUpdateCollector(collector))
    }
}
