package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class RequestRideGridStateFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    /**
     * Anything else, null included, is silently dropped, so only RequestRideGridState intents are
     * passed on downstream.
     */
    override suspend fun emit(value: Any?) {
        if (value is PeripheralContractor.Intent.RequestRideGridState) {
            collector.emit(value)
        }
    }
}
