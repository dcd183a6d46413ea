/*
 * Handles a SubscribeForGattEvents intent by forwarding every value of bleApp.gattCtrl.subscribe()
 * to the collector.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class GattEventsHandler(private val bleApp: BleApp) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, userIntent: Any?) {
        // Throws ClassCastException for any other intent.
        userIntent as BleAppContractor.Intent.SubscribeForGattEvents
        collector.emitAll(bleApp.gattCtrl.subscribe())
    }
}
