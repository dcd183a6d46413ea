package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Turns a speed dial list subscribe intent into the controller's subscription stream.
 */
class SpeedDialListSubscribeHandler(private val app: PeripheralApp) {

    suspend fun invoke(collector: FlowCollector<Any?>, intent: UserIntent) {
        // Throws ClassCastException when given any other intent, so callers must filter first.
        intent as PeripheralContractor.Intent.SubscribeSpeedDialList
        collector.emitAll(app.speedDialCtrlSx.subscribe())
    }
}
