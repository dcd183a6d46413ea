/*
 * Holds the contract for a screen that takes a number and a country code: user input arrives as
 * Event, rendering reads the immutable State, and one-shot outcomes such as a toast or navigation
 * leave as Effect. Keeping these separate means each Effect fires once rather than being replayed
 * from State.
 */
package com.obbetia.auth.ui.addOrUpdate

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.CountryCodeItem
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.ScreenType

class AddOrUpdateContract {

    sealed class Effect : ViewSideEffect {
        class ShowToast(val message: String) : Effect()
        sealed class Navigation : Effect() {
            /**
             * Passes the entered value and its requester type on to the next screen.
             */
            data class OTPScreen(val requesterValue: String, val requesterType: OtpRequesterType) : Navigation()
            data object Back : Navigation()
        }
    }

    sealed class Event : ViewEvent {
        sealed class TextField : Event() {
            data object CountryCodeClicked : TextField()
            data class OnNumberChange(val number: String) : TextField()
        }

        sealed class Button : Event() {
            data object OnBackClicked : Button()
            data object ContinueClicked : Button()
            data class CountryCodeItemClicked(val item: Int) : Button()
        }

        /**
         * Closing the sheet is kept apart from the Button and TextField events.
         */
        data object OnBottomSheetDismissed: Event()
    }

    /**
     * With the defaults, a new State starts in ADD mode with empty text, no sheet, no loading and
     * continue disabled.
     */
    data class State(
        val screenType: ScreenType = ScreenType.ADD,
        val number: String = "",
        val countryCode: String = "",
        val showBottomSheet: Boolean = false,
        val validNumber: Boolean = false,
        val loading: Boolean = false,
        val enableContinue: Boolean = false,
        val errorMessage: String = "",
        val countryCodeList: List<CountryCodeItem> = emptyList(),
        val displayCountryName: String = ""
    ) : ViewState

}
