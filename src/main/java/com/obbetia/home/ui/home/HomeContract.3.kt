/*
 * Defines the home screen's contract. State is the immutable snapshot the screen renders, and
 * Event is the set of actions sent back from it. Both plug into the base view layer through
 * ViewState and ViewEvent. The nested value types group related fields, so State carries them as
 * single values.
 */
package com.obbetia.home.ui.home

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.home.model.WidgetXState
import com.obbetia.maps.AtherMap
import com.obbetia.ridestories.ui.model.OdoSavingCardContent
import com.obbetia.ridestories.ui.model.RecentRideData
import com.obbetia.ridestories.ui.model.RideCrumb
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng

class HomeContract {

    /**
     * Every constructor parameter is required, since none has a default. Only
     * bottomSheetIdentifier is a var, so it is the one field that can be reassigned on an existing
     * instance rather than by building a new State.
     */
    class State(
        val userName: String,
        val userLocation: Pair<LatLng, Float>, // LatLng : Latitude and Longitude of the location
        val homeLocation: User.Locations.Address,
        val workLocation: User.Locations.Address,
        val publicChargers: List<LocationsData>,
        val chargingData: ChargingData,
        val currentRange: String,
        val ranges: List<ModeDetails>,
        val disableRange: Boolean,
        val selectedRangeModePosition: Int,
        val scooter: Scooter,
        val showBottomSheet: Boolean,
        val number: String,
        val showLoading: Boolean,
        val bottomSheetLoading: Boolean,
        val isSignUpUser: Boolean,
        val scooterCountryCode: String,
        val displayCountryName: String,
        val widgetXState: WidgetXState,
        val showErrorGradient: Boolean,
        val rideStatsData: RecentRideData,
        var bottomSheetIdentifier: SheetIdentifier,
        val rideTripDetails: Pair<RideCrumb, RideCrumb>,
        val odoSavingCardContent: List<OdoSavingCardContent>,
        val visibility: HomeScreenVisibility,
        val hasNotificationPermission: Boolean,
        val hasLocationPermission: Boolean,
        val isGpsEnabled: Boolean,
        val atherMap: AtherMap,
        val selectedRouteInfo: List<LatLng>,
        val navStatusType: NavStatusType,
        val scooterList: List<BasicScooterInfo>,
        val scooterImagesList: Map<String, String>,
        val isTwoFingerSwipe: Boolean,
        val basicScooterInfo: BasicScooterInfo,
        val scooterConfigData: ScooterConfigData
    ) : ViewState {
        companion object {
            private lateinit var initialState: State
            /**
             * Returns the lateinit initialState as it is. Reading it before it has been assigned
             * throws UninitializedPropertyAccessException.
             */
            fun getInitialState(): State {
                return initialState
            }
        }

    }

    data class ScooterState(
        val isParked: Boolean = false,
        val isRiding: Boolean = false
    )

    /**
     * Each constant carries an Int code from 0 to 3 in declaration order. Read it through state,
     * as UpdatePMSState takes the raw Int.
     */
    enum class PMSState(val state: Int) {
        IDEAL_STATE(0),
        LOADING_STATE(1),
        PINGING_STATE(2),
        FAILURE_STATE(3)
    }

    /**
     * With all defaults, ScooterConfigData() yields blank strings, isDarkThemeModel false and a
     * default ScooterToken.
     */
    data class ScooterConfigData(
        val modelName: String = "",
        val isDarkThemeModel: Boolean = false,
        val scooterColorToken: AtherColorTokens.Surface.ScooterToken = AtherColorTokens.Surface.ScooterToken(),
        val scooterSettingsCardImage: String = ""
    )

    /**
     * Has no defaults, so all four flags must be given explicitly.
     */
    data class HomeScreenVisibility(
        val isBaseVariant: Boolean,
        val showUnlockCopilotBanner: Boolean,
        val showGradientScooterCard: Boolean,
        val showScooterList: Boolean
    )

    sealed class Event : ViewEvent {
        /**
         * A plain class, not a data class, so two instances with equal fields are still unequal.
         * recentRideId is null unless a ride id is passed.
         */
        class ViewAllHighlightsClick(val isPreviousRide: Boolean, val recentRideId: Long? = null) :
            Event()


        data class ShowLoadingProgress(val value: Boolean) : Event()

        /**
         * Being sealed, VerifyNumber lets a handler match both answers in one branch before
         * telling them apart.
         */
        sealed class VerifyNumber : Event() {
            data object OnYesCorrectClicked : VerifyNumber()

            data object OnNoUpdateClicked : VerifyNumber()
        }

        /**
         * Carries an Int, not a PMSState; for example, PMSState.LOADING_STATE.state gives 1.
         */
        data class UpdatePMSState(val state: Int) : Event()
        data class TrackHaloTooltip(val id: Int) : Event()
        /**
         * Being sealed, TripSheetEvent groups the trip sheet's end and dismiss actions under one
         * type for matching.
         */
        sealed class TripSheetEvent : Event() {
            data object OnEndClick : TripSheetEvent()
            data object OnDismissSheet : TripSheetEvent()
        }

        data object WorkChipClick : Event()

        data object ShowScooterGradientView : Event()

        data object VehicleSettingsClick : Event()
    }
}
