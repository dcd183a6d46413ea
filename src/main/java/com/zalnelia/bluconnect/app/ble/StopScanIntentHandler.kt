/*
 * Turns a StopScan intent into the scanner's stop results by forwarding every value from
 * stopBleScan to the given collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StopScanIntentHandler(private val app: BleApp) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ) {
        // The cast throws ClassCastException for any other intent, so only StopScan intents may be
        // routed here.
        val stopScan = intent as BleAppContractor.Intent.StopScan
        collector.emitAll(app.scanner.stopBleScan())
    }

}
