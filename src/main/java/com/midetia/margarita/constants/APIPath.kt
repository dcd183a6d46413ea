/*
 * Relative endpoint paths, each starting with a slash, that getAPIURL appends after the base URL
 * and version route.
 */
package com.midetia.margarita.constants

internal object APIPath {
    const val userLogin = "/auth/login"
    const val forgotPassword = "/auth/forgot"
    const val changePassword = "/my/change-password"
    const val logout = "/auth/gridlogout"
    /**
     * The only path here with a single segment and no prefix.
     */
    const val updateUserContactNo = "/updateUserContactNo"
    const val userCredentialUniqueness = "/auth/user-credential-uniqueness"
    const val generateSignupOTP = "/auth/generate-signup-otp"
    const val verifyUserOtp = "/auth/verify-user-otp"
    const val getOTP = "/auth/generate-otp"
    const val deleteAccount = "/auth/delete/user"
}
