/*
 * Forwards only UpdateDialerSpeedDialList intents from a stream of UserIntent values to the
 * wrapped collector and drops all others.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector

class UpdateDialerSpeedDialListFilterCollector<T : UserIntent> internal constructor(
    private val collector: FlowCollector<PeripheralContractor.Intent.UpdateDialerSpeedDialList>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type check also smart-casts the value, so emit receives the narrower intent type.
        if (value is PeripheralContractor.Intent.UpdateDialerSpeedDialList) {
            collector.emit(value)
        }
    }
}
