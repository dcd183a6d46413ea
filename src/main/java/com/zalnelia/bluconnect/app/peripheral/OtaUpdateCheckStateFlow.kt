/*
 * Adapts a Flow of Result<Unit> into a Flow of PartialState lazily, collecting the upstream once
 * per collect via a new OtaUpdateCheckStateCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateCheckStateFlow(
    private val flow: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        flow.collect(OtaUpdateCheckStateCollector(collector))
    }
}
