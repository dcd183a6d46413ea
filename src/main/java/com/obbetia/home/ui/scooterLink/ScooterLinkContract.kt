/*
 * Holds the contract for the scooter link UI. State is the single immutable snapshot the view
 * renders, Event lists every input the view can send, and Effect carries one-time outputs, either
 * a navigation target or a toast message. Each class implements the matching base marker
 * interface, so a shared base can handle all three types together.
 */
package com.obbetia.home.ui.scooterLink

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.HaloColor
import com.obbetia.common.datastore.models.HaloInfo
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.halo.ui.connectedDevice.models.HaloData

class ScooterLinkContract {

    /**
     * isRefreshing is the only field with a default, so any construction that omits it,
     * initialState included, starts with it false.
     */
    data class State(
        val isScooterBooked : Boolean,
        val showLogoutSheet: Boolean,
        val userName : String,
        val supportNumber : String,
        val scooterImage : String?,
        val showContactVerification: Boolean,
        val number : String,
        val countryCode : String,
        val isLoading: Boolean,
        val isSignUpUser : Boolean,
        val storedHaloData: HaloInfo?,
        val connectedHalo: HaloData?,
        val showHaloOnboardingSheet: Boolean,
        val isRefreshing: Boolean = false
    ) : ViewState {
        companion object {
            /**
             * Every flag starts false, text fields start empty, halo fields start null, and
             * supportNumber is the only value filled in up front; scooterImage is nullable but
             * starts as an empty string.
             */
            val initialState = State(
                isScooterBooked = false,
                showLogoutSheet = false,
                userName = "",
                supportNumber = "+915550100000",
                scooterImage = "",
                showContactVerification = false,
                number = "",
                countryCode = "",
                isLoading = false,
                isSignUpUser = false,
                storedHaloData = null,
                connectedHalo = null,
                showHaloOnboardingSheet = false
            )
        }
    }

    sealed class Event : ViewEvent {

        data object ShowLogoutConfirmationSheet : Event()

        data object OnScreenLoaded : Event()

        data object BottomSheetDismissClicked : Event()

        data object CallSupportClicked : Event()

        data object OnHaloWidgetClicked : Event()

        data object OnConnectToHaloClicked : Event()


        data object OnKnowMoreAboutHaloClicked : Event()

        data object PreOrderNowClicked : Event()

        data object Logout : Event()

        /**
         * haloData defaults to null, so this event can be sent without a connected halo.
         */
        data class ShowHaloOnboardingBottomSheet(val haloData: HaloData? = null): Event()

        data class HaloOnboardingButtonClicked(val viewManual: Boolean, val haloColor: HaloColor): Event()

        data object OnBackClicked : Event()

        data object TrackHaloTooltip : Event()


        /**
         * Nesting the two answers under VerifyNumber lets a handler match both as one case or each
         * alone.
         */
        sealed class VerifyNumber : Event() {
            data object OnYesCorrectClicked : VerifyNumber()

            data object OnNoUpdateClicked : VerifyNumber()
        }
    }

    sealed class Effect : ViewSideEffect {

        /**
         * Keeping destinations under Navigation lets a collector tell route changes apart from
         * ShowToast.
         */
        sealed class Navigation : Effect() {
            data class OpenUrl(val url: String): Navigation()

            data class AddOrUpdateScreen(val screenType: ScreenType) : Navigation()

            data class OTPScreen(
                val requesterValue: String,
                val requesterType: OtpRequesterType,
            ) : Navigation()
            data object OnboardingScreen : Navigation()

            /**
             * The name is also used by an Event, so code that refers to both must write them as
             * Event.CallSupportClicked and Effect.Navigation.CallSupportClicked.
             */
            data object CallSupportClicked : Navigation()

            data object NavigateToHaloScreen : Navigation()

            data object HaloScanScreen: Navigation()


            data object OnBackClick : Navigation()

        }


        /**
         * ShowToast sits directly under Effect, so a branch on Navigation never receives it.
         */
        data class ShowToast(val message: String): Effect()
    }
}
