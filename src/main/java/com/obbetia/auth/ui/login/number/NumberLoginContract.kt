/*
 * Declares, as nested sealed hierarchies, the events, one-off effects and immutable state types
 * for number-based login, each tagged with the base ViewEvent, ViewSideEffect or ViewState marker.
 * Grouping events into Button, TextField and NeedHelp subclasses lets a `when` over them be
 * checked for exhaustiveness.
 */
package com.obbetia.auth.ui.login.number

import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.CountryCodeItem
import com.obbetia.common.datastore.models.OtpRequesterType

class NumberLoginContract {

    sealed class Event : ViewEvent {

        sealed class Button : Event() {
            /**
             * The clicked entry is identified by an Int rather than by the CountryCodeItem itself.
             */
            data class CountryCodeItemClicked(val item: Int) : Button()
            data object OnBackClicked : Button()
            data object ContinueClicked : Button()
            data object CreateAnAccountClicked : Button()
            data class LoginWithEmailClicked(val fromNoNumberLinkedPopup: Boolean) : Button()
        }

        sealed class TextField : Event() {
            data class OnNumberChange(val number: String) : TextField()
            data object CountryCodeClicked : TextField()
        }

        sealed class NeedHelp : Event() {
            data object NeedHelpClicked : NeedHelp()
            data object OnCallUsClicked : NeedHelp()
            data object OnEmailUsClicked : NeedHelp()
        }

        data object OnBottomSheetDismissed : Event()
    }

    sealed class Effect : ViewSideEffect {

        /**
         * A plain class rather than a data class, so two toasts with the same message are never
         * equal by value.
         */
        class ShowToast(val message: String) : Effect()
        data class Vibrate(val hapticFeedbackType: Int) : Effect()

        sealed class Navigation : Effect() {
            data object Back : Navigation()
            /**
             * Carries both the requester value and its OtpRequesterType, so both must be known
             * before navigating.
             */
            data class OTPScreen(val requesterValue: String, val requesterType: OtpRequesterType) :
                Navigation()

            data object CallUsClicked : Navigation()
            data object EmailUsClicked : Navigation()
            data object EmailLoginScreen : Navigation()
            data class MultipleEmailFoundScreen(val number: String) : Navigation()
            data class SignupScreen(val number: String) : Navigation()
        }
    }

    /**
     * No field has a default, so each construction must supply all fourteen, and since all are val
     * a change means building a new instance, typically via copy().
     */
    data class State(
        val number: String,
        val displayCountryName: String,
        val showBottomSheet: Boolean,
        val validNumber: Boolean,
        val loading: Boolean,
        val enableContinue: Boolean,
        val bottomSheetContent: BottomSheetType,
        val errorMessage: String,
        val supportNumber: String,
        val isoCode: String,
        val userAgreementUrl: String,
        val privacyPolicyUrl: String,
        val countryCodeList: List<CountryCodeItem>,
        val countryCode: String
    ) : ViewState
}
