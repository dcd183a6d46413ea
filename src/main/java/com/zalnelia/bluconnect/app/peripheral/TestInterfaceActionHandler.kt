/*
 * Passes the actions of a TestInterfaceAction intent to app.testInterfaceCtrlSx.actOn and forwards
 * all of its output to the collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TestInterfaceActionHandler(private val app: PeripheralApp) {


    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Other values throw ClassCastException.
        val intent = value as PeripheralContractor.Intent.TestInterfaceAction
        val response = app.testInterfaceCtrlSx.actOn(intent.actions)
        collector.emitAll(response)
    }
}
