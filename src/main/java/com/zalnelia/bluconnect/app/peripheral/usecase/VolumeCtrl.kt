/*
 * Keeps the volume, voice-prompt and phone-call gain settings in one state object, which starts
 * from values in SdkPrefDataSource, and sends changes to the device. Volume edits go through
 * updateVolume: it sends to RWSInterface when that reports a connection, otherwise it writes a
 * SET_VOLUME_CONFIG protobuf request over MinimalBleInterface, and then it publishes the new state
 * on resultStateFlow. Get requests only write a query. Replies come back through the fwResponse
 * overloads, which merge a reported volume or send the stored prompt and gain preferences back.
 * Speed updates resend the volume only while dynamic mode is on.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.PhoneGain
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.PromptVerbosity
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.VolumeRequest
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.toEqualizerBassBoost
import com.zalnelia.bluconnect.data.toPhoneCallGainLevel
import com.zalnelia.bluconnect.data.toVoicePromptGainLevel
import com.zalnelia.bluconnect.data.toVolumeBoost
import com.zalnelia.bluconnect.device.control.Volume.PhoneCallGainLevel
import com.zalnelia.bluconnect.device.control.Volume.VoicePromptLevel
import com.zalnelia.bluconnect.device.control.Volume.VoicePromptVerbosityLevel
import com.zalnelia.bluconnect.device.control.Volume.VolumeLevel
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.google.protobuf.ByteString
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds two copies of the volume: volumeLevel is the base setting that actions and firmware
 * replies edit, while volumeCtrlState.volumeLevel is what was last sent or reported, which may be
 * speed-adjusted.
 */
