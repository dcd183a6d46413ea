/*
 * Holds the volume and audio settings for one connected device and pushes each change to it. Every
 * change method first sends a peripheral intent through intentInterface and then saves the chosen
 * value in sdkPrefDataSource. The starting VolumeLevel state is read from those same saved
 * preferences. Volume level, dynamic mode, bass boost and volume boost go out as VolumeAction
 * intents. Voice prompt and phone call gain go out as VolumeCtrlAdditionalAction intents. Volume
 * level changes are the only ones held back, by a short timer, before they are sent.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrlAdditionalActions
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrlSxActions
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.utils.BluTimer
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.toEqualizerBassBoost
import com.zalnelia.bluconnect.data.toEqualizerPreferenceOption
import com.zalnelia.bluconnect.data.toInt
import com.zalnelia.bluconnect.data.toPhoneCallGainLevelOptions
import com.zalnelia.bluconnect.data.toVolumeBoost
import com.zalnelia.bluconnect.data.toVolumeBoostPreferenceOption
import com.zalnelia.bluconnect.data.toVoicePromptVolumeLevelOptions
import com.zalnelia.bluconnect.device.control.Volume
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

/**
 * One instance per device-scoped component, so every caller for the same device shares this timer
 * and state. The initial VolumeLevel is built once, from whatever the preferences hold at
 * construction time.
 */
@DeviceScope
class VolumeImpl @Inject constructor(
    private val intentInterface: IntentInterface,
    private val sdkPrefDataSource: SdkPrefDataSource
) : Property<Volume.VolumeLevel>(
    Volume.VolumeLevel(
        volumeLevel = sdkPrefDataSource.volumeLevel,
        dynamicMode = sdkPrefDataSource.dynamicVolume,
        volumeBoost = sdkPrefDataSource.volumeBoostPreference.toVolumeBoost,
        equalizerBassBoost = sdkPrefDataSource.equalizerPreferenceOption.toEqualizerBassBoost
    )
), Volume {

    /**
     * Shared by all changeVolume calls on this instance, so every volume change goes through the
     * same timer.
     */
    val bluTimerVolumeUpdate = BluTimer()

    /**
     * Starts a 50 ms countdown that ticks every 10 ms and does nothing on each tick. The level is
     * sent to the device only when the countdown finishes, so the intent goes out at least 50 ms
     * after the call.
     */
    override fun changeVolume(level: Int) {
        bluTimerVolumeUpdate.startTimer(
            millisInFuture = 50,
            countDownInterval = 10,
            onTimerTick = {},
            onTimerFinish = {
                intentInterface.sendIntent(
                    PeripheralContractor.Intent.VolumeAction(
                        action = VolumeCtrlSxActions.ChangeVolumeLevel(level)
                    )
                )
            }
        )
        // Saved at once, not when the timer finishes, so the preference holds the newest requested
        // level even while its intent is still waiting.
        sdkPrefDataSource.volumeLevel = level
    }

    /**
     * Sends true to the device and then saves true, so the preference matches what was last
     * requested.
     */
    override fun enableDynamicMode() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VolumeAction(
                action = VolumeCtrlSxActions.ChangeDynamicVolume(true)
            )
        )
        sdkPrefDataSource.dynamicVolume = true
    }

    /**
     * Mirrors enableDynamicMode with false.
     */
    override fun disableDynamicMode() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VolumeAction(
                action = VolumeCtrlSxActions.ChangeDynamicVolume(false)
            )
        )
        sdkPrefDataSource.dynamicVolume = false
    }

    /**
     * The device gets the Volume enum as is, while the preference stores it after conversion to
     * its preference option type.
     */
    override fun changeEqualizerBassBoost(equalizerBassBoost: Volume.EqualizerBassBoost) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VolumeAction(
                action = VolumeCtrlSxActions.ChangeEqBassBoost(equalizerBassBoost)
            )
        )
        sdkPrefDataSource.equalizerPreferenceOption = equalizerBassBoost.toEqualizerPreferenceOption
    }

    /**
     * Same send-then-save order as the bass boost change, with its own preference conversion.
     */
    override fun changeVolumeBoost(volumeBoost: Volume.VolumeBoost) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VolumeAction(
                action = VolumeCtrlSxActions.ChangeVolumeBoost(volumeBoost)
            )
        )
        sdkPrefDataSource.volumeBoostPreference = volumeBoost.toVolumeBoostPreferenceOption
    }

    /**
     * The intent carries the whole voice prompt level. Only the gain is replaced in a copy of
     * voicePromptLevel's current value, so the verbosity sent is whatever that property holds now.
     */
    override fun changeVoicePromptGainLevel(promptGainLevel: Volume.VoicePromptGainLevel) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VolumeCtrlAdditionalAction(
                action = VolumeCtrlAdditionalActions.ChangeVoicePromptLevel(
                    voicePromptLevel.value.copy(voicePromptGainLevel = promptGainLevel)
                )
            )
        )
        sdkPrefDataSource.voicePromptVolumeLevel = promptGainLevel.toVoicePromptVolumeLevelOptions
    }

    /**
     * Counterpart of the gain change: only verbosity is replaced in the copy, and the gain comes
     * from the current property value. The verbosity is saved as an Int under voicePromptLevel.
     */
    override fun changeVoicePromptVerbosityLevel(promptVerbosityLevel: Volume.VoicePromptVerbosityLevel) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VolumeCtrlAdditionalAction(
                action = VolumeCtrlAdditionalActions.ChangeVoicePromptLevel(
                    voicePromptLevel.value.copy(voicePromptVerbosityLevel = promptVerbosityLevel)
                )
            )
        )
        sdkPrefDataSource.voicePromptLevel = promptVerbosityLevel.toInt
    }

    /**
     * Unlike the voice prompt changes, this sends only the new gain level. It does not read the
     * phoneCallGainLevel property.
     */
    override fun changePhoneGainLevel(phoneCallGainLevel: Volume.PhoneCallGainLevel) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VolumeCtrlAdditionalAction(
                action = VolumeCtrlAdditionalActions.ChangePhoneGainLevel(phoneCallGainLevel)
            )
        )
        sdkPrefDataSource.phoneCallGainLevel = phoneCallGainLevel.toPhoneCallGainLevelOptions
    }

    /**
     * Starts at DEFAULT rather than a saved preference. The voice prompt change methods read this
     * value to fill in the field they do not change.
     */
    override val voicePromptLevel: Property<Volume.VoicePromptLevel> =
        object : Property<Volume.VoicePromptLevel>(Volume.VoicePromptLevel.DEFAULT) { }

    /**
     * Starts at HIGH, not at the saved phoneCallGainLevel preference.
     */
    override val phoneCallGainLevel: Property<Volume.PhoneCallGainLevel> =
        object : Property<Volume.PhoneCallGainLevel>(Volume.PhoneCallGainLevel.HIGH) { }

}
