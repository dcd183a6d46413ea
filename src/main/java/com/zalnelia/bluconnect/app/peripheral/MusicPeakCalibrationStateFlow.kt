/*
 * Adapts a Flow of Result<Unit> into a Flow of PartialState lazily, collecting the upstream once
 * per collect through a new MusicPeakCalibrationStateCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicPeakCalibrationStateFlow(
    private val flow: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        flow.collect(MusicPeakCalibrationStateCollector(collector))
    }
}
