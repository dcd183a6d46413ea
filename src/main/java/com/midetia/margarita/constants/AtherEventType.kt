/*
 * Request kinds, each mapped to one endpoint URL by the exhaustive when in getAPIURL.
 */
package com.midetia.margarita.constants

enum class AtherEventType {
    LOGIN,
    FORGOT_PASSWORD,
    CHANGE_PASSWORD,
    LOGOUT,
    UPDATE_USER_CONTACT_NO,
    USER_CREDENTIAL_UNIQUENESS,
    GENERATE_SIGNUP_OTP,
    VERIFY_USER_OTP,
    GET_OTP,
    DELETE_ACCOUNT
}
