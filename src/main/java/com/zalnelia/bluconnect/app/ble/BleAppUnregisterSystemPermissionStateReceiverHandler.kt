/*
 * Handles the unregister intent by taking the unregister flow from the app's
 * systemPermissionObserver and forwarding each of its values to the caller's collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BleAppUnregisterSystemPermissionStateReceiverHandler(
    private val app: BleApp
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        userIntent: UserIntent
    ) {
        // This cast throws if the handler is given any other intent type.
        val intent = userIntent as BleAppContractor.Intent.UnregisterSystemPermissionStateReceiver
        val flow = app.systemPermissionObserver.unregisterReceiver()
        collector.emitAll(flow)
    }
}
