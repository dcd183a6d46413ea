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

object APIServices {

    // The generic success callback is cast to each service's concrete callback type
    @Suppress("UNCHECKED_CAST")
    fun <requestType, urlParameterType, responseType> makeHTTPCall(
        eventType: AtherEventType,
        token: String,
        request: requestType?,
        urlParameters: urlParameterType?,
        success: (statusCode: Double, data: responseType) -> Unit,
        failure: (error: CustomError) -> Unit
    ) {
        // Each new AtherEventType needs its own branch here, with the matching request class.
        when (eventType) {
            AtherEventType.LOGIN -> {
                AuthServices.login(
                    request = request as LoginRequest,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.GET_OTP -> {
                // Here token carries the mobile number, not an access token.
                AuthServices.generateOTP(
                    request = request as GenerateOTPRequest,
                    mobileNo = token,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.GENERATE_SIGNUP_OTP -> {
                AuthServices.generateSignUpOTP(
                    request = request as GenerateSignUpOTPRequest,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.USER_CREDENTIAL_UNIQUENESS -> {
                AuthServices.uniquenessCheck(
                    request = request as UniquenessCheckRequest,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.VERIFY_USER_OTP -> {
                AuthServices.verifyOTP(
                    request = request as VerifyOTPRequest,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.UPDATE_USER_CONTACT_NO -> {
                // For this event and for CHANGE_PASSWORD, LOGOUT and DELETE_ACCOUNT, token is the
                // access token; the other events ignore it.
                AuthServices.updateUserContactNo(
                    request = request as UpdateUserContactNoRequest,
                    accessToken = token,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.FORGOT_PASSWORD -> {
                AuthServices.forgotPassword(
                    request = request as ForgotPasswordRequest,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.CHANGE_PASSWORD -> {
                AuthServices.changePassword(
                    accessToken = token,
                    request = request as ChangePasswordRequest,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.LOGOUT -> {
                AuthServices.logout(
                    accessToken = token,
                    request = request as LogOutRequest,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
            AtherEventType.DELETE_ACCOUNT -> {
                // Takes no request body, so request is ignored for this event.
                AuthServices.deleteAccount(
                    accessToken = token,
                    success = success as (Double, Any?) -> Unit,
                    failure = failure
                )
            }
        }
    }
}
