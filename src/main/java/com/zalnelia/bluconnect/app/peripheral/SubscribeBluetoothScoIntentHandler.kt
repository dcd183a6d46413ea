/*
 * Forwards the Bluetooth SCO controller's subscription to a collector after checking that the
 * incoming intent is SubscribeBluetoothSco.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeBluetoothScoIntentHandler(
    private val app: PeripheralApp
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: PeripheralContractor.Intent
    ) {
        // Fails for intents of any other type
        intent as PeripheralContractor.Intent.SubscribeBluetoothSco
        // emitAll suspends until that subscription flow completes.
        collector.emitAll(app.bluetoothScoCtrl.subscribe())
    }

}
