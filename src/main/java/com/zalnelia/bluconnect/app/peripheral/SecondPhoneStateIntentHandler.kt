/*
 * Answers a SubscribeSecondPhoneState intent by relaying every item of
 * app.secondPhoneCtrlSx.subscribe() into the collector, suspending until that flow ends.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SecondPhoneStateIntentHandler constructor(private val app: PeripheralApp) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        val intent = value as PeripheralContractor.Intent.SubscribeSecondPhoneState
        collector.emitAll(app.secondPhoneCtrlSx.subscribe())
    }

}
