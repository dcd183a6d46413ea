/*
 * Builds the full endpoint URL for a request kind by joining the server base URL, a version route
 * and a fixed path.
 */
package com.midetia.margarita.constants

import com.midetia.margarita.helpers.ServerURL

//endpoints can be updated here
fun getAPIURL(method : AtherEventType) : String {
    val baseURL = ServerURL.baseURL
    val v1Route = ServerURL.v1Route
    val v2Route = ServerURL.v2Route
    // This when is an exhaustive expression, so every new AtherEventType needs a branch here.
    // Plain concatenation adds no separators: LOGIN gives baseURL + v2Route + "/auth/login".
    return when(method){
        AtherEventType.LOGIN -> baseURL + v2Route + APIPath.userLogin
        AtherEventType.FORGOT_PASSWORD -> baseURL + v1Route + APIPath.forgotPassword
        AtherEventType.CHANGE_PASSWORD -> baseURL + v1Route + APIPath.changePassword
        AtherEventType.LOGOUT -> baseURL + v1Route + APIPath.logout
        AtherEventType.UPDATE_USER_CONTACT_NO -> baseURL + v2Route + APIPath.updateUserContactNo
        AtherEventType.USER_CREDENTIAL_UNIQUENESS -> baseURL + v2Route + APIPath.userCredentialUniqueness
        AtherEventType.GENERATE_SIGNUP_OTP -> baseURL + v2Route + APIPath.generateSignupOTP
        AtherEventType.VERIFY_USER_OTP -> baseURL + v2Route + APIPath.verifyUserOtp
        AtherEventType.GET_OTP -> baseURL + v1Route + APIPath.getOTP
        AtherEventType.DELETE_ACCOUNT -> baseURL + v2Route + APIPath.deleteAccount
    }
}
