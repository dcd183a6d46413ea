/*
 * Distinct integer error codes for the auth flow, spanning 1000 to 1011.
 */
package com.obbetia.auth.utils

object ErrorCodes {

    const val NO_ACCOUNT_FOUND = 1001

    const val MULTIPLE_ACCOUNTS_FOUND = 1002

    const val USER_OTP_MISSING = 1003

    const val WRONG_OTP_LIMIT_EXCEEDED = 1004

    const val EXPIRED_OTP = 1005

    const val INCORRECT_OTP = 1006

    const val OTP_GENERATION_LIMIT_EXCEEDED = 1007

    const val EMAIL_ALREADY_REGISTERED = 1008

    const val DATA_VALIDATION_FAILED = 1009

    /**
     * This catch-all value is lower than all the others and is listed out of numeric order.
     */
    const val UNKNOWN_ERROR_OCCURRED = 1000

    const val EMAIL_VALIDATION_FAILED=1010

    const val PHONE_VALIDATION_FAILED=1011
}
