/*
 * Holds the Bearer scheme word and a requester-type error message.
 */
package com.obbetia.auth.utils

object OTPScreen {
    const val BEARER = "Bearer"
    const val INCORRECT_OTP_REQUESTER_TYPE = "Incorrect Otp requester Type"
}
