/*
 * Wraps a user-intent flow so that each collection reads the source through
 * FwAppStateIntentCollector; collectors therefore see only RequestFwAppState intents.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FwAppStateIntentFlow(private val source: Flow<UserIntent>) : Flow<UserIntent> {
    override suspend fun collect(collector: FlowCollector<UserIntent>) {
        source.collect(FwAppStateIntentCollector(collector))
    }
}
