/*
 * Handles a RequestSpeedDialList intent by calling requestActiveList on app.speedDialCtrlSx and
 * emitting the returned flow's values.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SpeedDialEmitter(private val app: PeripheralApp) {

    suspend operator fun invoke(
        flowScope: FlowCollector<Any?>,
        any: Any?
    ) {
        // Any argument of another type makes this cast throw.
        any as PeripheralContractor.Intent.RequestSpeedDialList

        app.speedDialCtrlSx.requestActiveList().also {
            // Suspends until the returned flow completes.
            flowScope.emitAll(it)
        }
    }
}
