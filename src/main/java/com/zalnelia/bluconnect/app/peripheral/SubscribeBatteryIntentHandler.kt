/*
 * Forwards the battery controller's subscription to a collector once the incoming intent is
 * checked to be SubscribeBattery.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeBatteryIntentHandler(
    private val app: PeripheralApp
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: PeripheralContractor.Intent
    ) {
        // Fails for intents of any other type
        intent as PeripheralContractor.Intent.SubscribeBattery
        // emitAll suspends here until the subscribed flow completes.
        collector.emitAll(app.batteryCtrl.subscribe())
    }
}
