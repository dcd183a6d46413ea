/*
 * Defines the contract for an email-entry screen: the events the UI sends (continue, back, email
 * edits), the state it renders, and one-off effects, which are either a toast or navigation back
 * or to an OTP screen carrying the requester value and type.
 */
package com.obbetia.auth.ui.multipleEmail

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.OtpRequesterType

class MultipleEmailFoundContract {

    sealed class Event : ViewEvent {
        sealed class Button : Event() {
            data object ContinueClicked : Button()
            data object OnBackClicked : Button()
        }

        data class OnEmailChange(val email: String) : Event()
    }

    /**
     * Every field has a default, so State() gives a blank, non-loading screen with continue
     * disabled.
     */
    data class State(
        val email: String = "",
        val linkedNumber: String = "",
        val showBottomSheet: Boolean = false,
        val validEmail: Boolean = false,
        val loading: Boolean = false,
        val errorMessage: String = "",
        val enableContinue: Boolean = false,
    ) : ViewState

    sealed class Effect() : ViewSideEffect {
        class ShowToast(val message: String) : Effect()

        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data class OTPScreen(val requesterValue: String, val requesterType: OtpRequesterType): Navigation()
        }
    }
}
