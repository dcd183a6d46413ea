/*
 * Adapts a source flow into a flow of PartialState by collecting it through a
 * LogAnalyticsStateCollector, so each source Result yields one emitted state.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LogAnalyticsStateFlow(
    private val source: Flow<Any?>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        this.source.collect(
            collector = LogAnalyticsStateCollector<Any?>(
                collector = collector
            )
        )
    }
}
