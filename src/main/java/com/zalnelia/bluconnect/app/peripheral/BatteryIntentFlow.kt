package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow so every value passes through RequestBatteryFilterCollector before reaching the
 * downstream collector.
 */
class BatteryIntentFlow(
    private val flow: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) =
        flow.collect(RequestBatteryFilterCollector(collector))
}
