/*
 * Drives a phone-number login screen by turning UI events into state updates, one-off effects and
 * analytics events. On creation it fills the state with config values and the country saved in
 * CountryCodeUtils. Digit input is filtered and checked, and the Continue button stays enabled
 * only while the number is valid and the network monitor reports online. Continue asks AuthRepo
 * for a login OTP and maps each result to loading, error, bottom sheet or navigation changes.
 * Bottom sheets share one showBottomSheet flag, and bottomSheetContent selects which sheet is
 * shown.
 */
package com.obbetia.auth.ui.login.number

import android.app.Application
import android.view.HapticFeedbackConstants
import androidx.lifecycle.viewModelScope
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.utils.CountryCodeUtils
import com.obbetia.auth.utils.ErrorCodes
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.TermsConditionsUrl
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.isValidPhoneNumber
import com.obbetia.common.utils.stringIsDigitsOnly
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.repos.authrepo.AuthRepo
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.errorModel.CustomError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class NumberLoginViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val authRepo: AuthRepo,
    private val networkMonitor: NetworkMonitor,
    private val atherConfigManager: AtherConfigManager
) :
    BaseViewModel<NumberLoginContract.State, NumberLoginContract.Event, NumberLoginContract.Effect>(
        app
    ) {

    /**
     * Starting state before the init coroutine fills in config values. The country fields hold the
     * same defaults that init falls back to, and enableContinue stays false until a valid number
     * arrives while online.
     */
    override fun setInitialState(): NumberLoginContract.State =
        NumberLoginContract.State(
            number = "",
            displayCountryName = "Ind",
            showBottomSheet = false,
            validNumber = false,
            loading = false,
            enableContinue = false,
            bottomSheetContent = BottomSheetType.NOT_FOUND,
            errorMessage = "",
            supportNumber = "",
            isoCode = "IN",
            userAgreementUrl = "",
            privacyPolicyUrl = "",
            countryCodeList = listOf(),
            countryCode = "+91"
        )

    init {
        logAnalyticEvent("login_screen_load")
        // Config reads run in viewModelScope, so the URLs, country list and support number appear
        // in state only after setInitialState has already been shown.
        viewModelScope.launch {
            // Fall back to a default support number when the config value is blank
            val appLoginSupportNumber = atherConfigManager.appLoginSupportNumber.takeIf { it.isNotBlank() }
                ?: "01000000000"
            // Both policy URLs come from a single TermsConditionsUrl object read from config.
            val policyUrl: TermsConditionsUrl = atherConfigManager.termsConditionUrl
            val countryCodes = atherConfigManager.countryCodesList
            setState {
                copy(
                    userAgreementUrl = policyUrl.userAgreementUrl,
                    privacyPolicyUrl = policyUrl.privacyPolicyUrl,
                    countryCodeList = countryCodes,
                    countryCode = CountryCodeUtils.selectedCountryCode.countryCode.takeIf { it.isNotBlank() }
                        ?: "+91",
                    isoCode = CountryCodeUtils.selectedCountryCode.isoCode.takeIf { it.isNotBlank() }
                        ?: "IN",
                    displayCountryName = CountryCodeUtils.selectedCountryCode.displayName.takeIf { it.isNotBlank() }
                        ?: "Ind",
                    supportNumber = appLoginSupportNumber
                )
            }
        }
    }

    override fun handleEvents(event: NumberLoginContract.Event) {
        when (event) {
            is NumberLoginContract.Event.TextField.OnNumberChange -> onNumberEntered(event.number)
            NumberLoginContract.Event.Button.ContinueClicked -> {
                // The OTP request starts before the click is logged. The request itself runs
                // asynchronously in viewModelScope.
                generateLoginOtpViaNumber()
                logAnalyticEvent(
                    eventName = "phone_no_continue",
                    eventType = EventType.CLICKED,
                    customParam = hashMapOf("continue_CTA_clicked" to "phone_num_submit")
                )
            }


            NumberLoginContract.Event.Button.CreateAnAccountClicked -> {
                setEffect {
                    // The number typed so far is handed to the signup screen so it can be
                    // prefilled there.
                    NumberLoginContract.Effect.Navigation.SignupScreen(
                        viewState.value.number
                    )
                }
                logAnalyticEvent(
                    eventName = "login_no_phone_signup",
                    eventType = EventType.CLICKED
                )
                logAnalyticEvent(
                    eventName = "sign_up_screen_load"
                )
            }

            NumberLoginContract.Event.TextField.CountryCodeClicked -> {
                // The country picker reuses the shared bottom sheet and only switches its content
                // to the country list.
                setState {
                    copy(
                        showBottomSheet = true,
                        bottomSheetContent = BottomSheetType.COUNTRY_CODE_LIST
                    )
                }
                logAnalyticEvent("pnbl_login_country_code_dropdown_click")
            }

            is NumberLoginContract.Event.Button.CountryCodeItemClicked -> updateSelectedCountryCode(
                event.item
            )

            NumberLoginContract.Event.Button.OnBackClicked -> {
                setEffect {
                    NumberLoginContract.Effect.Navigation.Back
                }
                logAnalyticEvent(
                    eventName = "back_button",
                    eventType = EventType.CLICKED
                )
            }

            NumberLoginContract.Event.NeedHelp.NeedHelpClicked -> {
                setState {
                    copy(
                        showBottomSheet = true,
                        bottomSheetContent = BottomSheetType.NEED_HELP
                    )
                }
                logAnalyticEvent("pnbl_login_screen_need_help")
            }

            is NumberLoginContract.Event.Button.LoginWithEmailClicked -> {
                // Both entry points navigate the same way. fromNoNumberLinkedPopup only chooses
                // which analytics event is logged.
                setEffect { NumberLoginContract.Effect.Navigation.EmailLoginScreen }
                when {
                    event.fromNoNumberLinkedPopup -> logAnalyticEvent("no_phone_popup_login_with_email_click")
                    else -> logAnalyticEvent(
                        eventName = "login_with_email",
                        eventType = EventType.CLICKED
                    )
                }
            }

            NumberLoginContract.Event.NeedHelp.OnCallUsClicked -> {
                logAnalyticEvent("pnbl_trouble_login_call_click")
                setEffect { NumberLoginContract.Effect.Navigation.CallUsClicked }
            }

            NumberLoginContract.Event.NeedHelp.OnEmailUsClicked -> {
                logAnalyticEvent("pnbl_trouble_login_email_click")
                setEffect { NumberLoginContract.Effect.Navigation.EmailUsClicked }
            }

            NumberLoginContract.Event.OnBottomSheetDismissed -> {
                // Hiding the sheet does not change bottomSheetContent, so the switch below still
                // sees the sheet that was open. For example, closing the help sheet still logs its
                // cross-click event.
                setState { copy(showBottomSheet = false) }

                when (viewState.value.bottomSheetContent) {
                    BottomSheetType.NOT_FOUND -> logAnalyticEvent("login_no_phone_closed")
                    BottomSheetType.NEED_HELP -> logAnalyticEvent("pnbl_trouble_login_cross_click")
                    // Closing the country picker logs nothing here because a selection is logged
                    // in updateSelectedCountryCode.
                    BottomSheetType.COUNTRY_CODE_LIST -> Unit
                }
            }
        }
    }

    private fun onNumberEntered(number: String) {
        when {
            // Input that fails the check is dropped and the previous number stays in state. For
            // example, an eleventh digit or a letter never reaches the state.
            isValidEntry(number) -> updateNumber(number)
        }
    }

    private fun isValidEntry(number: String): Boolean {
        // This only limits the length to 10 and the characters to digits. Whether the number is a
        // complete, valid phone number is decided separately by isValidPhoneNumber in
        // updateNumber.
        return number.length <= 10 && number.stringIsDigitsOnly()
    }

    private fun updateNumber(number: String = viewState.value.number) {
        setState {
            copy(
                number = number,
                validNumber = number.isValidPhoneNumber(),
                errorMessage = ""
            )
        }
        updateContinueState()
    }

    private fun updateContinueState() {
        // Each call starts a collector on viewModelScope. On every connectivity emission it reads
        // validNumber from the current state, so Continue is enabled only when the number is valid
        // and the device is online.
        networkMonitor.isOnline()
            .onEach { isOnline ->
                setState {
                    copy(enableContinue = validNumber && isOnline)
                }
            }.launchIn(viewModelScope)
    }

    private fun updateSelectedCountryCode(item: Int) {
        // item is an index into countryCodeList. An index outside the list makes List.get throw
        // IndexOutOfBoundsException.
        val newSelectedCountryCodeItem = viewState.value.countryCodeList[item]
        setState {
            copy(
                displayCountryName = newSelectedCountryCodeItem.displayName,
                countryCode = newSelectedCountryCodeItem.countryCode,
                showBottomSheet = false,
                isoCode = newSelectedCountryCodeItem.isoCode
            )
        }
        // The chosen item is also handed to CountryCodeUtils, whose selectedCountryCode is what
        // init reads when the screen is created.
        CountryCodeUtils.updateCountryCodeItems {
            newSelectedCountryCodeItem
        }
        logAnalyticEvent(
            "pnbl_login_country_code_selected",
            customParam = hashMapOf("country_code" to newSelectedCountryCodeItem.countryCode)
        )
    }

    private fun generateLoginOtpViaNumber() {
        authRepo
            .generateLoginOtp(
                email = "",
                mobile = viewState.value.number,
                countryCode = if (viewState.value.isoCode == "NP") CountryCode.NP else CountryCode.IN
            )
            .onEach { result ->
                when (result) {
                    Result.Loading -> setState { copy(loading = true) }
                    is Result.CustomError -> {
                        // The loading flag is cleared first, then the branches below decide
                        // between a sheet, navigation, an inline error or a toast.
                        val errorException = result.errorResponse as CustomError
                        setState {
                            copy(loading = false)
                        }
                        with(errorException.responseErrorCode) {
                            when (this) {
                                // The reused bottom sheet is switched to the not-found content,
                                // which offers signup or email login.
                                ErrorCodes.NO_ACCOUNT_FOUND -> {
                                    setState {
                                        copy(
                                            showBottomSheet = true,
                                            bottomSheetContent = BottomSheetType.NOT_FOUND
                                        )
                                    }
                                    logAnalyticEvent("login_no_phone_popup_load")
                                }

                                ErrorCodes.MULTIPLE_ACCOUNTS_FOUND -> {
                                    // State is captured before setEffect so the effect carries the
                                    // values at this moment. The label joins code and number with
                                    // a space, for example "+91 9876543210".
                                    val currentState = viewState.value
                                    setEffect {
                                        NumberLoginContract.Effect.Navigation.MultipleEmailFoundScreen(
                                            currentState.countryCode + " " + currentState.number
                                        )
                                    }
                                }

                                // Only this code shows the message inline under the field. All
                                // other errors go through the toast path.
                                ErrorCodes.PHONE_VALIDATION_FAILED -> showErrorMessage(
                                    errorMessage = errorException.errorMessage,
                                    isCustomError = true
                                )

                                else -> showErrorMessage(errorException.errorMessage)
                            }
                        }
                        // Every custom-error branch ends with a reject haptic, including the
                        // not-found sheet and the multiple-accounts navigation.
                        setEffect { NumberLoginContract.Effect.Vibrate(HapticFeedbackConstants.REJECT) }
                    }
                    is Result.GenericError -> {
                        showErrorMessage(result.errorMessage)
                        setEffect { NumberLoginContract.Effect.Vibrate(HapticFeedbackConstants.REJECT) }
                    }
                    is Result.Success -> {
                        // Only the bare number, without the country code, is passed to the OTP
                        // screen, along with the login-via-number requester type.
                        val currentState = viewState.value
                        setEffect {
                            NumberLoginContract.Effect.Navigation.OTPScreen(
                                currentState.number,
                                OtpRequesterType.LOGIN_OTP_VIA_NUMBER
                            )
                        }
                        // Loading is cleared after the navigation effect is queued, so the spinner
                        // stays up until the OTP screen is requested.
                        setState { copy(loading = false) }
                    }

                }
            }.launchIn(viewModelScope)
    }

    /**
     * isCustomError chooses the display: true writes errorMessage into state for inline display,
     * false sends a one-off toast effect. Loading is cleared in both cases.
     */
    private fun showErrorMessage(errorMessage: String, isCustomError: Boolean = false) {
        setState { copy(loading = false) }
        if (isCustomError) setState {
            copy(errorMessage = errorMessage)
        } else setEffect { NumberLoginContract.Effect.ShowToast(errorMessage) }
    }
}
