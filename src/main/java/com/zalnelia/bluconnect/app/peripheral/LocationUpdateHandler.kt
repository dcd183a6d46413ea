/*
 * Handles a location-update subscription by emitting every value from the app's location update
 * receiver into the caller's collector, suspending until that subscription completes.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards all location updates from the receiver.
internal class LocationUpdateHandler(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, intent: UserIntent) {
        // Any intent other than SubscribeLocationUpdate fails this cast.
        intent as Intent.SubscribeLocationUpdate
        collector.emitAll(
            flow = app.locationUpdateReceiver.subscribe()
        )
    }
}
