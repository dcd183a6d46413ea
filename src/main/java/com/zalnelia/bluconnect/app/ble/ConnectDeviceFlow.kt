/*
 * Turns a flow of Results into a flow of partial states by sending every upstream item through a
 * ConnectDeviceCollector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectDeviceFlow(private val flow: Flow<Result<*>>):
    Flow<BleAppContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        // Each collect subscribes to the upstream again and returns when it completes.
        flow.collect(ConnectDeviceCollector(collector = collector))
    }
}
