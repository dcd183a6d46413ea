/*
 * Filters emissions: only RequestMusicPeakCalibration intents reach the wrapped collector, and any
 * other value is dropped without error.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class MusicPeakCalibrationIntentCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        when (value) {
            is PeripheralContractor.Intent.RequestMusicPeakCalibration ->
                collector.emit(value)
        }
    }
}
