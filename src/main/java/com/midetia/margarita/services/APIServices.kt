/*
 * Dispatches a generic API call to the AuthServices method that matches the event type, adapting
 * its untyped request and success callback to that method's signature. The caller picks the event,
 * supplies the matching request model and, for the calls that need it, a token. Results and errors
 * come back only through the success and failure callbacks, which are handed on as the same
 * objects.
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
        // A null or wrongly typed request throws at its `as` cast before any call is made, so the
        // request must be the model that goes with the event. The success cast is unchecked and
        // passes silently, so a mismatched responseType only fails later, when the callback uses
        // its data.
        when (eventType) {
            // Login, signup OTP, uniqueness check, OTP verification and forgot password take no
            // token; whatever token is passed is ignored for them.
            AtherEventType.LOGIN -> {
                AuthServices.login(
                    request as LoginRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            // Here the token follows the request, while CHANGE_PASSWORD and LOGOUT pass the token
            // first, so keep each call's own argument order.
            AtherEventType.GET_OTP -> {
                AuthServices.generateOTP(
                    request as GenerateOTPRequest,
                    token,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.GENERATE_SIGNUP_OTP -> {
                AuthServices.generateSignUpOTP(
                    request as GenerateSignUpOTPRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.USER_CREDENTIAL_UNIQUENESS -> {
                AuthServices.uniquenessCheck(
                    request as UniquenessCheckRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.VERIFY_USER_OTP -> {
                AuthServices.verifyOTP(
                    request as VerifyOTPRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.UPDATE_USER_CONTACT_NO -> {
                AuthServices.updateUserContactNo(
                    request as UpdateUserContactNoRequest,
                    token,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.FORGOT_PASSWORD -> {
                AuthServices.forgotPassword(
                    request as ForgotPasswordRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.CHANGE_PASSWORD -> {
                AuthServices.changePassword(
                    token,
                    request as ChangePasswordRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.LOGOUT -> {
                AuthServices.logout(
                    token,
                    request as LogOutRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            // This is the only branch without a request model: request is never cast here, so it
            // may be null.
            AtherEventType.DELETE_ACCOUNT -> {
                AuthServices.deleteAccount(
                    token,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
        }
    }
}
