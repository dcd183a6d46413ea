/*
 * Holds the data contract for an email login screen: an immutable State snapshot with defaults,
 * the Events the UI can send in, and the Effects for navigation, vibration and toasts that sit
 * outside State.
 */
package com.obbetia.auth.ui.login.email

import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.OtpRequesterType

class EmailLoginContract {

    /**
     * Every field has a default, so State() gives an empty form with no sheet showing, nothing
     * loading and NOT_FOUND as the sheet content.
     */
    data class State(
        val email: String = "",
        val showBottomSheet: Boolean = false,
        val validEmail: Boolean = false,
        val loading: Boolean = false,
        val errorMessage: String = "",
        val enableContinue: Boolean = false,
        val bottomSheetContent: BottomSheetType = BottomSheetType.NOT_FOUND,
        val supportNumber: String = "",
        val privacyPolicyUrl: String = "",
        val userAgreementUrl: String = ""
    ) : ViewState

    sealed class Event : ViewEvent {
        data class OnEmailChange(val email: String) : Event()
        sealed class Button : Event() {
            data object OnBackClicked : Button()
            data object ContinueClicked : Button()
            /**
             * The flag tells whether the click came from the no-email-linked popup.
             */
            data class LoginWithNumberClicked(val fromNoEmailLinkedPopup:Boolean) : Button()
            data object CreateAnAccountClicked : Button()
        }

        sealed class NeedHelp : Event() {
            data object OnCallUsClicked : NeedHelp()
            data object OnEmailUsClicked : NeedHelp()
            data object NeedHelpClicked : NeedHelp()
        }

        data object OnBottomSheetDismissed : Event()
    }

    sealed class Effect : ViewSideEffect {

        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data object NumberLoginScreen : Navigation()
            data class OTPScreen(val requesterValue: String, val requesterType: OtpRequesterType) : Navigation()
            data object CallUsClicked : Navigation()
            data object EmailUsClicked : Navigation()
            data class SignupScreen(val email: String) : Navigation()
        }

        data class Vibrate(val hapticFeedbackType: Int) : Effect()

        /**
         * ShowToast is a plain class, not a data class, so two toasts with the same message are
         * not equal.
         */
        class ShowToast(val message: String) : Effect()

    }
}
