/*
 * Answers a RequestMediaState intent by forwarding every value of the media player control's
 * requestMediaState flow downstream.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RequestMediaStateIntentHandler(private val app : PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val uiIntent = (value as UserIntent?) as PeripheralContractor.Intent.RequestMediaState?
        val flow = app.mediaPlayerCtrlSx.requestMediaState()
        // emitAll suspends until that flow completes.
        collector.emitAll(flow)
    }
}
