package com.obbetia.auth.ui.otp.composables

import androidx.compose.runtime.Composable
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.common.datastore.models.OtpRequesterType

@Suppress("ktlint")
internal object OTPViewLambdas {
    /**
     * Fixed sample state for rendering OTPView with no view model; the number-based request type
     * shows the phone number layout, with an empty OTP and no error.
     */
    val sampleOtpView: @Composable () -> Unit = {
        OTPView(
            state = OTPContract.State(
                otpRequesterValue = "+91 1234567890",
                otpRequestType = OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN,
                showBackButton = false,
                countryCode = "+91",
                countryCodeList = listOf(),
                isError = false,
            ),
            onEventSent = {},
        )
    }
}
