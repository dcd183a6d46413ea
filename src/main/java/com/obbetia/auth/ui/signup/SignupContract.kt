/*
 * Describes the signup screen as three groups of types: an immutable State holding the form and
 * country-code data, Events the UI sends for edits, taps and sheet dismissal, and one-shot Effects
 * for navigation, toasts and focus clearing. State is a data class, so changes are made by copying
 * it with new field values.
 */
package com.obbetia.auth.ui.signup

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.CountryCodeItem
import com.obbetia.common.datastore.models.OtpRequesterType

class SignupContract {

    /**
     * Each input has three fields: its text, a validity flag and a nullable error message.
     */
    data class State(
        val firstName: String,
        val validFirstName: Boolean,
        val firstNameErrorMessage: String?,
        val lastName: String,
        val validLastName: Boolean,
        val lastNameErrorMessage: String?,
        val email: String,
        val validEmail: Boolean,
        val emailErrorMessage: String?,
        val number: String,
        val validNumber: Boolean,
        val numberErrorMessage: String?,
        val isContinueBtnEnabled: Boolean,
        val isLoading: Boolean,
        val countryCode: String,
        val isCountryDropdownOnTop: Boolean,
        val isoCode: String,
        val privacyPolicyUrl: String,
        val userAgreementUrl: String,
        val countryCodeList: List<CountryCodeItem>,
        val displayName: String
    ) : ViewState

    sealed class Effect : ViewSideEffect {

        sealed class Navigation : Effect() {
            /**
             * Carries the entered value together with its OtpRequesterType.
             */
            data class OTPScreen(val requesterValue: String, val requesterType: OtpRequesterType) : Navigation()

            data object Back : Navigation()
        }

        /**
         * This is a plain class, not a data class, so two toasts with the same message are never
         * equal.
         */
        class ShowToast(val message: String) : Effect()

        data object ClearFocus : Effect()
    }

    sealed class Event : ViewEvent {

        sealed class TextField : Event() {
            data class OnFirstNameChange(val firstName: String) : TextField()
            data class OnLastNameChange(val lastName: String) : TextField()
            data class OnEmailChange(val email: String) : TextField()

            data class OnNumberChange(val phone: String) : TextField()

            /**
             * The nested sealed grouping lets a when handle every text-field event in one branch.
             */
            data object CountryCodeClicked : TextField()
        }


        sealed class Button : Event() {
            data object OnContinueClicked : Button()
            data object OnBackClicked : Button()

            data class CountryCodeItemClicked(val item: Int) : Button()
        }

        data object OnBottomSheetDismissed : Event()
    }
}
