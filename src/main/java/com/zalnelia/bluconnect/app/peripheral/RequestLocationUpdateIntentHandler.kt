/*
 * Answers a RequestLocationUpdate intent by registering the app's location update receiver and
 * forwarding its whole flow downstream.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RequestLocationUpdateIntentHandler(private val app : PeripheralApp) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val uiIntent = (value as UserIntent?) as PeripheralContractor.Intent.RequestLocationUpdate?

        val flow = app.locationUpdateReceiver.registerReceiver()
        // emitAll suspends until the receiver flow completes, so this call lasts as long as
        // updates keep coming.
        collector.emitAll(flow)
    }
}
