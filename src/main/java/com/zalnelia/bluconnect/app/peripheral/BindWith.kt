package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

/**
 * The middle stage of a bind chain: handles one filtered intent value and emits its results into
 * the collector.
 */
interface BindWith {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?)
}
