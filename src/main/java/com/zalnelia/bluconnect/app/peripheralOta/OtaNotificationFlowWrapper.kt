/*
 * Each collection routes upstream values through a new OtaNotificationCollector, which turns
 * firmware update results into partial states for downstream.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtaNotificationFlowWrapper(
    private val flow: Flow<Any>,
    private val app: PeripheralOtaApp
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(OtaNotificationCollector(collector, app))
    }
}
