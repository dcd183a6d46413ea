/*
 * Wraps an upstream intent flow so that collecting it yields only SubscribeTestRawBytes intents,
 * filtering through a new TestRawBytesIntentCollector on each collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TestRawBytesIntentFlow(
    private val upstream: Flow<UserIntent>
) : Flow<UserIntent> {

    override suspend fun collect(collector: FlowCollector<UserIntent>) {
        upstream.collect(
            collector = TestRawBytesIntentCollector(
                downstream = collector,
            )
        )
    }
}
