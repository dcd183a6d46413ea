/*
 * Passes only LogAnalytics intents to the wrapped collector and silently drops every other value,
 * null included.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

internal class LogAnalyticsFilterCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (value is PeripheralContractor.Intent.LogAnalytics) {

            this.collector.emit(value)
        }
    }
}
