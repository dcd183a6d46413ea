/*
 * Adapts a stream of Result<Unit> values into PartialState values by passing each upstream item
 * through a VitalsResultMapper that wraps the downstream collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VitalsResultFlow(
    private val upstream: Flow<Result<Unit>>,
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(VitalsResultMapper(collector))
    }
}
