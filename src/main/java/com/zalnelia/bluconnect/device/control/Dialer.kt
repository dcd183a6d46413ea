/*
 * Models phone call state as a sealed set of cases, so a when over it can be exhaustive, next to
 * call-control commands and read-or-observe access to the current state.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface Dialer {

    /**
     * State of dialer
     *
     */
    sealed class DialerState {

        /**
         * Missed call
         */
        data object Missed : DialerState()

        /**
         * Idle
         *
         */
        data object Idle : DialerState()

        /**
         * Incoming
         */
        data class Incoming(val phoneNumber: String?, val name: String?) : DialerState()

        /**
         * Out going
         */
        data class OutGoing(val phoneNumber: String?, val name: String?) : DialerState()

        /**
         * Active
         */
        data class Active(val phoneNumber: String?, val name: String?) : DialerState()

        /**
         * Unknown
         *
         */
        data object Unknown : DialerState()

        companion object {
            /**
             * Internal default for the state, set to Unknown rather than Idle.
             */
            internal val DEFAULT = Unknown
        }
    }

    /**
     * Accept phone call
     *
     */
    fun acceptPhoneCall()

    /**
     * Reject phone call
     *
     */
    fun rejectPhoneCall()

    /**
     * End phone call
     *
     */
    fun endPhoneCall()

    fun observe(observer: PropertyObserver<DialerState>)

    val value: DialerState
}
