package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class OtaUpdateCheckResultFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collection wraps the downstream collector in a fresh adapter, so no state is shared
        // between collectors.
        upstream.collect(OtaUpdateCheckMapCollector<Any?>(collector))
    }
}
