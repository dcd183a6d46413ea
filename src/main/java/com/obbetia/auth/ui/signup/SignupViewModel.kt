/*
 * Drives a signup form: it takes UI events, checks and stores name, email and phone input in view
 * state, and emits one-off effects for navigation, toasts and focus. Text events go through
 * handleOnChange, which sends each to a per-field handler that writes through an update helper and
 * then re-derives the Continue button from the four validity flags and network status. Continue
 * sends a snapshot of the state to authRepo.signupUser, and a successful signup leads into an
 * email OTP request whose success opens the OTP screen. Errors appear either inline on the email
 * or number field or as a toast. isLoading is set by Loading results and cleared by errors or by
 * OTP success.
 */
package com.obbetia.auth.ui.signup

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.auth.ui.signup.SignupContract.Effect
import com.obbetia.auth.ui.signup.SignupContract.Event
import com.obbetia.auth.ui.signup.SignupContract.State
import com.obbetia.auth.utils.CountryCodeUtils
import com.obbetia.auth.utils.ErrorCodes
import com.obbetia.auth.utils.SignupScreen
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.isAllLetters
import com.obbetia.common.utils.isValidEmail
import com.obbetia.common.utils.isValidPhoneNumber
import com.obbetia.common.utils.stringIsDigitsOnly
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.repos.authrepo.AuthRepo
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.errorModel.CustomError
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SignupViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val authRepo: AuthRepo,
    private val atherConfigManager: AtherConfigManager,
    private val networkMonitor: NetworkMonitor,
) : BaseViewModel<State, Event, Effect>(app) {
    /**
     * The values are positional, so their order must match State's constructor. The init block
     * replaces the URL and country fields once config has loaded.
     */
    override fun setInitialState() = State(
        "", false, "", "", false, "", "", true, "", "", false, "", false, false,
        "+91", false, "IN", "", "", emptyList(), "Ind"
    )

    init {
        // Until this coroutine finishes, the screen shows the defaults from setInitialState. After
        // that, the country fields come from CountryCodeUtils.selectedCountryCode rather than the
        // hardcoded defaults.
        viewModelScope.launch {
            val termsConditionUrl = atherConfigManager.getTermsConditionUrl()
            val countryCodesList = atherConfigManager.getCountryCodesList()
            setState {
                val displayName = CountryCodeUtils.selectedCountryCode.displayName
                copy(
                    privacyPolicyUrl = termsConditionUrl.privacyPolicyUrl,
                    userAgreementUrl = termsConditionUrl.userAgreementUrl,
                    countryCodeList = countryCodesList,
                    countryCode = CountryCodeUtils.selectedCountryCode.countryCode,
                    isoCode = CountryCodeUtils.selectedCountryCode.isoCode,
                    displayName = displayName
                )
            }
        }
    }

    override fun handleEvents(event: Event) {
        when (event) {
            Event.Button.OnBackClicked -> {
                setEffect { Effect.Navigation.Back }
                logAnalyticEvent(
                    "back_button",
                    EventType.CLICKED,
                    hashMapOf(
                        "continue_CTA_clicked" to "sign_up"
                    )
                )
            }

            Event.Button.OnContinueClicked -> {
                // ClearFocus is emitted before the request starts, and signupUser reads the field
                // values from the state as it is at that moment.
                setEffect { Effect.ClearFocus }
                signupUser()
                logAnalyticEvent("sign_up_continue", EventType.CLICKED)
            }

            is Event.TextField -> {
                handleOnChange(event)
            }

            Event.OnBottomSheetDismissed -> {
                // Only the dropdown flag is reset, so the selected country stays as it was.
                setState {
                    copy(isCountryDropdownOnTop = false)
                }
            }

            // Will come when we click on any item from bottom sheet.
            is Event.Button.CountryCodeItemClicked -> {
                updateSelectedCountryCode(event.item)
            }
        }
    }

    private fun handleOnChange(event: Event.TextField) {
        // Each value is trimmed before validation, so "  Ann " is checked and stored as "Ann".
        when (event) {
            is Event.TextField.OnFirstNameChange -> {
                onFirstNameChanged(event.firstName.trim())
            }

            is Event.TextField.OnLastNameChange -> {
                onLastNameChanged(event.lastName.trim())
            }

            is Event.TextField.OnEmailChange -> {
                onEmailChanged(event.email.trim())
            }

            is Event.TextField.OnNumberChange -> {
                onNumberChanged(event.phone.trim())
            }

            Event.TextField.CountryCodeClicked -> {
                setState {
                    copy(isCountryDropdownOnTop = true)
                }
                logAnalyticEvent("pnbl_signup_country_code_dropdown_click")
            }
        }
        // This runs after every text-field event, including the country-code click, so the button
        // collector is restarted each time.
        this.updateButtonState()
    }

    private fun onFirstNameChanged(firstName: String) {
        // A name that has a non-letter or is over 40 characters is not stored, and the previous
        // firstName stays. validFirstName is recomputed from the stored name, so it always
        // matches it.
        if (firstName.isAllLetters() && firstName.length <= SignupScreen.CHAR_LIMIT) {
            updateFirstName(
                firstName,
                validFirstName = firstName.isNotBlank(),
            )
        } else {
            // Only the validity flag is passed here, so firstName and its error message keep their
            // current values.
            updateFirstName(validFirstName = viewState.value.firstName.isNotBlank())
        }
    }

    /**
     * Each omitted argument defaults to the current state value, so callers change only the fields
     * they pass. The three fields are written together in one setState.
     */
    private fun updateFirstName(
        firstName: String = viewState.value.firstName,
        validFirstName: Boolean = viewState.value.validFirstName,
        errorMessage: String? = viewState.value.firstNameErrorMessage,
    ) {
        setState {
            copy(
                firstName = firstName,
                validFirstName = validFirstName,
                firstNameErrorMessage = errorMessage,
            )
        }
    }

    private fun onLastNameChanged(lastName: String) {
        // This is the same rule as the first name. Over-length or non-letter input keeps the old
        // lastName, and validLastName follows the stored lastName.
        if (lastName.isAllLetters() && lastName.length <= SignupScreen.CHAR_LIMIT) {
            updateLastName(
                lastName,
                validLastName = lastName.isNotBlank(),
            )
        } else {
            updateLastName(validLastName = viewState.value.lastName.isNotBlank())
        }
    }

    /**
     * This works like updateFirstName. Omitted arguments keep the stored lastName, flag and error
     * message.
     */
    private fun updateLastName(
        lastName: String = viewState.value.lastName,
        validLastName: Boolean = viewState.value.validLastName,
        errorMessage: String? = viewState.value.lastNameErrorMessage,
    ) {
        setState {
            copy(
                lastName = lastName,
                validLastName = validLastName,
                lastNameErrorMessage = errorMessage,
            )
        }
    }

    /**
     * Unlike the name handlers, the email is always stored, even when it is invalid. A valid email
     * sets the error message to an empty string, and an invalid one sets the fixed prompt.
     */
    private fun onEmailChanged(email: String) {
        val isValid = email.isValidEmail()
        updateEmail(
            email,
            isValid,
            if (isValid) "" else "Please enter a valid email address",
        )
    }

    private fun updateEmail(
        email: String = viewState.value.email,
        validEmail: Boolean = viewState.value.validEmail,
        errorMessage: String? = viewState.value.emailErrorMessage,
    ) {
        setState {
            copy(
                email = email,
                validEmail = validEmail,
                emailErrorMessage = errorMessage,
            )
        }
    }

    private fun onNumberChanged(number: String) {
        // Input that is not digits-only or is longer than 10 characters is dropped without any
        // state change. For example, an 11-digit string leaves the previous number, flag and error
        // message in place.
        if (number.stringIsDigitsOnly() && number.length <= 10) {
            val isValidPhone = number.isValidPhoneNumber()
            updateNumber(
                number,
                isValidPhone,
                if (isValidPhone) "" else "Please enter a valid phone number",
            )
        }
    }

    /**
     * Omitted arguments keep the current number, validity and error message. Only onNumberChanged
     * calls this helper, and it always passes all three.
     */
    private fun updateNumber(
        number: String = viewState.value.number,
        validNumber: Boolean = viewState.value.validNumber,
        errorMessage: String? = viewState.value.numberErrorMessage,
    ) {
        setState {
            copy(
                number = number,
                validNumber = validNumber,
                numberErrorMessage = errorMessage,
            )
        }
    }

    /**
     * item is an index into countryCodeList, so it must be within the list's bounds. An
     * out-of-range index makes the list lookup throw.
     */
    private fun updateSelectedCountryCode(item: Int) {
        val selectedCountryCode = viewState.value.countryCodeList[item]
        setState {
            val displayName = selectedCountryCode.displayName
            copy(
                countryCode = selectedCountryCode.countryCode,
                isCountryDropdownOnTop = false,
                isoCode = selectedCountryCode.isoCode,
                displayName = displayName,
            )
        }
        // This passes the chosen item to the shared CountryCodeUtils, and the init block takes its
        // starting country from CountryCodeUtils.
        CountryCodeUtils.updateCountryCodeItems { selectedCountryCode }
        logAnalyticEvent(
            "pnbl_signup_country_code_selected",
            customParam = hashMapOf(
                "country_code" to selectedCountryCode.countryCode,
            ),
        )
    }

    /**
     * This holds the single active network-status collector, so that updateButtonState can cancel
     * it before starting a new one.
     */
    private var buttonStateJob: Job? = null

    /**
     * Each call cancels the previous collector on networkMonitor.isOnline() and starts a new one in
     * viewModelScope. The button is enabled only when all four field flags are true and the device
     * is online.
     */
    private fun updateButtonState() {
        buttonStateJob?.cancel()
        buttonStateJob = this.networkMonitor.isOnline().onEach { isInternetAvailable ->
            setState {
                copy(
                    isContinueBtnEnabled = validFirstName
                        && validLastName
                        && validEmail
                        && validNumber
                        && isInternetAvailable,
                )
            }
        }.launchIn(this.viewModelScope)
    }

    private fun signupUser() {
        // The local snapshot shadows the viewState property. The five request fields are all read
        // from this one snapshot.
        val viewState = viewState.value
        // Only "NP" maps to CountryCode.NP. "IN" and any other isoCode map to CountryCode.IN.
        val countryCode = if (this.viewState.value.isoCode == "NP") {
            CountryCode.NP
        } else {
            CountryCode.IN
        }
        authRepo.signupUser(
            viewState.firstName,
            viewState.lastName,
            viewState.email,
            viewState.number,
            countryCode,
        ).onEach { response ->
            when (response) {
                is Result.CustomError -> {
                    // The error body is cast to CustomError so that its responseErrorCode can pick
                    // where the message is shown.
                    val error = response.errorResponse as CustomError
                    when (error.responseErrorCode) {
                        // Email conflicts and email validation failures are shown inline under the
                        // email field instead of in a toast, and loading is cleared.
                        ErrorCodes.EMAIL_ALREADY_REGISTERED, ErrorCodes.EMAIL_VALIDATION_FAILED -> {
                            setState {
                                copy(
                                    isLoading = false,
                                    emailErrorMessage = error.errorMessage,
                                )
                            }
                        }

                        // Phone validation failures go to numberErrorMessage, so the message
                        // appears under the number field.
                        ErrorCodes.PHONE_VALIDATION_FAILED -> {
                            setState {
                                copy(
                                    isLoading = false,
                                    numberErrorMessage = error.errorMessage,
                                )
                            }
                        }

                        else -> {
                            // Any other error code becomes a toast through showErrorMessage, which
                            // also clears loading.
                            showErrorMessage(error.errorMessage)
                        }
                    }
                }

                is Result.GenericError -> {
                    showErrorMessage(response.errorMessage)
                }

                Result.Loading -> {
                    // The Success branch below does not clear isLoading, so the indicator stays on
                    // through the OTP request until that flow ends.
                    setState {
                        copy(
                            isLoading = true,
                        )
                    }
                }

                is Result.Success -> {
                    // The OTP request starts only after signup succeeds, and it reads the email
                    // from state at that moment.
                    generateSignupOtpViaEmail()
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The Loading result keeps isLoading true. An error shows a toast, and success clears loading
     * before navigating.
     */
    private fun generateSignupOtpViaEmail() {
        authRepo.generateSignupOtp(
            viewState.value.email,
        ).onEach { response ->
            when (response) {
                is Result.Error -> {
                    showErrorMessage(response.errorMessage)
                }

                Result.Loading -> {
                    setState { copy(isLoading = true) }
                }

                is Result.Success -> {
                    setState { copy(isLoading = false) }
                    // The state is read after the setState above, and its email is passed to the
                    // OTP screen along with the SIGNUP_OTP_VIA_EMAIL requester type.
                    val state = viewState.value
                    setEffect {
                        Effect.Navigation.OTPScreen(
                            state.email,
                            OtpRequesterType.SIGNUP_OTP_VIA_EMAIL,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loading is always cleared before the toast, so the screen never keeps its spinner while an
     * error is shown.
     */
    private fun showErrorMessage(errorMessage: String) {
        setState {
            copy(isLoading = false)
        }
        setEffect { Effect.ShowToast(errorMessage) }
    }

    /**
     * This prefills the form through the same handlers used for typed input. A value that passes
     * isValidEmail goes to the email field. Anything else must pass the number rule in
     * onNumberChanged, or it is dropped.
     */
    fun populateSharedValues(requesterValue: String) {
        if (requesterValue.isValidEmail()) {
            onEmailChanged(requesterValue)
        } else {
            onNumberChanged(requesterValue)
        }
    }
}
