/*
 * Maps each stop-scan Result from upstream into a PartialState through StopScanResultMapper, where
 * a success clears the device list.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopScanResultFlow(private val upstream: Flow<Result<Unit>>) : Flow<BleAppContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        upstream.collect(StopScanResultMapper(collector))
    }
}
