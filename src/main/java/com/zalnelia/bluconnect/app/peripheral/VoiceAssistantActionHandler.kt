/*
 * Runs a voice assistant action intent through the app's controller and relays that controller's
 * results to the given collector, suspending until the result flow completes.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VoiceAssistantActionHandler(private val app: PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, userIntent: Any?) {
        // A null or non-VoiceAssistantAction intent makes this cast throw.
        val action = userIntent as UserIntent as PeripheralContractor.Intent.VoiceAssistantAction

        val resultFlow = app.voiceAssistantCtrlSx.action(action.action)

        collector.emitAll(resultFlow)
    }

}
