/*
 * Defines the contract for a buddy link. Callers drive discovery, connection and calls through
 * commands. They read the outcome as one RideLynkState, either polled through value or pushed to a
 * registered observer. Failures come separately through errorResponse, which holds null when no
 * error is set, and no RideLynkState case stands for an error.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.usecase.PropertyObserver
import com.zalnelia.bluconnect.data.Buddy

interface RideLynk {
    fun observe(observer: PropertyObserver<RideLynkState>)

    fun startDiscovery()

    fun stopDiscovery()

    fun disconnect()

    fun connect(buddy: Buddy)

    fun connectCall()

    fun disconnectCall()

    val value: RideLynkState

    val errorResponse: Property<RideLynkError?>

    enum class RideLynkErrorType {
        // Not stated
        UNKNOWN,
        // Invalid request
        INVALID_REQ,
        // Scan failed
        SCAN_FAIL,
        // Connection failed
        CONNECTION_FAIL,
        // Audio channel failed
        AUDIO_CHANNEL_FAIL
    }

    /**
     * Pairs the error kind with the time it happened in milliseconds, so two errors of the same
     * kind are still unequal.
     */
    data class RideLynkError(
        val rideLynkErrorType: RideLynkErrorType,
        val eventTimeMillis: Long
    )

    sealed class RideLynkState {

        companion object {
            /**
             * The starting state is Unavailable, not Idle; being internal keeps this default
             * inside the module.
             */
            internal val DEFAULT = Unavailable
        }

        data object Unavailable : RideLynkState()

        data object Idle : RideLynkState()

        data object Pairing : RideLynkState()

        data class Discovery(val buddies: List<Buddy>) : RideLynkState()

        data class Connected(val buddy: Buddy) : RideLynkState()

        data class ActiveCall(val buddy: Buddy) : RideLynkState()

    }
}
