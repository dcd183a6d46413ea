/*
 * Wraps a source flow of location Results so collectors receive partial states from
 * RequestLocationUpdateResultCollector rather than raw results.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestLocationUpdateResultFlow(private val source : Flow<Any?>) : Flow<Any?>  {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RequestLocationUpdateResultCollector<Any?>(collector))
    }
}
