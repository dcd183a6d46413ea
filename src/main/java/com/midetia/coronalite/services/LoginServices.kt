/*
 * Sends the login, signup, phone-change and OTP requests, each as a POST through a RequestBuilder
 * made for that one call. Every method forwards its request object, header and both callbacks
 * unchanged to createHTTPRequest with an empty url. The methods differ only in the EventType they
 * pass and in their request and response types. Results come back only through the callbacks:
 * success gets a Double and the decoded response, and failure gets a CustomError that may be null.
 * The object holds no state of its own.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoRequest
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoResponse
import com.midetia.coronalite.dataModels.requestModels.GenerateOTPRequest
import com.midetia.coronalite.dataModels.requestModels.GenerateOTPResponse
import com.midetia.coronalite.dataModels.requestModels.GeneratePostOrderOTPRequest
import com.midetia.coronalite.dataModels.requestModels.GeneratePostOrderOTPResponse
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.LoginOTPResponse
import com.midetia.coronalite.dataModels.requestModels.SignupRequest
import com.midetia.coronalite.dataModels.requestModels.SignupResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyPostOrderOTPRequest
import com.midetia.coronalite.networking.RequestBuilder

/**
 * Parameter order varies. The first four methods take the request before the header, while the
 * token and post-order methods take the header first, so positional callers must match each
 * signature.
 */
object LoginServices {

    fun generateOTP(
        loginOTPRequest: LoginOTPRequest,
        header: Header,
        success: (Double, LoginOTPResponse) -> Unit,
        failure: (CustomError?) -> Unit
    ) {
        // Each call builds its own RequestBuilder, so no builder instance is reused across calls.
        // Generate_Login_OTP is the event type that GeneratePostOrderOTPHeaders checks before it
        // adds its source header.
        val builder = RequestBuilder()
        builder.createHTTPRequest(
            apiType = CORONA_APIType.POST,
            eventType = EventType.Generate_Login_OTP,
            url = "",
            success = success,
            failure = failure,
            request = loginOTPRequest,
            header = header
        )
    }

    fun verifyOTP(
        verifyOTPRequest: VerifyOTPRequest,
        header: Header,
        success: (Double, VerifyOTPResponse) -> Unit,
        failure: (CustomError?) -> Unit
    ) {
        // Verify_Login_OTP decodes into VerifyOTPResponse, the same success type that
        // verifyPostOrderOTP uses.
        val builder = RequestBuilder()
        builder.createHTTPRequest(
            apiType = CORONA_APIType.POST,
            eventType = EventType.Verify_Login_OTP,
            url = "",
            success = success,
            failure = failure,
            request = verifyOTPRequest,
            header = header
        )
    }

    fun signupApi(
        signupRequest: SignupRequest,
        header: Header,
        success: (Double, SignupResponse) -> Unit,
        failure: (CustomError?) -> Unit
    ) {
        // The method returns Unit, and signup's outcome is reported only through success or
        // failure.
        val builder = RequestBuilder()
        builder.createHTTPRequest(
            apiType = CORONA_APIType.POST,
            eventType = EventType.Signup,
            url = "",
            success = success,
            failure = failure,
            request = signupRequest,
            header = header
        )
    }

    fun changePhoneNo(
        changePhoneNoRequest: ChangePhoneNoRequest,
        header: Header,
        success: (Double, ChangePhoneNoResponse) -> Unit,
        failure: (CustomError?) -> Unit
    ) {
        // The request comes before the header here, matching the three methods above.
        val builder = RequestBuilder()
        builder.createHTTPRequest(
            apiType = CORONA_APIType.POST,
            eventType = EventType.ChangePhoneNo,
            url = "",
            success = success,
            failure = failure,
            request = changePhoneNoRequest,
            header = header
        )
    }

    fun generateOTPWithToken(
        header: Header,
        generateOTPRequest: GenerateOTPRequest,
        success: (Double, GenerateOTPResponse) -> Unit,
        failure: (CustomError?) -> Unit
    ) {
        // Generate_OTP_WITH_TOKEN pairs with Verify_OTP_WITH_TOKEN in verifyOTPWithToken below,
        // and both take the header first.
        val builder = RequestBuilder()
        builder.createHTTPRequest(
            apiType = CORONA_APIType.POST,
            eventType = EventType.Generate_OTP_WITH_TOKEN,
            url = "",
            success = success,
            failure = failure,
            request = generateOTPRequest,
            header = header
        )
    }

    fun verifyOTPWithToken(
        header: Header,
        verifyOTPWithTokenRequest: VerifyOTPWithTokenRequest,
        success: (Double, VerifyOTPWithTokenResponse) -> Unit,
        failure: (CustomError?) -> Unit
    ) {
        // This has the same shape as generateOTPWithToken, with the verify event type and the
        // verify request and response classes.
        val builder = RequestBuilder()
        builder.createHTTPRequest(
            apiType = CORONA_APIType.POST,
            eventType = EventType.Verify_OTP_WITH_TOKEN,
            url = "",
            success = success,
            failure = failure,
            request = verifyOTPWithTokenRequest,
            header = header
        )
    }

    //PostOrder

    fun GeneratePostOrderOTP(
        header: Header,
        generatePostOrderOTPRequest: GeneratePostOrderOTPRequest,
        success: (Double, GeneratePostOrderOTPResponse) -> Unit,
        failure: (CustomError?) -> Unit
    ) {
        // Post-order generation passes EventType.GeneratePostOrderOTP, not Generate_Login_OTP. If
        // headers are built by GeneratePostOrderOTPHeaders, its source header is therefore not
        // added for this request.
        val builder = RequestBuilder()
        builder.createHTTPRequest(
            apiType = CORONA_APIType.POST,
            eventType = EventType.GeneratePostOrderOTP,
            url = "",
            success = success,
            failure = failure,
            request = generatePostOrderOTPRequest,
            header = header
        )
    }

    fun verifyPostOrderOTP(
        header: Header,
        verifyOTPRequest: VerifyPostOrderOTPRequest,
        success: (Double, VerifyOTPResponse) -> Unit,
        failure: (CustomError?) -> Unit
    ) {
        // The parameter named verifyOTPRequest is a VerifyPostOrderOTPRequest, yet success decodes
        // into the same VerifyOTPResponse as verifyOTP.
        val builder = RequestBuilder()
        builder.createHTTPRequest(
            apiType = CORONA_APIType.POST,
            eventType = EventType.VerifyPostOrderOTP,
            url = "",
            success = success,
            failure = failure,
            request = verifyOTPRequest,
            header = header
        )

    }

}
