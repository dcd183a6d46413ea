/*
 * Turns eight state streams into step-by-step control of a voice note recording. Each time any
 * stream changes, the code reads the latest value of every stream by position and builds a few
 * booleans from them. It logs those booleans, then runs the first matching branch of a when. That
 * branch gains or releases audio focus, toggles the recorder's voice notification state, requests
 * or releases Bluetooth SCO, starts the recorder or stops it. These actions change the observed
 * states, so the next combined emission picks the following step, and every emission is
 * Result.Success(Unit).
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.BluetoothScoCtrlAction
import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

/**
 * Indices 0 to 7 of flows are read in a fixed order, so the array needs at least eight entries
 * arranged that way; combine runs the block only after every flow has emitted once.
 */
class VoiceNoteRecorderRequestFlow(
    private val flows: Array<Flow<Result<*>>>,
    private val app: PeripheralApp
) : Flow<Result.Success<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Unit>>) {
        combine(*flows) {
            val mediaPlayerState = it[0].unpack<MediaPlayer.MediaPlayerState>()
            val fwStateSx = it[1].unpack<FwAppStateCtrlPeripheral.FwStateSx>()
            // When unpack yields null, audio focus and SCO count as not held, which steers the
            // when toward acquiring them.
            val haveAudioFocus = it[2].unpack<Boolean>() ?: false
            val haveBtSco = it[3].unpack<Boolean>() ?: false
            val voiceRecorderState = it[4].unpack<VoiceNoteRecorder.VoiceNoteRecorderState>()

            val voiceNotificationState = it[5].unpack<VoiceAnnouncement.VoiceNotificationState>()
            val dialerState = it[6].unpack<Dialer.DialerState>()
            val rideLynkState = it[7].unpack<RideLynk.RideLynkState>()

            val startRequest =
                voiceRecorderState == VoiceNoteRecorder.VoiceNoteRecorderState.Starting
            val completed =
                voiceRecorderState == VoiceNoteRecorder.VoiceNoteRecorderState.Failed
                        || voiceRecorderState == VoiceNoteRecorder.VoiceNoteRecorderState.Finished
            val isRecording =
                voiceRecorderState == VoiceNoteRecorder.VoiceNoteRecorderState.Recording
            // True when no voice notification or call is active and the firmware is idle or media is playing
            val inLowerPriorityState = run {
                val mediaIdleOrPlaying =
                    fwStateSx is FwAppStateCtrlPeripheral.FwStateSx.Idle || mediaPlayerState is MediaPlayer.MediaPlayerState.Playing
                val voiceNotificationIdle =
                    voiceNotificationState == VoiceAnnouncement.VoiceNotificationState.Idle
                val phoneIdle =
                    dialerState == Dialer.DialerState.Idle || dialerState == Dialer.DialerState.Unknown || dialerState == null
                // A null RideLynk state is not ActiveCall, so it counts as no active call.
                val noActiveCall = rideLynkState !is RideLynk.RideLynkState.ActiveCall

                mediaIdleOrPlaying && voiceNotificationIdle && phoneIdle && noActiveCall
            }

            val inRecordingState =
                fwStateSx == FwAppStateCtrlPeripheral.FwStateSx.VoiceNoteRecord

            Timber.e(
                """subscribeVoiceNoteRecorderRequest
startRequest -> $startRequest
completed -> $completed
isRecording -> $isRecording
inLowerPriorityState -> $inLowerPriorityState
inLowerPriorityState -> $fwStateSx $voiceNotificationState $dialerState $rideLynkState 
haveAudioFocus -> $haveAudioFocus
haveBtSco -> $haveBtSco
inRecordingState -> $inRecordingState
"""
            )

            // Prints each branch condition on its own, so several may show true even though only
            // the first of them in the when order runs.
            Timber.e(
                """startRequest && !haveAudioFocus => ${startRequest && !haveAudioFocus} 
startRequest && !inRecordingState && inLowerPriorityState => ${startRequest && !inRecordingState && inLowerPriorityState} 
startRequest && inRecordingState && !haveBtSco => ${startRequest && inRecordingState && !haveBtSco} 
inRecordingState && startRequest && haveAudioFocus && haveBtSco => ${inRecordingState && startRequest && haveAudioFocus && haveBtSco} 
completed && haveBtSco => ${completed && haveBtSco} 
completed && inRecordingState => ${completed && inRecordingState} 
completed && haveAudioFocus => ${completed && haveAudioFocus} 
completed => $completed 
inRecordingState && !haveBtSco => ${inRecordingState && !haveBtSco} 
"""
            )
            // Branch order is the priority. For a start request, focus false leads to
            // gainAudioFocus. With focus held, a firmware state other than VoiceNoteRecord in a
            // lower-priority state leads to requestVoiceNotificationState(true). Then missing SCO
            // leads to REQUEST_SCO, and finally START. Completion unwinds in order: release SCO,
            // then leave the recording state, then release focus, then requestStopRecording.
            when {
                startRequest && !haveAudioFocus -> {
                    app.audioFocusCtrl.gainAudioFocus()
                }

                // If a start is requested outside VoiceNoteRecord while a call or notification is
                // active, no branch matches, and nothing happens until some state changes.
                startRequest && !inRecordingState && inLowerPriorityState -> {
                    app.voiceNoteRecorderCtrl.requestVoiceNotificationState(true)

                }
                startRequest && inRecordingState && !haveBtSco -> {
                    app.attachIntents(
                        flowOf(
                            PeripheralContractor.Intent.BluetoothScoAction(
                                BluetoothScoCtrlAction.REQUEST_SCO
                            )
                        )
                    )
                }

                inRecordingState && startRequest && haveAudioFocus && haveBtSco -> {
                    app.attachIntents(
                        flowOf(
                            PeripheralContractor.Intent.VoiceNoteRecorderAction(
                                VoiceNoteRecorder.VoiceNoteRecorderActions.START
                            )
                        )
                    )
                }

                completed && haveBtSco -> {
                    app.attachIntents(
                        flowOf(
                            PeripheralContractor.Intent.BluetoothScoAction(
                                BluetoothScoCtrlAction.RELEASE_SCO
                            )
                        )
                    )
                }

                completed && inRecordingState -> {
                    app.voiceNoteRecorderCtrl.requestVoiceNotificationState(false)
                }

                completed && haveAudioFocus -> {
                    app.audioFocusCtrl.releaseAudioFocus()
                }

                // Reached only after SCO, the VoiceNoteRecord firmware state and audio focus are
                // all gone.
                completed -> {
                    app.voiceNoteRecorderCtrl.requestStopRecording()
                }

                // Covers states other than Starting, such as Recording, because a start request
                // without SCO is caught above. SCO lost while in VoiceNoteRecord is requested
                // again.
                inRecordingState && !haveBtSco -> {
                    app.attachIntents(
                        flowOf(
                            PeripheralContractor.Intent.BluetoothScoAction(
                                BluetoothScoCtrlAction.REQUEST_SCO
                            )
                        )
                    )
                }
            }
            Result.Success(Unit)
        }.collect(collector)
    }
}
