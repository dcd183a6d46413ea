/*
 * Runs the email login screen: it keeps the form State, reacts to UI Events and sends one-off
 * Effects such as navigation, toasts and vibration. Typing an email records its validity and
 * restarts a network watcher, so Continue is enabled only while the email is valid and the device
 * is online. Continue asks AuthRepo for a login OTP for the entered email. Each result becomes a
 * loading flag, an inline error, a toast, the not-found bottom sheet or navigation to the OTP
 * screen. The support number and policy URLs are read from config once, when the view model is
 * created. The bottom sheet's visibility and content type live in State and are read again on
 * dismissal to pick the analytics event.
 */
package com.obbetia.auth.ui.login.email

import android.app.Application
import android.view.HapticFeedbackConstants
import androidx.lifecycle.viewModelScope
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.ui.login.email.EmailLoginContract.Effect
import com.obbetia.auth.ui.login.email.EmailLoginContract.Event
import com.obbetia.auth.ui.login.email.EmailLoginContract.State
import com.obbetia.auth.utils.ErrorCodes
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.isValidEmail
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.repos.authrepo.AuthRepo
import com.midetia.coronalite.dataModels.errorModel.CustomError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class EmailLoginViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val authRepo: AuthRepo,
    private val atherConfigManager: AtherConfigManager,
    private val networkMonitor: NetworkMonitor

) : BaseViewModel<State, Event, Effect>(app) {
    /**
     * Continue starts disabled and the sheet hidden. NOT_FOUND is only a placeholder while the
     * sheet is hidden. The support number and URLs stay blank until the init coroutine fills them
     * from config.
     */
    override fun setInitialState(): State {
        return State(
            email = "",
            showBottomSheet = false,
            validEmail = false,
            loading = false,
            errorMessage = "",
            enableContinue = false,
            bottomSheetContent = BottomSheetType.NOT_FOUND,
            supportNumber = "",
            privacyPolicyUrl = "",
            userAgreementUrl = "",
        )
    }

    init {
        viewModelScope.launch {
            // A null, empty or whitespace-only configured number falls back to
            // DEFAULT_SUPPORT_NUMBER. For example, "  " fails isNotBlank, so takeIf yields null
            // and the elvis operator supplies the default.
            val appLoginSupportNumber = atherConfigManager.getAppLoginSupportNumber()
                ?.takeIf { it.isNotBlank() }
                ?: DEFAULT_SUPPORT_NUMBER
            val termsConditionUrl = atherConfigManager.getTermsConditionUrl()
            // Only the three config fields are replaced, so any email typed before the config
            // loads is kept.
            setState {
                copy(
                    supportNumber = appLoginSupportNumber,
                    privacyPolicyUrl = termsConditionUrl.privacyPolicyUrl,
                    userAgreementUrl = termsConditionUrl.userAgreementUrl
                )
            }
        }
    }

    override fun handleEvents(event: Event) {
        when (event) {
            // Each click launches a new collection of the OTP request flow in viewModelScope, and
            // the click is logged right away, whatever the result.
            Event.Button.ContinueClicked -> {
                generateLoginOtpViaEmail()
                logAnalyticEvent(
                    "email_continue", EventType.CLICKED,
                    hashMapOf("continue_CTA_clicked" to "email_submit")
                )
            }

            is Event.Button.LoginWithNumberClicked -> {
                setEffect {
                    Effect.Navigation.NumberLoginScreen
                }
                // The same navigation is logged under different event names depending on whether
                // the click came from the no-email-linked popup.
                if (event.fromNoEmailLinkedPopup) {
                    logAnalyticEvent("no_email_popup_login_with_phone_click")
                } else {
                    logAnalyticEvent("login_with_phone_no", EventType.CLICKED)
                }

            }

            Event.Button.OnBackClicked -> {
                setEffect {
                    Effect.Navigation.Back
                }
                logAnalyticEvent("back_button", EventType.CLICKED)
            }

            Event.OnBottomSheetDismissed -> {
                setState {
                    copy(
                        showBottomSheet = false,
                    )
                }
                // Dismissal changes only showBottomSheet, so bottomSheetContent still names the
                // sheet that was open, and that picks the close event to log.
                when (viewState.value.bottomSheetContent) {
                    BottomSheetType.NOT_FOUND -> {
                        logAnalyticEvent("login_no_email_closed")
                    }
                    BottomSheetType.NEED_HELP -> {
                        logAnalyticEvent("pnbl_trouble_login_cross_click")
                    }
                    BottomSheetType.COUNTRY_CODE_LIST -> {
                        //no-op , no analytics
                    }
                }
            }

            is Event.OnEmailChange -> {
                onEmailEntered(event.email)
            }

            Event.Button.CreateAnAccountClicked -> {
                setEffect {
                    // The email typed so far is passed on, so the signup screen can receive it.
                    Effect.Navigation.SignupScreen(viewState.value.email)
                }
                logAnalyticEvent("login_no_email_signup", EventType.CLICKED)
                logAnalyticEvent("sign_up_screen_load")
            }
            Event.NeedHelp.NeedHelpClicked -> {
                // Opening help replaces whatever content the sheet held, for example NOT_FOUND
                // left from an earlier failed request.
                setState {
                   copy(
                       showBottomSheet = true,
                       bottomSheetContent = BottomSheetType.NEED_HELP
                   )
                }
                logAnalyticEvent("pnbl_login_screen_need_help")
            }
            Event.NeedHelp.OnCallUsClicked -> {
                setEffect {
                    Effect.Navigation.CallUsClicked
                }
                logAnalyticEvent("pnbl_trouble_login_call_click")
            }
            Event.NeedHelp.OnEmailUsClicked -> {
                setEffect {
                    Effect.Navigation.EmailUsClicked
                }
                logAnalyticEvent("pnbl_trouble_login_email_click")
            }
        }
    }

    private fun onEmailEntered(email: String) {
        // Every edit clears errorMessage, so an inline EMAIL_VALIDATION_FAILED message disappears
        // as soon as the user types again.
        setState {
            copy(
                email = email,
                validEmail = email.isValidEmail(),
                errorMessage = ""
            )
        }
        // Runs after validEmail is stored, so the watcher's reducer sees the new validity. For
        // example, a valid email while offline gives false, and the next online emission turns it
        // true.
        updateContinueState()
    }

    private var continueStateJob: Job? = null

    /**
     * Each call cancels the previous collector of network status and starts a new one in
     * viewModelScope, so only one collector keeps writing isContinueEnabled until the scope ends.
     */
    private fun updateContinueState() {
        continueStateJob?.cancel()
        continueStateJob = networkMonitor.isOnline().onEach { isNetworkAvailable ->
            setState {
                // validEmail is read inside the reducer, from the state current when each network
                // emission is applied, not when the collector started.
                val continueEnabled = validEmail && isNetworkAvailable
                copy(
                    enableContinue = continueEnabled
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun generateLoginOtpViaEmail() {
        authRepo.generateLoginOtp(
            viewState.value.email,
            ""
        ).onEach { result ->
            when (result) {
                is Result.CustomError -> {
                    // The error body is treated as CustomError so its responseErrorCode and
                    // errorMessage can be read.
                    with(result.errorResponse as CustomError) {
                        when (responseErrorCode) {
                            // no account is linked to this email
                            ErrorCodes.NO_ACCOUNT_FOUND -> {
                                // This branch does not call showErrorMessage, so it clears loading
                                // itself before showing the not-found sheet.
                                setState {
                                    copy(
                                        showBottomSheet = true,
                                        loading = false,
                                        bottomSheetContent = BottomSheetType.NOT_FOUND
                                    )
                                }
                                logAnalyticEvent("login_no_email_popup_load")
                            }

                            // error is shown under the input field
                            ErrorCodes.EMAIL_VALIDATION_FAILED -> {
                                showErrorMessage(errorMessage, isCustomError = true)
                            }

                            else -> {
                                showErrorMessage(errorMessage)
                            }
                        }
                    }
                    // Vibrates for every custom error code, including NO_ACCOUNT_FOUND, after that
                    // code's own handling.
                    setEffect { Effect.Vibrate(HapticFeedbackConstants.REJECT) }
                }

                is Result.GenericError -> {
                    showErrorMessage(result.errorMessage)
                    setEffect { Effect.Vibrate(HapticFeedbackConstants.REJECT) }
                }

                Result.Loading -> {
                    // Loading stays true until a success or error branch resets it.
                    setState { copy(loading = true) }
                }

                is Result.Success -> {
                    setState { copy(loading = false) }
                    // The email is read once here and handed to the OTP screen with the
                    // email-login requester type.
                    val state = viewState.value
                    setEffect {
                        Effect.Navigation.OTPScreen(
                            state.email, OtpRequesterType.LOGIN_OTP_VIA_EMAIL
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Always clears loading first. Custom errors go into State as inline text under the field; all
     * others are sent as a one-off toast effect and leave errorMessage unchanged.
     */
    private fun showErrorMessage(errorMessage: String, isCustomError: Boolean = false) {
        setState {
            copy(
                loading = false
            )
        }
        if (isCustomError) {
            setState {
                copy(
                    errorMessage = errorMessage
                )
            }
        } else {
            setEffect { Effect.ShowToast(errorMessage) }
        }
    }

    companion object {
        /**
         * The support number used when config gives none.
         */
        const val DEFAULT_SUPPORT_NUMBER = "08000000000"
    }
}
