/*
 * Handles a voice assistant subscription intent by sending everything from the voice assistant
 * controller's subscribe() straight into the caller's collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VoiceAssistantSubscribeIntentHandler(
    private val app: PeripheralApp,
) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        intent: UserIntent,
    ) {
        // Any other intent type throws ClassCastException here, before the subscription starts.
        intent as PeripheralContractor.Intent.SubscribeVoiceAssistantState
        val upstream = app.voiceAssistantCtrlSx.subscribe()
        // The collector must accept Result<Boolean> values, and emitAll suspends until the
        // upstream completes.
        @Suppress("UNCHECKED_CAST")
        val resultCollector = collector as FlowCollector<Result<Boolean>>
        resultCollector.emitAll(upstream)
    }
}
