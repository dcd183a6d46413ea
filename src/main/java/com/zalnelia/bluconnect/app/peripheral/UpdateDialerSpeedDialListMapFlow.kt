/*
 * Exposes a Flow<Result<Unit>> as a Flow of PartialState. Every collect call collects the source
 * again through a new UpdateDialerSpeedDialListMapCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateDialerSpeedDialListMapFlow internal constructor(
    private val flow: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        flow.collect(UpdateDialerSpeedDialListMapCollector(collector))
    }
}
