/*
 * Turns an untyped flow into a flow of partial states by collecting the source through a new
 * BleAppAclResultCollector on each collect call.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BleAppAclResultFlow(
    private val flow: Flow<Any>
) : Flow<BleAppContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        flow.collect(BleAppAclResultCollector(collector))
    }
}
