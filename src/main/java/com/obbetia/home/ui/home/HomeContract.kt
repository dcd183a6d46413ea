package com.obbetia.home.ui.home

import com.obbetia.base.ViewSideEffect
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.home.model.ChargingState

class HomeContract {

    sealed class Effect : ViewSideEffect {
        /**
         * Navigation is sealed, so a when over it must handle every destination and fails to
         * compile when a new one is added. MapSearch is a plain class, so two instances with the
         * same flag are never equal.
         */
        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data object NavigateToNearByCharger : Navigation()
            data object LocateMyScooter : Navigation()
            data object MonthlyHighlights : Navigation()
            data object OnboardingScreen : Navigation()
            data object NavigateToScooterNotLinkOrBooked : Navigation()
            data object AddHomeOrWork : Navigation()
            data class AddOrUpdateScreen(val screenType: ScreenType) : Navigation()
            data class OTPScreen(val requesterValue: String, val requesterType: OtpRequesterType) :
                Navigation()

            /**
             * To navigate to map screen with optional search bar focus
             * @param showSearch to configure passing showSearch argument to Map Screen
             */
            class MapSearch(val showSearch: Boolean = false) : Navigation()

            /**
             * vinNumber may be null, so handlers must open the path without a vehicle.
             */
            data class NavigateToDeepLink(val path: String, val vinNumber: String?) : Navigation()
            data class NavigateToPWA(val url: String) : Navigation()
            data object ConnectedDevice : Navigation()
            data object NavigateToRaiseAnIssue : Navigation()
            data object NavigateToHaloScreen : Navigation()
            data object Bluetooth : Navigation()
            data object LiveLocationScreen : Navigation()
        }
    }

    /**
     * Equality covers every field, so any change in state, flags, SOC or time makes a distinct
     * value.
     */
    data class ChargingData(
        val chargingState: ChargingState,
        val isChargingCompleted: Boolean,
        val isChargingStopped: Boolean,
        val isLowBattery: Boolean,
        val chargeSOC: Int,
        val timeToCharge: String?
    )
}
