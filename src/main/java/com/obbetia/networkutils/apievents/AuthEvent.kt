/*
 * Defines the closed set of authentication API calls, each a data class that wraps one request
 * model and fixes its event type, response type and whether a token is needed. Each subclass
 * passes its request to ApiEvent through AuthEvent, which sets the URL parameter type to String
 * and defaults it to empty. No subclass here supplies URL parameters. Because AuthEvent is sealed,
 * a when over it can be exhaustive.
 */
package com.obbetia.networkutils.apievents

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoRequest
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoResponse
import com.midetia.coronalite.dataModels.requestModels.GenerateOTPRequest
import com.midetia.coronalite.dataModels.requestModels.GenerateOTPResponse
import com.midetia.coronalite.dataModels.requestModels.GeneratePostOrderOTPRequest
import com.midetia.coronalite.dataModels.requestModels.GeneratePostOrderOTPResponse
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.LoginOTPResponse
import com.midetia.coronalite.dataModels.requestModels.SignupRequest
import com.midetia.coronalite.dataModels.requestModels.SignupResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyPostOrderOTPRequest

/**
 * Overrides the base default, so a call goes without a token unless its subclass sets
 * requiresToken to true; three subclasses here do.
 */
sealed class AuthEvent<Request, Response, Params>(
    type: EventType,
    requiresToken: Boolean = false,
    urlParameters: String = "",
    request: Request
) : ApiEvent<Request, Response, EventType, String>(
    type,
    requiresToken,
    urlParameters,
    request
) {

    /**
     * Despite the signup naming, it sends the post-order OTP request under
     * EventType.GeneratePostOrderOTP.
     */
    data class GenerateSignupOTP(
        val signupOtpRequest: GeneratePostOrderOTPRequest
    ) : AuthEvent<GeneratePostOrderOTPRequest, GeneratePostOrderOTPResponse, String>(
        type = EventType.GeneratePostOrderOTP,
        request = signupOtpRequest
    )

    /**
     * Pairs the post-order verify request with the general VerifyOTPResponse, the same response
     * type VerifyLoginOtp expects.
     */
    data class VerifySignupOTP(
        val verifyOtpRequest: VerifyPostOrderOTPRequest
    ) : AuthEvent<VerifyPostOrderOTPRequest, VerifyOTPResponse, String>(
        type = EventType.VerifyPostOrderOTP,
        request = verifyOtpRequest
    )

    /**
     * Data class equality compares only signupRequest, so two Signup events with equal requests
     * are equal.
     */
    data class Signup(
        val signupRequest: SignupRequest
    ) : AuthEvent<SignupRequest, SignupResponse, String>(
        type = EventType.Signup,
        request = signupRequest
    )

    /**
     * One of the three token-requiring events; GenerateLoginOtp and GenerateSignupOTP keep the
     * tokenless default.
     */
    data class GenerateOTPWithToken(
        val generateOTPRequest: GenerateOTPRequest
    ) : AuthEvent<GenerateOTPRequest, GenerateOTPResponse, String>(
        type = EventType.Generate_OTP_WITH_TOKEN,
        requiresToken = true,
        request = generateOTPRequest
    )

    /**
     * Token-requiring counterpart of VerifyLoginOtp, with its own request and response models.
     */
    data class VerifyOTPWithToken(
        val verifyOtpRequest: VerifyOTPWithTokenRequest
    ) : AuthEvent<VerifyOTPWithTokenRequest, VerifyOTPWithTokenResponse, String>(
        type = EventType.Verify_OTP_WITH_TOKEN,
        requiresToken = true,
        request = verifyOtpRequest,
    )

    /**
     * Uses the tokenless default, unlike GenerateOTPWithToken.
     */
    data class GenerateLoginOtp(
        val loginRequest: LoginOTPRequest
    ) : AuthEvent<LoginOTPRequest, LoginOTPResponse, String>(
        type = EventType.Generate_Login_OTP,
        request = loginRequest,
    )

    /**
     * Shares VerifyOTPResponse with VerifySignupOTP, so code that handles either response can use
     * one type.
     */
    data class VerifyLoginOtp(
        val verifyOTPRequest: VerifyOTPRequest
    ) : AuthEvent<VerifyOTPRequest, VerifyOTPResponse, String>(
        type = EventType.Verify_Login_OTP,
        request = verifyOTPRequest,
    )

    /**
     * Sets requiresToken, so a phone number change is sent with a token, unlike the login OTP
     * events.
     */
    data class UpdateMobileNumber(
        val changePhoneNoRequest: ChangePhoneNoRequest
    ) : AuthEvent<ChangePhoneNoRequest, ChangePhoneNoResponse, String>(
        type = EventType.ChangePhoneNo,
        requiresToken = true,
        request = changePhoneNoRequest,
    )
}
