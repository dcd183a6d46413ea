/*
 * Turns a StartScan intent into the scanner's results by forwarding every value from startBleScan
 * to the given collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StartScanIntentHandler(private val app: BleApp) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ) {
        // The cast throws ClassCastException for any other intent, so only StartScan intents may
        // be routed here.
        val scan = intent as BleAppContractor.Intent.StartScan
        // emitAll suspends until the flow returned by startBleScan completes or the caller is
        // cancelled.
        collector.emitAll(app.scanner.startBleScan())
    }

}
