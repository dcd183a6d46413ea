/*
 * Handles a RequestBattery intent by emitting every value of the battery controller's
 * requestBattery flow, suspending until that flow completes.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any>.requestBatteryIntent(
    app: PeripheralApp,
    intent: UserIntent
) {
    val event =
        intent as PeripheralContractor.Intent.RequestBattery

    emitAll(app.batteryCtrl.requestBattery())
}
