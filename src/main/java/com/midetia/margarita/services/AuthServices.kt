/*
 * Exposes the authentication calls as one stateless object. Each function builds a fresh
 * RequestBuilder and hands createHTTPPostRequest an AtherEventType, the caller's success and
 * failure callbacks, the request body and, for some calls, a token. Nothing is kept between calls.
 * Results reach the caller only through the callbacks, and each success callback receives a Double
 * alongside the typed response.
 */
package com.midetia.margarita.services

import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.ChangePasswordRequest
import com.midetia.margarita.dataModels.requestModels.ForgotPasswordRequest
import com.midetia.margarita.dataModels.requestModels.GenerateOTPRequest
import com.midetia.margarita.dataModels.requestModels.GenerateSignUpOTPRequest
import com.midetia.margarita.dataModels.requestModels.LogOutRequest
import com.midetia.margarita.dataModels.requestModels.LoginRequest
import com.midetia.margarita.dataModels.requestModels.UniquenessCheckRequest
import com.midetia.margarita.dataModels.requestModels.UpdateUserContactNoRequest
import com.midetia.margarita.dataModels.requestModels.VerifyOTPRequest
import com.midetia.margarita.dataModels.responseModels.HTTPSuccessResponse
import com.midetia.margarita.dataModels.responseModels.LoginResponse
import com.midetia.margarita.dataModels.responseModels.LogoutResponse
import com.midetia.margarita.dataModels.responseModels.OTPResponse
import com.midetia.margarita.dataModels.responseModels.UpdateUserContactNoResponse
import com.midetia.margarita.networking.RequestBuilder

/**
 * Calls fall into two groups: login, generateSignUpOTP, uniquenessCheck, verifyOTP and
 * forgotPassword send no token, while generateOTP, updateUserContactNo, changePassword, logout and
 * deleteAccount forward the caller's token as the last argument to createHTTPPostRequest.
 */
object AuthServices {

    /**
     * The success callback receives a LoginResponse, the same model verifyOTP delivers, so both
     * flows can share handling code on the caller side.
     */
    fun login(loginRequest: LoginRequest, success: (Double, LoginResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.LOGIN, success, failure, loginRequest)
    }

    /**
     * Here and in updateUserContactNo the token comes after the request, whereas changePassword,
     * logout and deleteAccount take it first, so callers must watch the argument order even though
     * every call forwards it in the same position.
     */
    fun generateOTP(generateOTPRequest: GenerateOTPRequest, token: String, success: (Double, OTPResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.GET_OTP, success, failure, generateOTPRequest, token)
    }

    /**
     * Success yields only a generic HTTPSuccessResponse, unlike generateOTP, which yields a typed
     * OTPResponse.
     */
    fun generateSignUpOTP(generateSignUpOTPRequest: GenerateSignUpOTPRequest, success: (Double, HTTPSuccessResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.GENERATE_SIGNUP_OTP, success, failure, generateSignUpOTPRequest)
    }

    fun uniquenessCheck(uniquenessCheckRequest: UniquenessCheckRequest, success: (Double, HTTPSuccessResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.USER_CREDENTIAL_UNIQUENESS, success, failure, uniquenessCheckRequest)
    }

    fun verifyOTP(verifyOTPRequest: VerifyOTPRequest, success: (Double, LoginResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.VERIFY_USER_OTP, success, failure, verifyOTPRequest)
    }

    fun updateUserContactNo(updateUserContactNoRequest: UpdateUserContactNoRequest, token: String, success: (Double, UpdateUserContactNoResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.UPDATE_USER_CONTACT_NO, success, failure, updateUserContactNoRequest, token)
    }

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest, success: (Double, HTTPSuccessResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.FORGOT_PASSWORD, success, failure, forgotPasswordRequest)
    }

    fun changePassword(token: String, changePasswordRequest: ChangePasswordRequest, success: (Double, HTTPSuccessResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.CHANGE_PASSWORD, success, failure, changePasswordRequest, token)
    }

    fun logout(token: String, logOutRequest: LogOutRequest, success: (Double, LogoutResponse) -> Unit, failure: (CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(AtherEventType.LOGOUT, success, failure, logOutRequest, token)
    }

    fun deleteAccount(token: String, success: (Double, HTTPSuccessResponse) -> Unit, failure: (CustomError) -> Unit) {
        // The type arguments are written out because the body is null and gives Kotlin nothing to
        // infer the request type from, so Any fills that slot and no request body is sent.
        RequestBuilder().createHTTPPostRequest<Any, HTTPSuccessResponse>(AtherEventType.DELETE_ACCOUNT, success, failure, null, token)
    }
}
