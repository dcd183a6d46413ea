/*
 * Hands the result flow of unregistering the Bluetooth state receiver to the caller's collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BluetoothStateUnregisterAction(private val app: BleApp) {
    /**
     * Any intent other than UnregisterBluetoothStateReceiver throws ClassCastException at the
     * cast. The call suspends until the unregister flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ): Unit = (intent as BleAppContractor.Intent.UnregisterBluetoothStateReceiver).run {
        collector.emitAll(app.bluetoothStateObserver.unRegisterReceiver())
    }
}
