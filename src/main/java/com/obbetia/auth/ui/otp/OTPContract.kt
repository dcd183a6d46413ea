/*
 * Groups the immutable state, user events and one-off side effects for one-time-password entry,
 * typed by the base ViewState, ViewEvent and ViewSideEffect interfaces. State defaults to a
 * number-based login request with nothing entered, no timer and no error; Event and Effect are
 * sealed, so a when over them can cover every case.
 */
package com.obbetia.auth.ui.otp

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.CountryCodeItem
import com.obbetia.common.datastore.models.OtpRequesterType

class OTPContract {

    /**
     * Every field has a default, so State() alone is a valid start value and updates can use the
     * data class copy.
     */
    data class State(
        val otpRequesterValue: String = "",
        val otpRequestType: OtpRequesterType = OtpRequesterType.LOGIN_OTP_VIA_NUMBER,
        val loading: Boolean = false,
        val otp: String = "",
        val timerValue: String = "",
        val timerRunning: Boolean = false,
        val validOtp: Boolean = false,
        val errorMessage: String = "",
        val isNumberEditable: Boolean = false,
        val showBackButton: Boolean = true,
        val isoCode: String = "",
        val countryCode: String = "",
        val countryCodeList: List<CountryCodeItem> = emptyList(),
        val displayRequesterName: String = "",
        val isError: Boolean = false,
        val isOtpDetectable: Boolean = false,
    ) : ViewState

    sealed class Event : ViewEvent {
        data class OnOTPValueChange(val otp: String) : Event()

        /**
         * Nesting the clicks under Button lets a handler match all three at once or each alone.
         */
        sealed class Button : Event() {
            data object ContinueClicked : Button()
            data object OnBackClicked : Button()
            data object ResendOTPClicked : Button()
        }

        data object OnEditIconClick : Event()
    }

    sealed class Effect : ViewSideEffect {
        /**
         * Unlike its siblings this is a plain class, so two toasts with the same message are not
         * equal.
         */
        class ShowToast(val message: String) : Effect()

        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data object HomeScreen : Navigation()
            data object Logout : Navigation()
        }
        data object DetectOtp : Effect()
    }
}
