/*
 * Forwards every item of the location update receiver's unRegisterReceiver flow into the collector
 * when handling an UnSubscribeLocationUpdate intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UnSubscribeLocationUpdateHandler constructor(private val app: PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any>, intent: Any) {

        // The cast throws ClassCastException for any other intent type.
        val unSubscribeIntent = intent as PeripheralContractor.Intent.UnSubscribeLocationUpdate

        collector.emitAll(app.locationUpdateReceiver.unRegisterReceiver())
    }
}
