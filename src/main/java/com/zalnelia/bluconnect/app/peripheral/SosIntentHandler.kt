/*
 * Answers a SubscribeSosEvents intent by relaying every item of app.sosCtrl.subscribe() into the
 * collector, suspending until that flow ends.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SosIntentHandler constructor(private val app: PeripheralApp) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        val intent = value as PeripheralContractor.Intent.SubscribeSosEvents
        collector.emitAll(app.sosCtrl.subscribe())
    }

}