@DeviceScope
class VolumeCtrl @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val rwsInterface: RWSInterface,
    private val sdkPrefDataSource: SdkPrefDataSource,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger,

    ) : UseCase<Unit, VolumeCtrl.VolumeCtrlState> {
    /**
     * Starts as Progress, so subscribers see no Success until an action, a speed resend or a
     * firmware reply publishes state.
     */
    override val resultStateFlow: MutableStateFlow<Result<VolumeCtrlState>> = MutableStateFlow(
        Result.Progress(),
    )
    /**
     * The speed adjustment is applied only to the copy sent in updateVolume and is never stored
     * here, so each speed update starts again from this unadjusted base.
     */
    private var volumeLevel : VolumeLevel = VolumeLevel(
        volumeLevel = sdkPrefDataSource.volumeLevel,
        dynamicMode = sdkPrefDataSource.dynamicVolume,
        volumeBoost = sdkPrefDataSource.volumeBoostPreference.toVolumeBoost,
        equalizerBassBoost = sdkPrefDataSource.equalizerPreferenceOption.toEqualizerBassBoost
    )

    data class VolumeCtrlState(
        val volumeLevel: VolumeLevel,
        val voicePromptLevel: VoicePromptLevel,
        val phoneCallGainLevel: PhoneCallGainLevel,
    )

    /**
     * Kotlin runs property initialisers in declaration order, so this must stay below volumeLevel
     * or it would read that property before it is set.
     */
    private var volumeCtrlState = VolumeCtrlState(
        volumeLevel =  volumeLevel,
        voicePromptLevel = getVoicePromptLevel(),
        phoneCallGainLevel = getPhoneCallGainLevel()
    )

    /**
     * Last speed passed to onSpeedChange. It is 0 until the first call and is kept even while
     * dynamic mode is off.
     */
    private var recentRidingSpeed = 0

    /**
     * Reads the preferences again on every call, so fwResponse compares against the current stored
     * value. valueOf throws if the stored string matches no constant name.
     */
    private fun getVoicePromptLevel(): VoicePromptLevel {
        return VoicePromptLevel(
            voicePromptVerbosityLevel = VoicePromptVerbosityLevel.valueOf(sdkPrefDataSource.voicePromptLevel),
            voicePromptGainLevel = sdkPrefDataSource.voicePromptVolumeLevel.toVoicePromptGainLevel,
        )
    }

    private fun getPhoneCallGainLevel(): PhoneCallGainLevel {
        return sdkPrefDataSource.phoneCallGainLevel.toPhoneCallGainLevel
    }

    override fun subscribe(): Flow<Result<VolumeCtrlState>> {
        return super.subscribe()
    }

    /**
     * With dynamicVolumeChange true and recentRidingSpeed 30, this sends volumeLevel.build(30) and
     * leaves the base volumeLevel unchanged. Analytics are logged only for changes that are not
     * dynamic.
     */
    private fun updateVolume(dynamicVolumeChange: Boolean = false) {
        var newVolumeLevel = volumeLevel
        if(dynamicVolumeChange){
            newVolumeLevel = newVolumeLevel.build(recentRidingSpeed)
        }
        // The RWS path passes only the level number, while the BLE path sends the full byteArray,
        // including dynamic mode, volume boost and bass boost.
        if(rwsInterface.isConnected()){
            rwsInterface.changeVolume(newVolumeLevel.volumeLevel)
        }else{
            minimalBleInterface.write(buildAppRequest(
                VolumeRequest.newBuilder()
                    .setVolumeRequestType(VolumeRequest.VolumeRequestType.SET_VOLUME_CONFIG)
                    .setVolumeConfig(ByteString.copyFrom(newVolumeLevel.byteArray()))
                    .build()
            ))
        }
        // State is published right after the send on either path, without waiting for the device
        // to confirm.
        volumeCtrlState = volumeCtrlState.copy(volumeLevel = newVolumeLevel)
        resultStateFlow.value = Result.Success(volumeCtrlState)
        if(!dynamicVolumeChange){
            peripheralAnalyticsLogger.logEvent(AnalyticsEvent.VolumeLevel(newVolumeLevel.volumeLevel))
        }
    }

    /**
     * Only writes the GET_VOLUME_CONFIG query. The device's answer arrives through
     * fwResponse(VolumeLevel), not through this flow.
     */
    fun requestVolume(): Flow<Result<Unit>>{
        return UseCase.wrapCompletableFlow {
            minimalBleInterface.write(buildAppRequest(
                VolumeRequest.newBuilder()
                    .setVolumeRequestType(VolumeRequest.VolumeRequestType.GET_VOLUME_CONFIG)
                    .build()
            ))
        }
    }


    /**
     * The change actions update and publish state before they write, so subscribers see the new
     * level at once. These changes are not saved to SdkPrefDataSource here. The get actions only
     * write a query.
     */
    fun additionalAction(action: VolumeCtrlAdditionalActions){
        when (action) {
            is VolumeCtrlAdditionalActions.ChangePhoneGainLevel -> {
                volumeCtrlState = volumeCtrlState.copy(phoneCallGainLevel = action.level)
                resultStateFlow.value = Result.Success(volumeCtrlState)
                minimalBleInterface.write(buildAppRequest(
                    VolumeRequest.newBuilder()
                        .setVolumeRequestType(VolumeRequest.VolumeRequestType.SET_PHONE_GAIN_RATIO)
                        .setPhoneGain(
                            PhoneGain.newBuilder()
                                .setGainValue(action.level.code)
                        )
                        .build()
                ))
            }

            is VolumeCtrlAdditionalActions.ChangeVoicePromptLevel -> {
                volumeCtrlState = volumeCtrlState.copy(voicePromptLevel = action.level)
                resultStateFlow.value = Result.Success(volumeCtrlState)
                minimalBleInterface.write(buildAppRequest(
                    VolumeRequest.newBuilder()
                        .setVolumeRequestType(VolumeRequest.VolumeRequestType.SET_PROMPT_VERBOSITY)
                        .setPromptVerbosity(
                            PromptVerbosity.newBuilder()
                                .setLevel(action.level.voicePromptVerbosityLevel.code)
                                .setGainValue(action.level.voicePromptGainLevel.code)
                        )
                        .build()
                ))
            }

            VolumeCtrlAdditionalActions.GetPhoneGainLevel -> {
                minimalBleInterface.write(buildAppRequest(
                    VolumeRequest.newBuilder()
                        .setVolumeRequestType(VolumeRequest.VolumeRequestType.GET_PHONE_GAIN_RATIO)
                        .build()
                ))
            }

            VolumeCtrlAdditionalActions.GetVoicePromptLevel -> {
                minimalBleInterface.write(buildAppRequest(
                    VolumeRequest.newBuilder()
                        .setVolumeRequestType(VolumeRequest.VolumeRequestType.GET_PROMPT_VERBOSITY)
                        .build()
                ))
            }
        }
    }

    /**
     * Replaces the base volume and then calls updateVolume without the dynamic flag, so every
     * action sends the full configuration and logs a VolumeLevel event. Turning dynamic mode on
     * does not apply the speed until the next onSpeedChange.
     */
    fun volumeAction(volumeCtrlSxActions: VolumeCtrlSxActions): Flow<Result<Unit>>{
        return UseCase.wrapCompletableFlow {
            volumeLevel =  when (volumeCtrlSxActions) {
                is VolumeCtrlSxActions.ChangeVolumeLevel -> {
                    volumeLevel.copy(volumeLevel = volumeCtrlSxActions.level)
                }

                is VolumeCtrlSxActions.ChangeDynamicVolume -> {
                    volumeLevel.copy(dynamicMode = volumeCtrlSxActions.enable).also {
                        // Logged in addition to the VolumeLevel event that updateVolume logs
                        // afterwards.
                        peripheralAnalyticsLogger.logEvent(AnalyticsEvent.DynamicVolume(if (volumeCtrlSxActions.enable) 1 else 0))
                    }
                }

                is VolumeCtrlSxActions.ChangeEqBassBoost -> {
                    volumeLevel.copy(equalizerBassBoost = volumeCtrlSxActions.equalizerBassBoost)
                }

                is VolumeCtrlSxActions.ChangeVolumeBoost -> {
                    volumeLevel.copy(volumeBoost = volumeCtrlSxActions.volumeBoost)
                }
            }
            updateVolume()
        }
    }

    /**
     * With dynamic mode on and a speed of 45, this sends build(45). With dynamic mode off, the
     * speed is only stored.
     */
    fun onSpeedChange(speedMph: Int){
        recentRidingSpeed = speedMph

        if (volumeLevel.dynamicMode) {
            updateVolume(true)
        }
    }
    /**
     * With dynamic mode off, a stored level of 5 and a reported level of 7, this logs 7. Only the
     * level field is taken from the response; the local dynamic, boost and bass fields are kept.
     * The reported level overwrites the base level even in dynamic mode.
     */
    fun fwResponse(response: VolumeLevel){
        val currentState = volumeLevel
        if (!currentState.dynamicMode && (currentState.volumeLevel != response.volumeLevel)) {
            peripheralAnalyticsLogger.logEvent(AnalyticsEvent.VolumeLevel(response.volumeLevel))
        }

        volumeLevel = currentState.copy(volumeLevel = response.volumeLevel)
        volumeCtrlState = volumeCtrlState.copy(volumeLevel = volumeLevel)
        resultStateFlow.value = Result.Success(volumeCtrlState)
    }

    // When the device reports a value other than the stored preference, the preference is sent back to it.
    fun fwResponse(response: VoicePromptLevel){
        // On a mismatch, additionalAction publishes the preference and writes
        // SET_PROMPT_VERBOSITY. On a match nothing is published.
        val currentState = getVoicePromptLevel()
        if(currentState != response){
            additionalAction(VolumeCtrlAdditionalActions.ChangeVoicePromptLevel(currentState))
        }
    }

    /**
     * Same rule as for the prompt level: the stored gain preference wins, and it is sent back
     * through SET_PHONE_GAIN_RATIO only when it differs from the reported value.
     */
    fun fwResponse(response: PhoneCallGainLevel){
        val currentState = getPhoneCallGainLevel()
        if(currentState != response){
            additionalAction(VolumeCtrlAdditionalActions.ChangePhoneGainLevel(currentState))
        }
    }
}
