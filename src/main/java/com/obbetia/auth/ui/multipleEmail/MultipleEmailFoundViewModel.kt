/*
 * Runs the screen where the user types one email to log in with. The email is validated and the
 * continue button is enabled only when the email is valid and the device is online. On continue, a
 * login OTP request is sent for that email, and its results become state updates or one-shot
 * effects. All input arrives through handleEvents. The OTP flow's Loading, Success and error
 * results set the loading flag, navigate to the OTP screen, or show an error inline or as a toast.
 */
package com.obbetia.auth.ui.multipleEmail

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.obbetia.auth.utils.ErrorCodes
import com.obbetia.base.BaseViewModel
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt supplies the repository and network monitor; the base class owns viewState and the
 * setState/setEffect plumbing that every handler here uses.
 */
@HiltViewModel
class MultipleEmailFoundViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val authRepo: AuthRepo,
    private val networkMonitor: NetworkMonitor
) : BaseViewModel<MultipleEmailFoundContract.State, MultipleEmailFoundContract.Event, MultipleEmailFoundContract.Effect>(app) {

    override fun setInitialState(): MultipleEmailFoundContract.State =
        MultipleEmailFoundContract.State("", "", false, false, false, "", false)

    override fun handleEvents(event: MultipleEmailFoundContract.Event) {
        when (event) {
            MultipleEmailFoundContract.Event.Button.OnBackClicked -> {
                setEffect { MultipleEmailFoundContract.Effect.Navigation.Back }
                logAnalyticEvent("back_button", EventType.CLICKED)
            }
            MultipleEmailFoundContract.Event.Button.ContinueClicked -> {
                generateLoginOtpViaEmail()
                logAnalyticEvent("email_continue", EventType.CLICKED)
            }
            is MultipleEmailFoundContract.Event.OnEmailChange -> onEmailEntered(event.email)
        }
    }

    /**
     * Any edit clears the inline error card, so an error shown by showErrorMessage stays visible
     * only until the user types again.
     */
    private fun onEmailEntered(email: String) {
        setState {
            copy(
                email = email,
                errorMessage = "",
                validEmail = email.isValidEmail()
            )
        }
        // Runs after the state update, so the connectivity collector combines each online/offline
        // emission with whatever validEmail holds in state at that moment.
        updateContinueState()
    }

    private var continueStateJob: Job? = null

    private fun updateContinueState() {
        // Continue needs both a valid email and a live connection, and it re-evaluates whenever
        // the connectivity state emits; each call replaces the previous collector.
        continueStateJob?.cancel()
        continueStateJob = networkMonitor.isOnline().onEach { isConnected ->
            setState { copy(enableContinue = validEmail && isConnected) }
        }.launchIn(viewModelScope)
    }

    private fun generateLoginOtpViaEmail() {
        // Sends the email currently held in state; the collector lives in viewModelScope, so it
        // stops when the view model is cleared.
        authRepo.generateLoginOtp(viewState.value.email, "")
            .onEach { result ->
                when (result) {
                    is Result.Loading -> {
                        setState { copy(loading = true) }
                    }
                    is Result.GenericError -> {
                        showErrorMessage(result.errorMessage)
                    }
                    is Result.Success -> {
                        setState { copy(loading = false) }
                        // Navigation takes the email from state as it is when Success arrives, not
                        // a copy captured when the request started.
                        viewState.value.run {
                            setEffect {
                                MultipleEmailFoundContract.Effect.Navigation.OTPScreen(
                                    email,
                                    OtpRequesterType.LOGIN_OTP_VIA_EMAIL
                                )
                            }
                        }
                    }

                    is Result.CustomError -> {
                        // Assumes every custom error payload is a CustomError; any other type
                        // makes this cast throw.
                        val customError = result.errorResponse as CustomError
                        when {
                            // An unknown account and a rejected email are both shown in the inline
                            // card, because they concern the email the user typed; every other
                            // custom error becomes a toast.
                            ErrorCodes.NO_ACCOUNT_FOUND == customError.responseErrorCode -> {
                                showErrorMessage(customError.errorMessage, true)
                            }

                            ErrorCodes.EMAIL_VALIDATION_FAILED == customError.responseErrorCode -> {
                                showErrorMessage(customError.errorMessage, true)
                            }

                            else -> showErrorMessage(customError.errorMessage)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Loading is always turned off first, so the spinner stops on both paths.
     */
    private fun showErrorMessage(errorMessage: String, showInCard: Boolean = false) {
        setState { copy(loading = false) }
        if (showInCard) {
            setState { copy(errorMessage = errorMessage) }
        } else {
            setEffect { MultipleEmailFoundContract.Effect.ShowToast(errorMessage) }
        }
    }

    /**
     * Public entry point for the screen to store the number that the multiple emails are linked
     * to; nothing in this class calls it.
     */
    fun populateSharedValues(multipleEmailLinkedNumber: String) {
        setState { copy(linkedNumber = multipleEmailLinkedNumber) }
    }

}
