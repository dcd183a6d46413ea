package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Precondition: the intent must be a vitals action, or the cast throws ClassCastException.
 */
internal suspend fun FlowCollector<Any?>.handleVitalsInterfaceAction(
    app: PeripheralApp,
    userIntent: UserIntent
) {
    (userIntent as PeripheralContractor.Intent.VitalsInterfaceAction).let {
        // Suspends until the action flow completes, forwarding its values untyped.
        emitAll(app.vitalsInterfaceCtrlSx.actOn(it.actions))
    }
}
