/*
 * Exposes a source flow with each ride grid result converted to a partial state on collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RideGridResultFlow(private val source: Flow<*>) : Flow<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Source values that are not Result instances make the mapper's cast throw.
        source.collect(RideGridResultMapper(collector) as FlowCollector<Any?>)
    }
}
