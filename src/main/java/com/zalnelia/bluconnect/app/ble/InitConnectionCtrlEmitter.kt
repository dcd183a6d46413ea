/*
 * Answers an InitConnectionCtrl intent by subscribing to the app's connection controller and
 * relaying all of its emissions; any other intent type fails the cast.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class InitConnectionCtrlEmitter(
    private val app: BleApp
) {
    suspend fun emitFor(collector: FlowCollector<Any?>, intent: UserIntent) {
        intent as BleAppContractor.Intent.InitConnectionCtrl
        val subscription = app.gattConnectionCtrl.subscribe()
        collector.emitAll(subscription)
    }
}
