/*
 * Implements the authentication repository on top of a shared API helper, Firebase custom-token
 * sign-in and the session store. Signup and OTP methods wrap their arguments in request models and
 * events, and pass them to the helper, which supplies the returned Flow of Result. Signed-in state
 * comes from the session's user id flow combined with the Firebase sign-in check. The logout
 * variants launch on a background scope, call the logout endpoint through the safe request
 * wrapper, then wipe both preference stores and sign out of Firebase, so callers get no completion
 * signal.
 */
package com.obbetia.repos.authrepo

import android.content.Context
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.utils.APIEventName
import com.obbetia.common.utils.Dispatchers
import com.obbetia.firebase.auth.FirebaseAuthHelper
import com.obbetia.network.api.AuthService
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.AuthEvent
import com.midetia.coronalite.constants.CountryCode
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
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthRepoImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val kmmApiHelper: KmmApiHelper,
    internal val sessionManager: SessionManager,
    private val safeApiRequest: SafeApiRequest,
    internal val authService: AuthService
) : AuthRepo {

    /**
     * SupervisorJob keeps one failed logout coroutine from cancelling the scope, so later logout
     * calls can still launch; the scope is created only on first access.
     */
    val coroutineScope by lazy {
        CoroutineScope(Dispatchers.io + SupervisorJob())
    }

    /**
     * Built lazily from the application context and cleared together with the session manager
     * during logout cleanup.
     */
    val dataStoreRepository by lazy {
        DataStoreRepository(context)
    }

    override fun signupUser(
        firstName: String, lastName: String, email: String, mobile: String, countryCode: CountryCode
    ): Flow<Result<SignupResponse>> {
        // Each signup and OTP method here only builds the request model and event; the network
        // call, error mapping and emissions are left to the helper.
        return kmmApiHelper.callKmmApi(
            AuthEvent.Signup(
                SignupRequest(firstName, lastName, email, mobile, country_code = countryCode)
            )
        )
    }

    override fun generateLoginOtp(
        email: String, mobile: String, countryCode: CountryCode
    ): Flow<Result<LoginOTPResponse>> {
        return kmmApiHelper.callKmmApi(
            AuthEvent.GenerateLoginOtp(LoginOTPRequest(email, mobile, countryCode))
        )
    }

    override fun verifyLoginOtp(
        email: String, mobile: String, otp: String, countryCode: CountryCode
    ): Flow<Result<VerifyOTPResponse>> {
        return kmmApiHelper.callKmmApi(
            AuthEvent.VerifyLoginOtp(VerifyOTPRequest(email, mobile, otp, country_code = countryCode))
        )
    }

    override fun generateOtpWithToken(mobile: String): Flow<Result<GenerateOTPResponse>> {
        return kmmApiHelper.callKmmApi(
            AuthEvent.GenerateOTPWithToken(GenerateOTPRequest(mobile))
        )
    }

    override fun verifyOtpWithToken(mobile: String, otp: String): Flow<Result<VerifyOTPWithTokenResponse>> {
        return kmmApiHelper.callKmmApi(
            AuthEvent.VerifyOTPWithToken(VerifyOTPWithTokenRequest(mobile, otp))
        )
    }

    override fun generateSignupOtp(email: String): Flow<Result<GeneratePostOrderOTPResponse>> {
        return kmmApiHelper.callKmmApi(AuthEvent.GenerateSignupOTP(GeneratePostOrderOTPRequest(email)))
    }

    override fun verifySignupOtp(email: String, otp: String): Flow<Result<VerifyOTPResponse>> {
        return kmmApiHelper.callKmmApi(AuthEvent.VerifySignupOTP(
            VerifyPostOrderOTPRequest(email, otp)))
    }

    override suspend fun saveUserSession(token: String) {
        // The token goes only into the session manager, which the logout paths later read from and
        // clear.
        sessionManager.updateUserToken(token)
    }

    override fun loginToFirebase(
        firebaseToken: String
    ): Flow<Result<Unit>> {
        // A cold flow, so each collector emits Loading and then runs the Firebase sign-in again;
        // collecting twice signs in twice.
        return flow {
            emit(Result.Loading)
            val loginResult = FirebaseAuthHelper.signInWithCustomTokenResult(firebaseToken)
            emit(loginResult)
        }
    }

    override suspend fun hasLoggedIn(firebaseToken: String): Boolean {
        // Performs a real sign-in rather than a read-only check, and any result other than
        // Success, Error included, gives false.
        return FirebaseAuthHelper.signInWithCustomTokenResult(firebaseToken) is Result.Success
    }

    override fun onSignedIn(): Flow<Boolean> {
        // distinctUntilChanged runs before map, so the Firebase check is repeated only when the
        // user id changes; for example a blank id maps to false, and "abc" maps to true only if
        // Firebase also reports a signed-in user.
        return sessionManager.userIdFlow
            .distinctUntilChanged()
            .map { sessionId ->
                sessionId.isNotBlank() && FirebaseAuthHelper.isUserSignedIn()
            }
    }


    //call this in any module to log user out
    override fun logout() {
        coroutineScope.launch {
            // The FCM token is read from the session before cleanup wipes the session data.
            val fcmToken = sessionManager.getUserSession().fcmToken
            Timber.d("FCM Token is")
            val logoutApiResult = safeApiRequest.apiRequest(
                apiEventName = APIEventName.LOGOUT
            ) {
                authService.logout(fcmToken)
            }

            //cleaning datastore and signing out of Firebase irrespective of whether api call is successful
            cleanDatastoreAndSignOut()

            // The result is only logged, because cleanup has already run whether the call
            // succeeded or not.
            when (logoutApiResult) {
                is Result.Error -> {
                    Timber.e(logoutApiResult.exception)
                }

                Result.Loading -> {
                    //Ignore loading for now
                }

                is Result.Success -> {
                    Timber.d("Logout success")
                }
            }
        }
    }


    override fun logout(userToken: String, fcmToken: String) {
        coroutineScope.launch {
            val logoutApiResult = safeApiRequest.apiRequest(
                apiEventName = APIEventName.LOGOUT
            ) {
                // Uses the token passed in rather than the session, prefixed by hand, so "abc" is
                // sent as "Bearer abc".
                authService.logout("Bearer $userToken", fcmToken)
            }
            Timber.d(logoutApiResult.toString())
            // Cleanup runs whatever the result was, and only after the result has been logged.
            cleanDatastoreAndSignOut()
        }
    }

    override fun logoutAll() {
        coroutineScope.launch {
            val logoutApiResult = safeApiRequest.apiRequest(
                apiEventName = APIEventName.LOGOUT
            ) {
                // The FCM token is read inside the request block, before cleanup clears the
                // session, and "all" is passed as the second argument.
                authService.logoutAll(sessionManager.getUserSession().fcmToken, "all")
            }

            when (logoutApiResult) {
                is Result.Error -> {
                    Timber.e(logoutApiResult.exception)
                }

                Result.Loading -> {
                    //Ignore loading for now
                }

                is Result.Success -> {

                }
            }
            // Unlike the no-argument logout, cleanup here comes after the result is inspected, yet
            // it still runs for every result.
            cleanDatastoreAndSignOut()
        }
    }

    /**
     * All three steps share one try, so if clearPreferences throws, the session manager is not
     * cleared and Firebase is not signed out; the error is logged and not rethrown.
     */
    private suspend fun cleanDatastoreAndSignOut() {
        try {
            dataStoreRepository.clearPreferences()
            sessionManager.clearDatastore()

            FirebaseAuthHelper.signOut()
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun clearDataStoreAndFirebaseSignOut() {

    }
}
