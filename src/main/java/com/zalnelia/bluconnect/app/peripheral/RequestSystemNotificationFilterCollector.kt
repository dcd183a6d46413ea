package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards [PeripheralContractor.Intent.RequestSystemNotification] to the downstream collector.
 */
class RequestSystemNotificationFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T>
{
    /**
     * Values that are not a RequestSystemNotification intent are dropped silently, so nothing
     * downstream ever sees another intent type.
     */
    override suspend fun emit(value: T) {
        if (value is PeripheralContractor.Intent.RequestSystemNotification) {
            collector.emit(value)
        }
    }
}
