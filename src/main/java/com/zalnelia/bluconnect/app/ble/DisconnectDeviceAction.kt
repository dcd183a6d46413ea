/*
 * Handles a disconnect intent by forwarding every Result of the GATT controller's disconnect flow
 * to the given collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DisconnectDeviceAction(
    private val app: BleApp
): suspend (FlowCollector<Result<*>>, UserIntent) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<*>>, userIntent: UserIntent) {
        // The intent must be DisconnectDevice, or this cast throws.
        val cmd = userIntent as BleAppContractor.Intent.DisconnectDevice
        val flow = app.gattCtrl.disconnectDevice()
        // Suspends until the disconnect flow completes and re-emits its items in order.
        collector.emitAll(flow)
    }
}
