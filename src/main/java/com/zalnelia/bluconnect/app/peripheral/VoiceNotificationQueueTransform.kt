/*
 * Gathers the eight state streams needed to decide on the voice notification queue. It then
 * forwards whatever VoiceNotificationQueueCombinedFlow emits to the caller's collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class VoiceNotificationQueueTransform(private val app: PeripheralApp) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, intent: UserIntent) {
        // The order of this array is what VoiceNotificationQueueCombinedFlow indexes by. The
        // second-phone dialer flow is used as it stands, without distinctUntilChanged, unlike the
        // others.
        val flows: Array<Flow<Result<*>>> = arrayOf(
            app.fwAppStateCtrlSx.subscribe().distinctUntilChanged(),
            app.audioFocusCtrl.subscribe().distinctUntilChanged(),
            app.voiceNotificationCtrl.subscribe().distinctUntilChanged(),
            app.buttonCtrlSx.subscribe().distinctUntilChanged(),
            app.voiceNoteRecorderCtrl.subscribe().distinctUntilChanged(),
            app.dialerCtrlSx.subscribe().distinctUntilChanged(),
            app.secondPhoneCtrlSx.dialerStateStateFlow,
            app.rideLynkCtrlSx.subscribe().distinctUntilChanged(),
        )

        // emitAll suspends while the combined flow keeps emitting, so invoke returns only when
        // that flow completes or the caller is cancelled.
        VoiceNotificationQueueCombinedFlow(flows, app).also {
            collector.emitAll(it)
        }
    }
}
