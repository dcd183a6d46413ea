package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.device.control.Volume

/**
 * Voice prompt and phone call gain settings, set on or read from the helmet.
 */
sealed class VolumeCtrlAdditionalActions {
    data class ChangePhoneGainLevel(val level: Volume.PhoneCallGainLevel) : VolumeCtrlAdditionalActions()
    data class ChangeVoicePromptLevel(val level: Volume.VoicePromptLevel) : VolumeCtrlAdditionalActions()
    data object GetPhoneGainLevel : VolumeCtrlAdditionalActions()
    data object GetVoicePromptLevel : VolumeCtrlAdditionalActions()
}
