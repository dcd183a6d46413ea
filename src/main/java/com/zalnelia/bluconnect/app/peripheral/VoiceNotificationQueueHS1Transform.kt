/*
 * For a SubscribeVoiceNotificationQueueHS1 intent, builds deduplicated audio-focus,
 * voice-notification and dialerCtrlSx result streams. It wraps them with the app in
 * VoiceQueueCombinedFlow and forwards everything that flow emits to the collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class VoiceNotificationQueueHS1Transform constructor(
    private val app: PeripheralApp
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ) {

        // Any other intent type makes this cast throw ClassCastException.
        // VoiceNotificationQueueHS1Flow lets only this type through.
        intent as PeripheralContractor.Intent.SubscribeVoiceNotificationQueueHS1

        // distinctUntilChanged drops repeated equal results, so downstream reruns only on real
        // state changes. The combining flow reads values by position, so this order matters.
        val flows: Array<Flow<Result<*>>> = arrayOf(
            app.audioFocusCtrl.subscribe().distinctUntilChanged(),
            app.voiceNotificationCtrl.subscribe().distinctUntilChanged(),
            app.dialerCtrlSx.subscribe().distinctUntilChanged(),
        )

        val combinedFlow = VoiceQueueCombinedFlow(flows, app)

        // This suspends until the combined flow completes or the collection is cancelled.
        collector.emitAll(combinedFlow)
    }
}
