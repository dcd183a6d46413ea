/*
 * Runs a SwitchAction intent through app.switchCtrlSx and forwards everything the resulting stream
 * produces to the collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SwitchCtrlActionHandler(private val app: PeripheralApp) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        // Any other value makes this cast throw ClassCastException.
        val intent = value as PeripheralContractor.Intent.SwitchAction
        val result = app.switchCtrlSx.perform(intent.switchCtrlAction)

        // emitAll sends every element of result to collector and returns only once result has
        // finished.
        collector.emitAll(result)
    }
}
