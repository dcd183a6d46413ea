/*
 * Wraps an untyped result flow so that collecting it sends each value through a new
 * BleAppRtlEventCollector, which maps results to partial states and may attach intents to app.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BleAppRtlEventFlow(
    private val flow: Flow<Any?>,
    private val app: BleApp
) : Flow<BleAppContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        flow.collect(BleAppRtlEventCollector(collector, app))
    }
}
