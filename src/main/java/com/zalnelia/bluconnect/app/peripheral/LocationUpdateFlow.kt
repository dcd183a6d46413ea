/*
 * Adapts a result flow into a partial-state flow; each collection reads the upstream through a new
 * LocationUpdateCollector, so the controller updates run once per collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationUpdateFlow(
    private val upstream: Flow<Result<*>>,
    private val app: PeripheralApp
) : Flow<PartialState> {
    override suspend fun collect(collector: FlowCollector<PartialState>) {
        upstream.collect(LocationUpdateCollector(collector, app))
    }
}
