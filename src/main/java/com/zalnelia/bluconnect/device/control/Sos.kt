/*
 * Defines the crash-alert contract. Observers receive SosState changes, while callers set the
 * alert message and number or cancel the SOS timer.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface Sos {
    fun observe(observer: PropertyObserver<SosState>)

    fun updateMessage(msg: String)

    fun updateNumber(number: String)

    fun cancelSosTimer()

    sealed class SosState {

        companion object {
            /**
             * Unknown, not Idle, is the starting state.
             */
            internal val DEFAULT = Unknown
        }

        data object Unknown : SosState()

        data object Idle : SosState()

        // Carries both a severity level and the measured g-force.
        data class Crash(val severity: CrashSeverity, val gForce: Float): SosState()

        data object CancelEmergencyCall : SosState()

        enum class CrashSeverity {
            LOW,
            MEDIUM,
            HIGH
        }

    }

    data class SosContact(val name: String, val number: String)
}
