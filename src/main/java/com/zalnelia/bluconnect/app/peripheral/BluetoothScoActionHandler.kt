package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BluetoothScoActionHandler(private val app: PeripheralApp) {
    operator suspend fun invoke(
        flowCollector: FlowCollector<Any?>,
        value: Any?,
    ) {
        // Throws ClassCastException for any other value, so this must run only after the
        // BluetoothScoAction filter.
        val action = value as PeripheralContractor.Intent.BluetoothScoAction
        val mapFlow = app.bluetoothScoCtrl
            .action(action.action)
        // Suspends until the controller's flow completes, forwarding each of its results in order.
        flowCollector.emitAll(mapFlow)
    }
}
