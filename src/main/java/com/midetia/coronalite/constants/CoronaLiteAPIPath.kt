/*
 * Holds relative endpoint paths without a leading slash, which getAPIURL appends to the base URL.
 * Some paths are shared: tickets serves three events and services serves two.
 */
package com.midetia.coronalite.constants

object CoronaLiteAPIPath {
    const val tickets = "api/v1/user"
    const val services = "api/v1/services"
    const val generateLoginOTP = "auth/v2/generate-login-otp"
    const val verifyLoginOTP = "auth/v2/verify-login-otp"
    const val generateOTP = "auth/generate-otp"
    const val verifyOTPWithToken = "auth/verify-otp"
    const val signup = "api/v1/auth/signup"
    const val changePhoneNo = "api/v2/user/change-phone"
    const val generatePostOrderOTP = "auth/v2/generate-po-otp"
    const val verifyPostOrderOTP = "auth/v2/verify-po-otp"
    const val warrantyDetails = "api/v1"
    const val faqDetails ="api/v2"
}
