/*
 * Starts and stops voice note recording on the peripheral by sending VoiceNoteRecorderAction
 * intents through IntentInterface. The recorder state lives in the inherited Property, which
 * starts at Idle and is not changed by this class.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder.VoiceNoteRecorderState
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

@DeviceScope
class VoiceNoteRecorderImpl @Inject constructor(private val intentInterface: IntentInterface) :
    Property<VoiceNoteRecorderState>(VoiceNoteRecorderState.Idle), VoiceNoteRecorder {


    /**
     * There is no state check first, so calling this twice sends START twice.
     */
    override fun startRecord() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VoiceNoteRecorderAction(VoiceNoteRecorder.VoiceNoteRecorderActions.START)
        )
    }

    /**
     * STOP is sent even when nothing is recording.
     */
    override fun stopRecord() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VoiceNoteRecorderAction(VoiceNoteRecorder.VoiceNoteRecorderActions.STOP)
        )
    }

}
