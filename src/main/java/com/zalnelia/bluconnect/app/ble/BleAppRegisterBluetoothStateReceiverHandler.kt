package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class BleAppRegisterBluetoothStateReceiverHandler(
    private val app: BleApp,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val input = value as BleAppContractor.Intent.RegisterBluetoothStateReceiver?
        val upstream = app.bluetoothStateObserver.registerReceiver()
            .distinctUntilChanged()
        collector.emitAll(upstream)
    }
}
