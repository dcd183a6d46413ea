/*
 * Turns the latest values of eight upstream result streams into voice-notification control steps:
 * gaining or releasing audio focus, switching the firmware voice-notification mode on or off,
 * starting reading, or terminating. Array positions are fixed: 0 firmware app state, 1 connection
 * flag, 2 voice notification state, 4 recorder, 5 and 6 dialers, 7 RideLynk, and 3 is ignored.
 * While a message is being read, a WhatsApp message is marked read and auto-replied once per
 * sender. The sender is tracked in the app's whatsAppMessageAutoRepliedTo. Each combination emits
 * Result.Success(Unit), so the real output is the side effects.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.WhatsAppVoiceNotificationMsg
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class VoiceNotificationQueueCombinedFlow(
    private val flows: Array<Flow<Result<*>>>,
    private val app: PeripheralApp
) : Flow<Result.Success<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Unit>>) {
        // combine stays silent until every flow has emitted once, then reruns on each new value
        // from any flow; flows needs at least eight entries or the indexing below throws.
        combine(*flows) { values ->
            val fwAppState = (values[0] as? Result.Success<*>)?.value
            // A failure, a progress result or a non-Boolean value becomes null, which the
            // connection check below reads as not connected.
            val connectionSuccess = (values[1] as? Result.Success<*>)?.value as? Boolean
            val voiceNotificationState = (values[2] as? Result.Success<*>)?.value
            // values[3] is not used here
            val voiceNoteRecorderState = (values[4] as? Result.Success<*>)?.value
            val dialerState = (values[5] as? Result.Success<*>)?.value
            val gsDialerState = (values[6] as? Result.Success<*>)?.value
            val rideLynkState = (values[7] as? Result.Success<*>)?.value


            val messageQueued =
                voiceNotificationState == VoiceAnnouncement.VoiceNotificationState.MessageQueued
            val reading =
                voiceNotificationState is VoiceAnnouncement.VoiceNotificationState.Reading

            // True when no other feature (call, recording, RideLynk, firmware state) holds the device
            val othersIdle = !(!(fwAppState is FwAppStateCtrlPeripheral.FwStateSx.Idle || fwAppState is FwAppStateCtrlPeripheral.FwStateSx.Music)
                || (voiceNoteRecorderState != VoiceNoteRecorder.VoiceNoteRecorderState.Idle && voiceNoteRecorderState != null)
                || (dialerState != Dialer.DialerState.Idle && dialerState != null)
                || (gsDialerState != Dialer.DialerState.Idle && gsDialerState != null)
                || (rideLynkState != RideLynk.RideLynkState.Idle && rideLynkState != RideLynk.RideLynkState.Unavailable && rideLynkState != null))

            // null from a missing or non-Boolean connection value counts as off.
            val connectionOn = connectionSuccess ?: false
            val fwAppStateActivated =
                fwAppState == FwAppStateCtrlPeripheral.FwStateSx.VoiceNotification

            // At most one branch fires per combination, checked top to bottom. othersIdle is false
            // unless firmware is Idle or Music, so a null or VoiceNotification firmware state
            // blocks every branch that needs it. Trace: queued, firmware Idle, disconnected gives
            // gainAudioFocus; once connected, Activate; once firmware reports VoiceNotification,
            // initReading.
            if (messageQueued && othersIdle && !connectionOn) {
                app.audioFocusCtrl.gainAudioFocus()
            } else if (messageQueued && othersIdle && connectionOn && !fwAppStateActivated) {
                app.voiceNotificationCtrl.act(VoiceNotificationCtrl.VoiceNotificationAction.Activate)
            } else if (messageQueued && connectionOn && fwAppStateActivated) {
                app.voiceNotificationCtrl.initReading()
            } else if (!messageQueued && !reading && othersIdle && connectionOn) {
                app.audioFocusCtrl.releaseAudioFocus()
            } else if (fwAppStateActivated && !messageQueued && !reading) {
                app.voiceNotificationCtrl.act(VoiceNotificationCtrl.VoiceNotificationAction.Deactivate)
            } else if (!fwAppStateActivated && (messageQueued || reading)) {
                app.voiceNotificationCtrl.terminate()
            }

            // This runs on every combination while the state is Reading, apart from the branch
            // above, so markAsRead can repeat across emissions.
            if (reading) {
                val voiceNoteMsg =
                    (voiceNotificationState as VoiceAnnouncement.VoiceNotificationState.Reading).voiceNotificationMsg
                if (voiceNoteMsg is WhatsAppVoiceNotificationMsg) {
                    voiceNoteMsg.markAsRead(app.context)
                    val config = app.sdkPrefDataSource
                    // Checking the set before adding limits auto-replies to one per sender for as
                    // long as the app's set keeps that sender.
                    if (config.whatsappAutoReply && !app.whatsAppMessageAutoRepliedTo.contains(
                            voiceNoteMsg.sender
                        )
                    ) {
                        voiceNoteMsg.reply(app.context, config.whatsappDefaultMsg)
                        app.whatsAppMessageAutoRepliedTo.add(voiceNoteMsg.sender)
                    }
                }
            }

            Result.Success(Unit)
        }.collect(collector)

    }

}
