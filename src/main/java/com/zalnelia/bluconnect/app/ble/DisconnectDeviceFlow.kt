/*
 * Turns a flow of disconnect Results into partial states by sending every item through a
 * DisconnectDeviceCollector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisconnectDeviceFlow(private val flow: Flow<Result<*>>):
    Flow<BleAppContractor.PartialState>  {
    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        // Each collect subscribes to the upstream again and returns when it completes.
        flow.collect(DisconnectDeviceCollector(collector = collector))
    }
}
