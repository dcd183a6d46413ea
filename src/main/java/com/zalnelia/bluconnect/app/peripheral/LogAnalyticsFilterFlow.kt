/*
 * Narrows a source flow to LogAnalytics intents by collecting the source through a
 * LogAnalyticsFilterCollector that wraps the caller's collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LogAnalyticsFilterFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.source.collect(
            collector = LogAnalyticsFilterCollector<Any?>((collector))
        )
    }
}
