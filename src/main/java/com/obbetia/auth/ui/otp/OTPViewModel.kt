/*
 * Runs an OTP verification screen. It keeps the screen state, turns user events into verify or
 * resend calls on the auth repository, and sends one-off effects for navigation, toasts and SMS
 * detection. The screen should call populateSharedValues first, because verifyOtp, requestOtp and
 * the back handling all branch on the otpRequestType held in state. Each repository call returns a
 * flow of Result values collected in viewModelScope: Loading sets the loading flag, errors go
 * through showErrorMessage, and success either signs into Firebase and saves the session or
 * records the verified contact. A countdown timer started at creation feeds timerRunning and
 * timerValue, and it restarts after each successful resend.
 */
package com.obbetia.auth.ui.otp

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.auth.utils.CountryCodeUtils
import com.obbetia.auth.utils.ErrorCodes
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.CountdownTimer
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.isValidPhoneNumber
import com.obbetia.common.utils.maskPhoneNumber
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.defaultCommonCustomParam
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.auth.FirebaseAuthHelper
import com.obbetia.networkutils.Result
import com.obbetia.repos.authrepo.AuthRepo
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenResponse
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt injects the application, repository, session manager and config manager. State, events and
 * effects come from OTPContract through BaseViewModel.
 */
@HiltViewModel
class OTPViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val authRepo: AuthRepo,
    private val sessionManager: SessionManager,
    private val atherConfigManager: AtherConfigManager,
) : BaseViewModel<OTPContract.State, OTPContract.Event, OTPContract.Effect>(app) {

    /**
     * Built on first use, which happens in the init block, and given viewModelScope as its scope.
     */
    private val timer by lazy {
        CountdownTimer(
            viewModelScope,
        )
    }

    /**
     * Logs the screen load and loads the country list and country fields in a coroutine. It then
     * subscribes to the timer flows before starting the timer, so state collection is already set
     * up when the countdown begins.
     */
    init {
        logAnalyticEvent("verify_otp_screen_load")
        viewModelScope.launch {
            val countryCodesList = atherConfigManager.getCountryCodesList()
            // A non-blank country from the saved session wins. ifBlank turns a blank value into
            // null, so the elvis falls back to CountryCodeUtils, e.g. session isoCode "" gives
            // CountryCodeUtils.selectedCountryCode.isoCode.
            setState {
                copy(
                    isoCode =
                        (
                            sessionManager.userSession.selectedCountryCodeItem.isoCode.ifBlank { null }
                                ?: CountryCodeUtils.selectedCountryCode.isoCode
                        ),
                    countryCode = (
                        sessionManager.userSession.selectedCountryCodeItem.countryCode.ifBlank { null }
                            ?: CountryCodeUtils.selectedCountryCode.countryCode
                    ),
                    countryCodeList = countryCodesList,
                )
            }
        }
        getTimerUpdates()
        startTimer()
    }

    private fun startTimer() {
        timer.start()
    }

    /**
     * Used after a new OTP has been issued, so the countdown starts again from the beginning.
     */
    private fun resetTimer() {
        timer.reset()
        startTimer()
    }

    /**
     * Starts with India defaults and LOGIN_OTP_VIA_NUMBER. These hold until the init coroutine and
     * populateSharedValues replace them.
     */
    override fun setInitialState(): OTPContract.State =
        OTPContract.State(
            otpRequesterValue = "",
            otpRequestType = OtpRequesterType.LOGIN_OTP_VIA_NUMBER,
            loading = false,
            otp = "",
            timerValue = "",
            timerRunning = false,
            validOtp = false,
            errorMessage = "",
            isNumberEditable = false,
            isOtpDetectable = false,
            isoCode = "IN",
            countryCode = "+91",
            countryCodeList = emptyList(),
            displayRequesterName = "",
            isError = false,
        )

    override fun handleEvents(event: OTPContract.Event) {
        when (event) {
            is OTPContract.Event.OnOTPValueChange -> {
                onOtpValueChange(event.otp)
            }

            // No action is needed here, because onOtpValueChange already starts verification once
            // five digits are entered.
            OTPContract.Event.Button.ContinueClicked -> {}
            OTPContract.Event.Button.ResendOTPClicked -> {
                // Resends with the type stored by populateSharedValues, and clears the entered OTP
                // and any error first.
                requestOtp(viewState.value.otpRequestType)
                logAnalyticEvent("resend_otp", EventType.CLICKED)
            }

            OTPContract.Event.Button.OnBackClicked,
            OTPContract.Event.OnEditIconClick,
            -> {
                // Back and edit share one path; only the analytics event name differs.
                if (event == OTPContract.Event.OnEditIconClick) {
                    logAnalyticEvent("otp_screen_edit", EventType.CLICKED)
                } else {
                    logAnalyticEvent("verify_otp_screen_closed")
                }
                // Every number type and LOGIN_OTP_VIA_EMAIL emit Back. For SIGNUP_OTP_VIA_EMAIL
                // this view model emits no effect.
                when (viewState.value.otpRequestType) {
                    OtpRequesterType.LOGIN_OTP_VIA_NUMBER,
                    OtpRequesterType.OTP_VIA_NUMBER_AND_TOKEN,
                    OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN,
                    -> {
                        setEffect { OTPContract.Effect.Navigation.Back }
                    }

                    OtpRequesterType.LOGIN_OTP_VIA_EMAIL -> {
                        setEffect { OTPContract.Effect.Navigation.Back }
                    }

                    OtpRequesterType.SIGNUP_OTP_VIA_EMAIL -> {
                    }
                }
            }
        }
    }

    private fun getTimerUpdates() {
        // combine emits only after both timer flows have given a value, and then on every change
        // to either one, pairing the latest running flag with the latest formatted time.
        combine(timer.isRunning, timer.formattedTimeLeft) { isRunning, formattedTimeLeft ->
            setState {
                copy(timerRunning = isRunning, timerValue = formattedTimeLeft)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * validOtp is true only at exactly five characters: "1234" gives false, "12345" gives true,
     * "123456" gives false.
     */
    private fun onOtpValueChange(otp: String) {
        setState {
            copy(
                otp = otp,
                validOtp = otp.length == 5,
            )
        }
        validateOtp(otp)
    }

    private fun validateOtp(otp: String) {
        // The loading check stops a second verification while a request is in flight. Any other
        // input, including a shorter code after an inline error, clears errorMessage.
        if (otp.length == 5 && !viewState.value.loading) {
            verifyOtp()
        } else {
            setState {
                copy(errorMessage = "")
            }
        }
    }

    /**
     * Stores the requester and type, then decides per type whether SMS detection starts, whether
     * the contact is editable and how it is shown. It reads countryCode from state at call time,
     * so it shows whatever country is in state at that moment.
     */
    fun populateSharedValues(
        requesterValue: String,
        requesterType: OtpRequesterType,
    ) {
        var isOtpDetectable = false
        var isContactNoEditable = false
        var maskedOtpRequesterValue = ""

        when (requesterType) {
            OtpRequesterType.LOGIN_OTP_VIA_NUMBER,
            OtpRequesterType.OTP_VIA_NUMBER_AND_TOKEN,
            -> {
                startDetectOtp()
                isOtpDetectable = true
                isContactNoEditable = true
                // Example: countryCode "+91" and requesterValue "5550001111" display as "+91
                // 5550001111".
                maskedOtpRequesterValue = "${viewState.value.countryCode} $requesterValue"
            }

            OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN -> {
                startDetectOtp()
                isOtpDetectable = true
                isContactNoEditable = false
                // The number is passed through maskPhoneNumber before display, and it is also
                // marked as not editable.
                maskedOtpRequesterValue = "${viewState.value.countryCode} ${requesterValue.maskPhoneNumber()}"
            }

            // Email login is marked detectable but does not send DetectOtp; only the three number
            // types do that.
            OtpRequesterType.LOGIN_OTP_VIA_EMAIL -> {
                isOtpDetectable = true
                isContactNoEditable = true
                maskedOtpRequesterValue = requesterValue
            }

            // isOtpDetectable stays false here, so sign-up by email has neither detection nor
            // editing.
            OtpRequesterType.SIGNUP_OTP_VIA_EMAIL -> {
                isContactNoEditable = false
                maskedOtpRequesterValue = requesterValue
            }
        }
        setState {
            copy(
                otpRequesterValue = requesterValue,
                otpRequestType = requesterType,
                isOtpDetectable = isOtpDetectable,
                displayRequesterName = maskedOtpRequesterValue,
                isNumberEditable = isContactNoEditable,
            )
        }
    }

    private fun verifyOtp() {
        // Chooses the endpoint by type. Both login types share one call, both token types share
        // another, and sign-up has its own.
        when (viewState.value.otpRequestType) {
            OtpRequesterType.LOGIN_OTP_VIA_NUMBER,
            OtpRequesterType.LOGIN_OTP_VIA_EMAIL,
            -> {
                verifyLoginOtp()
            }

            OtpRequesterType.OTP_VIA_NUMBER_AND_TOKEN,
            OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN,
            -> {
                verifyOtpViaNumberAndToken()
            }

            OtpRequesterType.SIGNUP_OTP_VIA_EMAIL -> {
                verifySignupOtp()
            }
        }
    }

    private fun verifyLoginOtp() {
        // Only one of email or mobile is filled, depending on the type; the other is sent as "".
        // Any isoCode other than "NP" is sent as CountryCode.IN.
        authRepo.verifyLoginOtp(
            email = if (viewState.value.otpRequestType == OtpRequesterType.LOGIN_OTP_VIA_EMAIL) {
                viewState.value.otpRequesterValue ?: ""
            } else {
                ""
            },
            mobile = if (viewState.value.otpRequestType == OtpRequesterType.LOGIN_OTP_VIA_NUMBER) {
                viewState.value.otpRequesterValue ?: ""
            } else {
                ""
            },
            otp = viewState.value.otp,
            countryCode = if (viewState.value.isoCode == "NP") CountryCode.NP else CountryCode.IN,
        ).onEach { result ->
            when (result) {
                is Result.CustomError -> {
                    val errorResponse = result.errorResponse as CustomError
                    // These error codes are shown inline under the OTP field
                    when (errorResponse.responseErrorCode) {
                        // Expired and incorrect codes go inline under the field through
                        // isCustomError. Other custom errors show as a toast and log login_fail.
                        ErrorCodes.EXPIRED_OTP,
                        ErrorCodes.INCORRECT_OTP,
                        -> showErrorMessage(errorResponse.errorMessage, isCustomError = true)

                        else -> {
                            showErrorMessage(errorResponse.errorMessage)
                            logAnalyticEvent("login_fail")
                        }
                    }
                }

                is Result.GenericError -> {
                    showErrorMessage(result.errorMessage)
                    logAnalyticEvent("login_fail")
                }

                Result.Loading -> {
                    // While loading is true, validateOtp will not start another verification, and
                    // showErrorMessage logs incorrect_otp.
                    setState { copy(loading = true) }
                }

                is Result.Success -> {
                    // loading is not cleared here. loginUser clears it only when Firebase sign-in
                    // fails; otherwise the screen navigates away.
                    loginUser(result, false)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun verifySignupOtp() {
        // Same flow as the login verification, but failures log signup_fail and success passes
        // isSignUpUser = true, which is stored in the session.
        authRepo.verifySignupOtp(
            email = viewState.value.otpRequesterValue,
            otp = viewState.value.otp,
        ).onEach { result ->
            when (result) {
                is Result.CustomError -> {
                    val errorResponse = result.errorResponse as CustomError
                    // These error codes are shown inline under the OTP field
                    when (errorResponse.responseErrorCode) {
                        ErrorCodes.EXPIRED_OTP,
                        ErrorCodes.INCORRECT_OTP,
                        -> showErrorMessage(errorResponse.errorMessage, isCustomError = true)

                        else -> {
                            showErrorMessage(errorResponse.errorMessage)
                            logAnalyticEvent("signup_fail")
                        }
                    }
                }

                is Result.GenericError -> {
                    showErrorMessage(result.errorMessage)
                    logAnalyticEvent("signup_fail")
                }

                Result.Loading -> {
                    setState { copy(loading = true) }
                }

                is Result.Success -> {
                    loginUser(result, true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun verifyOtpViaNumberAndToken() {
        // Verifies a number tied to the current session token. On success the contact is recorded
        // instead of a new login.
        authRepo.verifyOtpWithToken(
            mobile = viewState.value.otpRequesterValue,
            otp = viewState.value.otp,
        ).onEach { result ->
            when (result) {
                is Result.CustomError -> {
                    // These error codes are shown inline under the OTP field
                    when ((result.errorResponse as CustomError).responseErrorCode) {
                        // Expired and incorrect codes go inline; other custom errors show as a
                        // toast without a separate event from this branch.
                        ErrorCodes.EXPIRED_OTP,
                        ErrorCodes.INCORRECT_OTP,
                        -> {
                            showErrorMessage(
                                (result.errorResponse as CustomError).errorMessage,
                                isCustomError = true,
                            )
                        }

                        else -> {
                            showErrorMessage(
                                (result.errorResponse as CustomError).errorMessage,
                            )
                        }
                    }
                }

                is Result.GenericError -> {
                    showErrorMessage(result.errorMessage)
                    logAnalyticEvent("otp_verify_fail")
                }

                Result.Loading -> {
                    setState { copy(loading = true) }
                }

                is Result.Success -> {
                    // Runs before loading is cleared, so the Home navigation effect is sent while
                    // loading is still true.
                    updateVerifiedContact(result.data)
                    setState { copy(loading = false) }
                    logAnalyticEvent("otp_verify_success")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Writes the number to the session and marks it verified only when contact_no, as a string,
     * passes isValidPhoneNumber. Navigation to Home happens in both cases.
     */
    private suspend fun updateVerifiedContact(data: VerifyOTPWithTokenResponse) {
        if (data.contact_no.toString().isValidPhoneNumber()) {
            // The session write runs on the project's default dispatcher and suspends this
            // collector until it finishes.
            withContext(Dispatchers.default) {
                sessionManager.updateUserSession {
                    copy(
                        contactNo = data.contact_no.toString(),
                        isContactVerified = true,
                    )
                }
            }
        }
        setEffect {
            OTPContract.Effect.Navigation.HomeScreen
        }
    }

    private fun requestOtp(otpRequesterType: OtpRequesterType) {
        // Clears the previous code and inline error so the field is empty for the new OTP.
        setState {
            copy(
                otp = "",
                errorMessage = "",
            )
        }

        // Uses the same type grouping as verifyOtp, so each flow resends through the matching
        // generate endpoint.
        when (otpRequesterType) {
            OtpRequesterType.LOGIN_OTP_VIA_NUMBER,
            OtpRequesterType.LOGIN_OTP_VIA_EMAIL,
            -> {
                generateLoginOtp(
                    otpRequesterValue = viewState.value.otpRequesterValue,
                    otpRequestType = otpRequesterType,
                )
            }

            OtpRequesterType.OTP_VIA_NUMBER_AND_TOKEN,
            OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN,
            -> {
                generateUpdateOtp(otpRequesterValue = viewState.value.otpRequesterValue)
            }

            OtpRequesterType.SIGNUP_OTP_VIA_EMAIL -> {
                generateSignupOtp(otpRequesterValue = viewState.value.otpRequesterValue)
            }
        }
    }

    private fun generateLoginOtp(
        otpRequesterValue: String?,
        otpRequestType: OtpRequesterType,
    ) {
        // Uses the same email/mobile split and NP-or-IN country rule as verifyLoginOtp.
        authRepo.generateLoginOtp(
            email = if (otpRequestType == OtpRequesterType.LOGIN_OTP_VIA_EMAIL) otpRequesterValue ?: "" else "",
            mobile = if (otpRequestType == OtpRequesterType.LOGIN_OTP_VIA_NUMBER) otpRequesterValue ?: "" else "",
            countryCode = if (viewState.value.isoCode == "NP") CountryCode.NP else CountryCode.IN,
        ).onEach { result ->
            when (result) {
                is Result.Error -> {
                    showErrorMessage(result.errorMessage)
                }

                // Loading is ignored, so a resend never sets the loading flag and does not block
                // verification.
                Result.Loading -> {}
                is Result.Success<*> -> {
                    // Only a successful resend restarts the countdown; an error leaves the timer
                    // as it was.
                    resetTimer()
                    setState { copy(loading = false) }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun generateSignupOtp(otpRequesterValue: String) {
        // Sends the sign-up OTP again to the stored email; success restarts the timer the same way
        // as the login resend.
        authRepo.generateSignupOtp(otpRequesterValue).onEach { result ->
            when (result) {
                is Result.Error -> {
                    showErrorMessage(result.errorMessage)
                }

                Result.Loading -> {}
                is Result.Success<*> -> {
                    resetTimer()
                    setState { copy(loading = false) }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun generateUpdateOtp(otpRequesterValue: String) {
        // Sends the token-based OTP again to the stored number, for both token types.
        authRepo.generateOtpWithToken(otpRequesterValue).onEach { result ->
            when (result) {
                is Result.Error -> {
                    showErrorMessage(result.errorMessage)
                }

                Result.Loading -> {}
                is Result.Success<*> -> {
                    resetTimer()
                    setState { copy(loading = false) }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Either puts the message inline in state or sends it as a toast, and always clears loading.
     */
    private fun showErrorMessage(
        errorMessage: String,
        isCustomError: Boolean = false,
    ) {
        // This runs before loading is cleared on the next step, so incorrect_otp is logged only
        // when a verification was in flight.
        if (viewState.value.loading) {
            logAnalyticEvent("incorrect_otp")
        }

        setState { copy(loading = false) }

        // Inline errors also log otp_verify_fail. For the login flows this follows the
        // incorrect_otp event logged above.
        if (isCustomError) {
            setState {
                copy(
                    errorMessage = errorMessage,
                )
            }
            logAnalyticEvent("otp_verify_fail")
        } else {
            setEffect { OTPContract.Effect.ShowToast(errorMessage) }
        }
    }

    private fun startDetectOtp() {
        // Tells the screen to start listening for an incoming OTP; only the number-based types
        // send it.
        setEffect { OTPContract.Effect.DetectOtp }
    }

    private suspend fun loginUser(
        result: Result.Success<VerifyOTPResponse>,
        isSignUpUser: Boolean,
    ) {
        // A blank firebaseToken counts as failure without calling Firebase. Otherwise the result
        // of the suspend signInWithCustomToken decides.
        val authSuccessful =
            if (result.data.firebaseToken.isBlank()) {
                logAnalyticEvent("User DB URL not found")
                false
            } else {
                FirebaseAuthHelper.signInWithCustomToken(result.data.firebaseToken)
            }
        // On failure the user stays on this screen with loading cleared and a toast. On success
        // the session is saved, and that step chooses where to navigate.
        if (!authSuccessful) {
            setState { copy(loading = false) }
            setEffect {
                OTPContract.Effect.ShowToast("Sign In Failed")
            }
        } else {
            saveSessionUserDetails(result.data, isSignUpUser)
            logAnalyticEvent("otp_verify_success")
        }
    }

    /**
     * Saves the verified user into the session on the default dispatcher, then navigates Home, or
     * logs out and navigates to Logout if saving threw.
     */
    private suspend fun saveSessionUserDetails(
        response: VerifyOTPResponse,
        isSignUpUser: Boolean,
    ) {
        withContext(Dispatchers.default) {
            // indexOfFirst returns -1 when no entry matches. For example, with list [IN, NP], an
            // NP user gives 1, and a list without NP gives -1.
            val selectedCountryCodeIndex =
                if (response.user.countryCode == CountryCode.NP) {
                    viewState.value.countryCodeList.indexOfFirst { it.isoCode == "NP".uppercase(Locale.ROOT) }
                } else {
                    viewState.value.countryCodeList.indexOfFirst { it.isoCode == "IN" }
                }

            // Any exception thrown while building or writing the session is caught here, including
            // a null databaseUrl failing at !!.
            try {
                sessionManager.updateUserSession {
                    copy(
                        userId = response.user.id.toString(),
                        userToken = response.token,
                        firebaseToken = response.firebaseToken,
                        userDbUrl = response.userDatabase.databaseUrl!!,
                        firstName = response.user.firstName ?: "",
                        lastName = response.user.lastName ?: "",
                        isContactVerified = response.user.isContactNoVerified,
                        isEmailVerified = response.user.isEmailVerified,
                        contactNo = response.user.contactNo ?: "",
                        email = response.user.email ?: "",
                        selectedCountryCodeItem =
                            viewState.value.countryCodeList.getOrNull(selectedCountryCodeIndex)
                                ?: sessionManager.userSession.selectedCountryCodeItem.takeIf { it.isoCode.isNotBlank() }
                                ?: CountryCodeUtils.selectedCountryCode,
                        isSignUpUser = isSignUpUser,
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Logs out through the repository and raises isError, which the check below reads
                // to choose the Logout path.
                authRepo.logout()
                setState { copy(isError = true) }
            }

            // isError is read from state after the try block, so a caught exception sends the user
            // to Logout with a fail event for the matching flow.
            if (viewState.value.isError) {
                setEffect { OTPContract.Effect.Navigation.Logout }
                if (isSignUpUser) {
                    logAnalyticEvent("signup_fail")
                } else {
                    logAnalyticEvent("login_fail")
                }
            } else {
                // Success navigates Home and logs signup_success or login_success with the user id
                // added to the common analytics parameters.
                setEffect { OTPContract.Effect.Navigation.HomeScreen }
                if (isSignUpUser) {
                    logAnalyticEvent(
                        "signup_success",
                        commonCustomParam =
                            defaultCommonCustomParam.copy(
                                userId = response.user.id.toString(),
                            ),
                    )
                } else {
                    logAnalyticEvent(
                        "login_success",
                        commonCustomParam =
                            defaultCommonCustomParam.copy(
                                userId = response.user.id.toString(),
                            ),
                    )
                }
            }
        }
    }
}
