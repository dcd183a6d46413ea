/*
 * Declares the authentication contract: OTP generation and verification for login, signup and
 * token-based flows, user signup, several logout variants, sign-in observation, a Firebase login
 * step and session saving. Most operations return a Flow of Result, so callers collect loading,
 * success and error states rather than receiving values directly.
 */
package com.obbetia.repos.authrepo

import com.obbetia.networkutils.Result
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.requestModels.GenerateOTPResponse
import com.midetia.coronalite.dataModels.requestModels.GeneratePostOrderOTPResponse
import com.midetia.coronalite.dataModels.requestModels.LoginOTPResponse
import com.midetia.coronalite.dataModels.requestModels.SignupResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenResponse

import kotlinx.coroutines.flow.Flow

interface AuthRepo {
    /**
     * Only this method defaults countryCode to CountryCode.IN; verifyLoginOtp and signupUser have
     * no default, so callers must pass it there explicitly.
     */
    fun generateLoginOtp(email: String, mobile: String, countryCode: CountryCode = CountryCode.IN): Flow<Result<LoginOTPResponse>>
    fun verifyLoginOtp(email: String, mobile: String, otp: String, countryCode: CountryCode): Flow<Result<VerifyOTPResponse>>
    fun generateSignupOtp(email: String): Flow<Result<GeneratePostOrderOTPResponse>>
    fun signupUser(firstName: String, lastName: String, email: String, mobile: String, countryCode: CountryCode): Flow<Result<SignupResponse>>
    fun verifySignupOtp(email: String, otp: String): Flow<Result<VerifyOTPResponse>>
    fun generateOtpWithToken(mobile: String): Flow<Result<GenerateOTPResponse>>
    fun verifyOtpWithToken(mobile: String, otp: String): Flow<Result<VerifyOTPWithTokenResponse>>
    /**
     * This overload takes the user and FCM tokens, while the other logout takes none; neither
     * returns anything to observe.
     */
    fun logout(userToken: String, fcmToken: String)
    fun onSignedIn() : Flow<Boolean>
    fun logoutAll()
    fun logout()
    fun clearDataStoreAndFirebaseSignOut()
    /**
     * Unlike the Flow-based calls, this and saveUserSession are suspend functions that return
     * directly, so they must be called from a coroutine.
     */
    suspend fun hasLoggedIn(firebaseToken: String): Boolean
    fun loginToFirebase(firebaseToken: String): Flow<Result<Unit>>
    suspend fun saveUserSession(token: String)
}
