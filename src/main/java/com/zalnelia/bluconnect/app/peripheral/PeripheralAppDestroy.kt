/*
 * Tears down a PeripheralApp by logging a disconnect event, passing teardown intents to
 * attachIntents and calling onDestroy on three controllers.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.app.peripheral.usecase.AnalyticsEvent
import com.zalnelia.bluconnect.app.peripheral.usecase.BluetoothScoCtrlAction
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow

internal fun PeripheralApp.destroy() {

    // This is logged first, before any teardown, with the model code converted to Int as the event
    // value.
    peripheralAnalyticsLogger.logEvent(
        AnalyticsEvent.ConnectionEvent(
            value = bluArmorModel.code.toInt(),
            value2 = "disconnected"
        )
    )

    attachIntents(destroyIntents())

    mediaPlayerCtrlSx.onDestroy()
    dialerCtrlSx.onDestroy()
    deviceInfoCtrlSx.onDestroy()
}

// Emits the teardown intents, then stops the intent and state scopes.
private fun PeripheralApp.destroyIntents() = flow {
    emit(Intent.UnSubscribeLocationUpdate)
    emit(Intent.UnSubscribeSystemNotification)
    emit(Intent.BluetoothScoAction(BluetoothScoCtrlAction.UNREGISTER))

    // These cancels come after the emits, so they run only once the collector has taken all three
    // intents.
    intentThread.cancel()
    stateThread.cancel()
}
