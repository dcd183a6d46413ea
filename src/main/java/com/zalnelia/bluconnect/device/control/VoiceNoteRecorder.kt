/*
 * Defines how to start and stop voice note recording and report its state, read through the
 * nullable value or pushed to a PropertyObserver.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface VoiceNoteRecorder {

    /**
     * Five states cover recording, including the Failed and Finished outcomes that observers may
     * receive.
     */
    sealed class VoiceNoteRecorderState {
        data object Failed : VoiceNoteRecorderState()
        data object Finished : VoiceNoteRecorderState()
        data object Idle : VoiceNoteRecorderState()
        data object Recording : VoiceNoteRecorderState()
        data object Starting : VoiceNoteRecorderState()
    }

    enum class VoiceNoteRecorderActions {
        START, STOP, TERMINATE
    }

    fun startRecord()
    fun stopRecord()
    val value: VoiceNoteRecorderState?

    fun observe(observer: PropertyObserver<VoiceNoteRecorderState>)

}
