/*
 * Each collection filters the source through a new FwAppStateCollector, so downstream sees only
 * SubscribeFwAppState intents.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FwAppStateFlow(private val source: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(
            FwAppStateCollector(collector)
        )
    }
}
