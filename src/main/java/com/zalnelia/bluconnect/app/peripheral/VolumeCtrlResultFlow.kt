/*
 * Presents a flow of volume-control results as a flow of partial states, mapping each item through
 * VolumeCtrlResultCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VolumeCtrlResultFlow(
    private val source: Flow<Result<Unit>>,
)  : Flow<PartialState> {
    /**
     * The flow is cold: the source is collected only when this flow is collected, once for each
     * collect call.
     */
    override suspend fun collect(collector: FlowCollector<PartialState>) {
        source.collect(
            VolumeCtrlResultCollector(
                collector = collector,
            )
        )
    }
}
