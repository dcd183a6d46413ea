/*
 * Maps RideGrid control calls onto PeripheralContractor.Intent.RideGridAction intents sent through
 * intentInterface, and holds RideGrid state as observable Property objects: the class itself
 * carries RideGridState, starting OFF, and nested properties carry riders, invite, overlay and mic
 * sensitivity. Most commands only dispatch one action and touch no local state. The overlay and
 * enum mic-sensitivity calls also update their Property, and the overlay calls persist to
 * sdkPrefDataSource. Level-style calls go through a BluTimer kept for that control and dispatch
 * from the timer's second callback, using the level captured by that call.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.RideGridCtrl
import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.common.ext.hexStringToByteArray
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.utils.BluTimer
import com.zalnelia.bluconnect.data.RideGridGroup
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.device.RideGridDevice
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

/**
 * Implementations/Delegate for RideGrid Audioweave
 * and expose via Device control param
 * */
@DeviceScope
class RideGridImpl @Inject constructor(
    private val intentInterface: IntentInterface,
    private val sdkPrefDataSource: SdkPrefDataSource
) : RideGrid,
    Property<RideGrid.RideGridState>(initialValue = RideGrid.RideGridState.OFF) {

    /**
     * Shared by every changeMusicOverlayLevel(Int) call, so successive level changes all go
     * through this one timer instance.
     */
    private val bluTimerMusicOverlayUpdate = BluTimer()
    /**
     * Starts as an empty list; no method in this class calls onUpdate on it.
     */
    override val nearbyRiders: Property<List<RideGridDevice>> =
        object :
            Property<List<RideGridDevice>>(initialValue = listOf<RideGridDevice>()) {}

    override val rideGridInvite: Property<RideGrid.RideGridInvite?> =
        object :
            Property<RideGrid.RideGridInvite?>(initialValue = null) {}

    /**
     * Starts enabled at level 3; both changeMusicOverlayLevel overloads read this value and
     * replace it with a new On or Off carrying a level.
     */
    override val audioOverlayState: Property<RideGrid.AudioOverlayState> =
        object :
            Property<RideGrid.AudioOverlayState>(initialValue = RideGrid.AudioOverlayState.On(3)) {}

    /**
     * Starts at HIGH and is changed here only by the enum overload of changeMicSensitivity, after
     * its intent is sent.
     */
    override val rideGridMicSensitivity: Property<RideGrid.RideGridMicSensitivity> =
        object :
            Property<RideGrid.RideGridMicSensitivity>(initialValue = RideGrid.RideGridMicSensitivity.HIGH) {}

    override fun turnOn() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.TurnOn
            )
        )
    }

    override fun turnOff() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.TurnOff
            )
        )
    }

    /**
     * The group id arrives as a String and is run through hexStringToByteArray, then wrapped in
     * Bytes before it is placed in the action.
     */
    override fun setActiveGridGroupId(groupId: String) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.SetRideGridGroupId(
                    Bytes(
                        groupId.hexStringToByteArray()
                    )
                )
            )
        )
    }

    override fun joinMusicSharingGroup(rideGridGroup: RideGridGroup) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.SetMusicSharingGroup(
                    rideGridGroup
                )
            )
        )
    }

    /**
     * Dispatches the same UnsetSetRideGridGroupId action as unsetRideGridGroup.
     */
    override fun leaveMusicSharingGroup(rideGridGroup: RideGridGroup) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.UnsetSetRideGridGroupId
            )
        )
    }

    override fun toggleMusicSharing(enable: Boolean) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.ToggleMusicSharing(
                    enable
                )
            )
        )
    }

    override fun unsetRideGridGroup() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.UnsetSetRideGridGroupId
            )
        )
    }

    override fun startRideGridCall() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.StartRideGridCall
            )
        )
    }

    override fun stopRideGridCall() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.StopRideGridCall
            )
        )
    }

    override fun muteCall() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.MuteCall
            )
        )
    }

    override fun unMuteCall() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.UnMuteCall
            )
        )
    }

    /**
     * Updates the observed overlay at once and leaves the hardware intent and preference write to
     * the timer callback; for example, with state On(3), a call with 5 makes it On(5) immediately,
     * and later the callback sends UpdateAudioOverlay(On(5)) and stores 5.
     */
    override fun changeMusicOverlayLevel(level: Int) {
        // immediately change the value on feeling part
        // no delay because of timer
        audioOverlayState.onUpdate(
            audioOverlayState.value.let { mOverlayState ->
                when (mOverlayState) {
                    is RideGrid.AudioOverlayState.Off -> mOverlayState.copy(level)
                    is RideGrid.AudioOverlayState.On -> mOverlayState.copy(level)
                }
            }
        )

        // The tick lambda is empty, so all work happens in the second lambda that follows it.
        bluTimerMusicOverlayUpdate.startTimer(250, 50, onTimerTick = {
            // do nothing
        }, {
            // Reads the state again here rather than reusing the earlier copy, so an on/off change
            // made between the call and the callback keeps its On or Off kind, while the level
            // still comes from this call.
            audioOverlayState.value.let { mOverlayState ->
                val overlayState: RideGrid.AudioOverlayState = when (mOverlayState) {
                    is RideGrid.AudioOverlayState.Off -> mOverlayState.copy(level)
                    is RideGrid.AudioOverlayState.On -> mOverlayState.copy(level)
                }
                // launch intent on hardware update
                intentInterface.sendIntent(
                    PeripheralContractor.Intent.RideGridAction(
                        RideGridCtrl.RideGridCtrlActions.UpdateAudioOverlay(overlayState)
                    )
                )

                // The level is stored before the property is set again, so the saved preference
                // and the observed state end up holding the same level.
                sdkPrefDataSource.audioWeaveMusicDuckingLevel = level
                audioOverlayState.onUpdate(overlayState)
            }
        })

    }

    /**
     * Keeps the current level and changes only On versus Off; for example, On(5) with enable false
     * becomes Off(5). The property is updated before the intent is sent, with no timer in between.
     */
    override fun changeMusicOverlayLevel(enable: Boolean) {
        audioOverlayState.value.let { mOverlayState ->
            val overlayState = if (enable) {
                RideGrid.AudioOverlayState.On(mOverlayState.level)
            } else {
                RideGrid.AudioOverlayState.Off(mOverlayState.level)
            }

            audioOverlayState.onUpdate(overlayState)
            // launch intent on hardware update
            intentInterface.sendIntent(
                PeripheralContractor.Intent.RideGridAction(
                    RideGridCtrl.RideGridCtrlActions.UpdateAudioOverlay(overlayState)
                )
            )

            // Saves the on/off flag separately from the level saved by the Int overload.
            sdkPrefDataSource.audioWeaveMusicDucking = enable

            audioOverlayState.onUpdate(overlayState)
        }
    }

    /**
     * Sends the sensitivity enum to the hardware first, then mirrors it in rideGridMicSensitivity.
     */
    override fun changeMicSensitivity(micSensitivity: RideGrid.RideGridMicSensitivity) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideGridAction(
                RideGridCtrl.RideGridCtrlActions.UpdateMicSensitivity(
                    micSensitivity
                )
            )
        )
        rideGridMicSensitivity.onUpdate(micSensitivity)
    }

    /**
     * Each level control owns its own BluTimer, so mic, speaker and delay changes do not share
     * timer state with each other or with the overlay timer.
     */
    private val bluTimerMusicOverlaySensitivityUpdate = BluTimer()
    /**
     * Unlike the enum overload, this leaves rideGridMicSensitivity unchanged and only dispatches
     * UpdateMicSensitivityLevel with the captured level from the timer callback.
     */
    override fun changeMicSensitivity(level: Int) {
        bluTimerMusicOverlaySensitivityUpdate.startTimer(
            100,
            20,
            onTimerTick = {},
            {
                intentInterface.sendIntent(
                    PeripheralContractor.Intent.RideGridAction(
                        RideGridCtrl.RideGridCtrlActions.UpdateMicSensitivityLevel(
                            level
                        )
                    )
                )
            })
    }

    private val bluTimerChangeSpeakerSensitivity = BluTimer()
    /**
     * Dispatches UpdateSpeakerSensitivityLevel from the timer callback; no local property or
     * preference is updated.
     */
    override fun changeSpeakerSensitivity(level: Int) {
        bluTimerChangeSpeakerSensitivity.startTimer(
            100,
            20,
            onTimerTick = {},
            {
                intentInterface.sendIntent(
                    PeripheralContractor.Intent.RideGridAction(
                        RideGridCtrl.RideGridCtrlActions.UpdateSpeakerSensitivityLevel(
                            level
                        )
                    )
                )
            })
    }

    private val bluTimerChangeAudioOverlayDelay = BluTimer()
    /**
     * Dispatches UpdateOverlayDelay with the captured level from the timer callback, leaving
     * audioOverlayState untouched.
     */
    override fun changeAudioOverlayDelay(level: Int) {
        bluTimerChangeAudioOverlayDelay.startTimer(
            100,
            20,
            onTimerTick = {},
            {
                intentInterface.sendIntent(
                    PeripheralContractor.Intent.RideGridAction(
                        RideGridCtrl.RideGridCtrlActions.UpdateOverlayDelay(
                            level
                        )
                    )
                )
            })
    }


}
