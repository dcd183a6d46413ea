package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.device.control.Volume

/**
 * Conversions between the stored volume preferences and the Volume control's values.
 */
val VolumeBoostPreferenceOption.toVolumeBoost: Volume.VolumeBoost
    get() = when (this) {
        VolumeBoostPreferenceOption.EASY_ON_EAR -> Volume.VolumeBoost.EASY_ON_EARS
        VolumeBoostPreferenceOption.BALANCED -> Volume.VolumeBoost.BALANCED
        VolumeBoostPreferenceOption.HIGH_OUTPUT -> Volume.VolumeBoost.HIGH_OUTPUT
    }

val Volume.VolumeBoost.toVolumeBoostPreferenceOption: VolumeBoostPreferenceOption
    get() = when (this) {
        Volume.VolumeBoost.EASY_ON_EARS -> VolumeBoostPreferenceOption.EASY_ON_EAR
        Volume.VolumeBoost.BALANCED -> VolumeBoostPreferenceOption.BALANCED
        Volume.VolumeBoost.HIGH_OUTPUT -> VolumeBoostPreferenceOption.HIGH_OUTPUT
    }

val EqualizerPreferenceOption.toEqualizerBassBoost: Volume.EqualizerBassBoost
    get() = when (this) {
        EqualizerPreferenceOption.REGULAR -> Volume.EqualizerBassBoost.REGULAR
        EqualizerPreferenceOption.BASS_BOOST -> Volume.EqualizerBassBoost.BASS_BOOST
    }

val Volume.EqualizerBassBoost.toEqualizerPreferenceOption: EqualizerPreferenceOption
    get() = when (this) {
        Volume.EqualizerBassBoost.REGULAR -> EqualizerPreferenceOption.REGULAR
        Volume.EqualizerBassBoost.BASS_BOOST -> EqualizerPreferenceOption.BASS_BOOST
    }

val PhoneCallGainLevelOptions.toPhoneCallGainLevel: Volume.PhoneCallGainLevel
    get() = when (this) {
        PhoneCallGainLevelOptions.LOW -> Volume.PhoneCallGainLevel.LOW
        PhoneCallGainLevelOptions.MEDIUM -> Volume.PhoneCallGainLevel.MEDIUM
        PhoneCallGainLevelOptions.HIGH -> Volume.PhoneCallGainLevel.HIGH
    }

val Volume.PhoneCallGainLevel.toPhoneCallGainLevelOptions: PhoneCallGainLevelOptions
    get() = when (this) {
        Volume.PhoneCallGainLevel.LOW -> PhoneCallGainLevelOptions.LOW
        Volume.PhoneCallGainLevel.MEDIUM -> PhoneCallGainLevelOptions.MEDIUM
        Volume.PhoneCallGainLevel.HIGH -> PhoneCallGainLevelOptions.HIGH
    }

val VoicePromptVolumeLevelOptions.toVoicePromptGainLevel: Volume.VoicePromptGainLevel
    get() = when (this) {
        VoicePromptVolumeLevelOptions.LOW -> Volume.VoicePromptGainLevel.LOW
        VoicePromptVolumeLevelOptions.MEDIUM -> Volume.VoicePromptGainLevel.MEDIUM
        VoicePromptVolumeLevelOptions.HIGH -> Volume.VoicePromptGainLevel.HIGH
    }

val Volume.VoicePromptGainLevel.toVoicePromptVolumeLevelOptions: VoicePromptVolumeLevelOptions
    get() = when (this) {
        Volume.VoicePromptGainLevel.LOW -> VoicePromptVolumeLevelOptions.LOW
        Volume.VoicePromptGainLevel.MEDIUM -> VoicePromptVolumeLevelOptions.MEDIUM
        Volume.VoicePromptGainLevel.HIGH -> VoicePromptVolumeLevelOptions.HIGH
    }

/**
 * The verbosity code the firmware uses, as stored in the preferences.
 */
val Volume.VoicePromptVerbosityLevel.toInt: Int
    get() = code
