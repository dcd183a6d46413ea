package com.obbetia.home.ui.home

import com.obbetia.base.ViewEvent
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.halo.ui.connectedDevice.models.HaloData
import com.obbetia.home.model.WidgetXStateData
import com.obbetia.maps.AtherMap
import com.google.android.gms.maps.model.LatLng

/**
 * Contract of the home screen. [Event] holds the UI events the home screen
 * can emit.
 */
object HomeContract {
    /**
     * Being sealed, a `when` over Event can be exhaustive without an else branch, so adding a
     * subclass forces every such `when` to handle it.
     */
    sealed class Event : ViewEvent {
        data object OnScreenLoaded: Event()
        data object OnResume: Event()
        data class OnUserLocationReceived(
            val location: Pair<LatLng, Float>
        ): Event()
        data object SessionExpired: Event()
        data class PresentScooterList(val value: Boolean): Event()
        /**
         * A plain class, not a data class, so two instances with equal fields are still unequal
         * and have no generated toString or copy. isSwiped is false unless the caller passes true.
         */
        class OnRangeModeChange(val selectedPosition: Int, val isSwiped: Boolean = false): Event()
        data object SearchClick: Event()
        data object RideStoriesClick: Event()
        data class SavedChipClick(val isEditEnabled: Boolean) : Event()
        /**
         * Also a plain class, so equality is by identity, not by the scooter info it carries.
         */
        class ScooterCardClicked(val basicScooterInfo: BasicScooterInfo) : Event()
        data object PingMyScooterClicked: Event()
        data class OnWidgetXActionClick(val widgetXStateData: WidgetXStateData) : Event()
        data class OnTwoFingerSwipe(val value: Boolean): Event()
        class ShowBottomSheet(val sheetIdentifier: SheetIdentifier): Event()
        /**
         * haloData may be omitted, and then it is null.
         */
        data class ShowHaloOnboardingBottomSheet(val haloData: HaloData? = null): Event()
        data class OnRideStatsBottomChanged(val isExpanded: Boolean = false): Event()
        data object RequestUnrestrictedBatteryUsage: Event()
        data class ShowEfficiencySheet(val show: Boolean = false, val isDismissFromBtn: Boolean = false) : Event()
        data class OnMapLoaded(val atherMap: AtherMap): Event()
        data class SetNotificationPermission(
            val hasNotificationPermission: Boolean
        ): Event()
    }
}
