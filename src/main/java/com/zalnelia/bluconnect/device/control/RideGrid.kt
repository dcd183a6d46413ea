/*
 * Declares a controllable feature with a current RideGridState and observers for it. It also
 * exposes properties for audio overlay, mic sensitivity, nearby riders and a pending invite. Its
 * commands cover power, group selection, calls, mute, overlay and sensitivity levels, and
 * music-sharing groups.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.usecase.PropertyObserver
import com.zalnelia.bluconnect.data.RideGridGroup
import com.zalnelia.bluconnect.device.RideGridDevice

interface RideGrid {
    val value : RideGridState
    fun observe(observer: PropertyObserver<RideGridState>)
    val audioOverlayState : Property<AudioOverlayState>
    val rideGridMicSensitivity : Property<RideGridMicSensitivity>
    val nearbyRiders : Property<List<RideGridDevice>>
    /**
     * The property can hold null, which means no invite is present.
     */
    val rideGridInvite : Property<RideGridInvite?>

    fun turnOn()

    fun turnOff()

    fun setActiveGridGroupId(groupId: String)

    fun unsetRideGridGroup()

    fun startRideGridCall()

    fun stopRideGridCall()

    fun muteCall()

    fun unMuteCall()

    fun changeSpeakerSensitivity(level : Int)
    fun changeAudioOverlayDelay(level : Int)
    fun changeMusicOverlayLevel(level : Int)
    /**
     * This overload takes an on/off flag, while the one above takes a level; Kotlin picks between
     * them by the argument's type at compile time.
     */
    fun changeMusicOverlayLevel(enable : Boolean)
    fun changeMicSensitivity(level : Int)
    /**
     * This overload takes the enum, while the one above takes a raw integer level.
     */
    fun changeMicSensitivity(micSensitivity: RideGridMicSensitivity)
    fun toggleMusicSharing(enable : Boolean)

    fun joinMusicSharingGroup(rideGridGroup: RideGridGroup)

    fun leaveMusicSharingGroup(rideGridGroup: RideGridGroup)

    /**
     * Off and On both carry a level, so the level is kept while the overlay is off. Each subclass
     * passes its constructor value to the base, which exposes it through level.
     */
    sealed class AudioOverlayState(private val _level: Int) {
        data class Off(private val _level: Int) : AudioOverlayState(_level)

        data class On(private val _level: Int) : AudioOverlayState(_level)

        val level: Int get() = _level
    }

    enum class RideGridMicSensitivity {
        LOW, MEDIUM, HIGH
    }

    enum class RideGridState {
        OFF, DISCOVERY, CONNECTED, ACTIVE_CALL, MUTED, INCOMING_CALL, PRIVATE_CALL
    }

    /**
     * Pairs an error kind with the event time in milliseconds. UNKNOWN is the only kind defined.
     */
    data class RideGridError(
        val rideGridErrorType: RideGridErrorType, val eventTimeMillis: Long,
    )

    enum class RideGridErrorType {
        UNKNOWN
    }

    /**
     * The group id is a Long here, whereas setActiveGridGroupId takes a String.
     */
    data class RideGridInvite (
        val groupName : String,
        val groupId : Long,
        val nodeId : Long,
    )
}
