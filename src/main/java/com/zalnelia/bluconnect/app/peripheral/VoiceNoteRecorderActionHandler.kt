/*
 * Sends a voice note recorder action intent to the app's recorder controller and relays every
 * emitted result to the collector, suspending until that flow completes.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VoiceNoteRecorderActionHandler(private val app: PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, userIntent: Any?) {
        // A null or non-VoiceNoteRecorderAction intent makes this cast throw.
        val action = userIntent as UserIntent as PeripheralContractor.Intent.VoiceNoteRecorderAction

        val resultFlow = app.voiceNoteRecorderCtrl.action(action.action)

        collector.emitAll(resultFlow)
    }

}
