package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards [PeripheralContractor.Intent.RequestVolume] to the downstream collector.
 */
class RequestVolumeFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other intent is discarded, so only RequestVolume intents reach the downstream
        // collector.
        if (value is PeripheralContractor.Intent.RequestVolume) {
            collector.emit(value)
        }
    }
}
