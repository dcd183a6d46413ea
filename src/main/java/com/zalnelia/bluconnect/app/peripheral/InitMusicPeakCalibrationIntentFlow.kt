package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the intents that start the music peak calibration.
internal class InitMusicPeakCalibrationIntentFlow(
    private val upstream: Flow<PeripheralContractor.Intent>
) : Flow<PeripheralContractor.Intent> {
    /**
     * Each collect wraps the upstream in a fresh InitMusicPeakCalibrationCollector, so
     * filtering keeps no state between collections.
     */
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent>) {
        upstream.collect(InitMusicPeakCalibrationCollector<PeripheralContractor.Intent>(collector))
    }
}
