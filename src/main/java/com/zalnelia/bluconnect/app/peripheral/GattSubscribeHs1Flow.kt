/*
 * Adapts a flow of raw notification Data into a flow of optional HS1 firmware states by running
 * each item through GattSubscribeHs1Collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.ble.data.Data

class GattSubscribeHs1Flow(private val flow: Flow<Data>, private val app: PeripheralApp): Flow<Result.Success<HS1State.FWState>?> {
    override suspend fun collect(collector: FlowCollector<Result.Success<HS1State.FWState>?>) {
        flow.collect(GattSubscribeHs1Collector<Any?>(collector, app))
    }
}
