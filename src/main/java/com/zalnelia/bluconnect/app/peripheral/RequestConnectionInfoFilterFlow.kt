/*
 * Wraps an intent flow so that its collectors see only connection info requests, through
 * RequestConnectionInfoFilter.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestConnectionInfoFilterFlow(private val upstream: Flow<UserIntent>) : Flow<UserIntent> {
    override suspend fun collect(collector: FlowCollector<UserIntent>) {
        // Filtering happens lazily, once for each collection of this flow.
        upstream.collect(RequestConnectionInfoFilter(collector))
    }
}
