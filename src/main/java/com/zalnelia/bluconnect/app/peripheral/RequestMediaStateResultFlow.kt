/*
 * Wraps a source flow of media state Results so collectors receive partial states from
 * RequestMediaStateResultCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestMediaStateResultFlow(private val source : Flow<Any?>) : Flow<Any?>  {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RequestMediaStateResultCollector<Any?>(collector))
    }
}
