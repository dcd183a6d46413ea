/*
 * Bundles an OTP verification response with a signed-up flag and a country code.
 */
package com.midetia.sharedmodule.data.model

import com.midetia.coronalite.dataModels.requestModels.VerifyOTPResponse

data class AuthResponse(
    val otpResponse: VerifyOTPResponse,
    val isSignedUpUser: Boolean,
    val countryCode: String
)
