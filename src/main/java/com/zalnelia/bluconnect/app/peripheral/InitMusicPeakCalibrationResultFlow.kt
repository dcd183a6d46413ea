/*
 * Adapts a Result<Unit> flow into a PartialState flow. Each collect wraps the given collector in a
 * new InitMusicPeakCalibrationResultCollector, which emits one state per result.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitMusicPeakCalibrationResultFlow(
    private val upstream: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(InitMusicPeakCalibrationResultCollector(collector))
    }
}
