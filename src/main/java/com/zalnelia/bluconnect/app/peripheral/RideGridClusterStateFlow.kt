/*
 * Adapts a flow of Result<List<RideGridDevice>> into partial states, and collects the upstream
 * through a RideGridClusterStateMapper each time it is collected.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.device.RideGridDevice
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RideGridClusterStateFlow(private val upstream: Flow<Result<List<RideGridDevice>>>) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(RideGridClusterStateMapper(collector))
    }
}
