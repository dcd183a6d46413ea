/*
 * On each collection, collects the source through a SpeedDialStateCollector, so collectors receive
 * partial states instead of results.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeedDialStateFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            SpeedDialStateCollector(collector)
        )
    }
}
