/*
 * Groups integer error codes as compile-time constants in sections for unknown, OTP, signup and
 * invoice errors. They run consecutively from 1000 for the unknown error up to 1017. Callers can
 * compare a received code against these names instead of raw numbers.
 */
package com.midetia.sharedmodule.utils

object ErrorCodes {
    // Unknown Error
    const val UNKNOWN_ERROR_OCCURRED = 1000

    // OTP Flow - Error Codes
    const val NO_ACCOUNT_FOUND = 1001
    const val MULTIPLE_ACCOUNTS_FOUND = 1002
    const val USER_OTP_MISSING = 1003
    const val WRONG_OTP_LIMIT_EXCEEDED = 1004
    const val EXPIRED_OTP = 1005
    const val INCORRECT_OTP = 1006
    const val OTP_GENERATION_LIMIT_EXCEEDED = 1007

    // Signup Flow - Error Codes
    const val EMAIL_ALREADY_REGISTERED = 1008
    const val DATA_VALIDATION_FAILED = 1009
    const val EMAIL_VALIDATION_FAILED = 1010
    const val PHONE_VALIDATION_FAILED = 1011
    const val ORIGIN_COUNTRY_NOT_ALLOWED = 1012
    const val SCOOTER_NOT_FOUND = 1013
    const val SCOOTER_USER_MAPPING_NOT_FOUND = 1014

    // Invoice - Error Codes
    const val VEHICLE_ORDER_NOT_FOUND = 1015
    /**
     * Each code is a distinct number, so any new constant added to any section must not reuse one
     * already taken.
     */
    const val INVOICE_DATE_NOT_FOUND = 1016
    const val INVALID_INVOICE_DATE = 1017
}
