/*
 * Declares only data types for the home screen, with no logic of its own: an Effect hierarchy of
 * one-off navigation and UI actions, a State snapshot, and an Event hierarchy of user and system
 * inputs. State nests the smaller value types below it (ChargingData, ScooterState,
 * ScooterConfigData, HomeScreenVisibility), and State.initialState builds a complete starting
 * snapshot from their defaults. Events and effects are grouped into nested sealed classes, so a
 * Kotlin when over Event, Effect or an inner group such as Navigation can be exhaustive, and the
 * compiler flags every branch a new subtype leaves unhandled.
 */
package com.obbetia.home.ui.home

import com.google.android.gms.maps.model.LatLng
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.HaloColor
import com.obbetia.common.datastore.models.HaloInfo
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.datastore.models.User
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.halo.ui.connectedDevice.models.HaloData
import com.obbetia.home.model.ChargingState
import com.obbetia.home.model.WidgetXState
import com.obbetia.home.model.WidgetXStateData
import com.obbetia.home.ui.home.composables.alexaBottomSheet.DiscoveryBottomSheetData
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.ridestories.ui.model.OdoSavingCardContent
import com.obbetia.ridestories.ui.model.RecentRideData
import com.obbetia.ridestories.ui.model.RideCrumb

/**
 * Contract of the home screen: its state, the user's events and the one-off effects.
 */
class HomeContract {

    /**
     * Being sealed, every effect is declared in this file, so adding a subtype makes exhaustive
     * when expressions over Effect fail to compile until they handle it.
     */
    sealed class Effect : ViewSideEffect {
        /**
         * Navigation is nested under Effect, so a handler can match is Navigation once and route
         * all screen changes apart from the toast, loader, vibration and directions effects below.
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
             * MapSearch is a plain class rather than a data class, so equality is by identity. Two
             * MapSearch(true) instances are not equal, and each one emitted is a distinct value to
             * anything that compares effects with equals.
             */
            class MapSearch(val showSearch: Boolean = false) : Navigation()

            /**
             * vinNumber is nullable, so a deep link can be sent without any scooter identifier.
             */
            data class NavigateToDeepLink(val path: String, val vinNumber: String?) : Navigation()
            data class NavigateToPWA(val url: String) : Navigation()
            data object ConnectedDevice : Navigation()
            data object NavigateToRaiseAnIssue : Navigation()
            data object NavigateToHaloScreen : Navigation()
            data object Bluetooth : Navigation()
            data object LiveLocationScreen : Navigation()
            data class ViewAllHighlights(val isPreviousRide: Boolean, val recentRideId: Long) : Navigation()
            data object VehicleSettings : Navigation()
            data class RideDetails(val rideId: Long) : Navigation()
            /**
             * pushTime defaults to 0L, so callers that only choose multi-stop, location type and
             * flow can leave it out.
             */
            data class TripPlanner(
                val showMultiStop: Boolean,
                val locationType: LocationType,
                val pushTime: Long = 0L,
                val flowType: FlowType,
            ) : Navigation()

            data class ShowMMIRoute(val locationType: LocationType, val flowType: FlowType) : Navigation()
            data object PermissionDenied : Navigation()
            data class StartStickyNotification(val chargerType: String) : Navigation()
            data object StopStickyNotification : Navigation()
            data class SavedPlaceScreen(val isEditEnabled: Boolean) : Navigation()
            data object VoiceAssistantScreen : Navigation()
            data object ShowNoInternetBottomSheet : Navigation()
            data class OpenUrl(val url: String) : Navigation()
        }

        /**
         * ShowToast and Vibrate are plain classes compared by identity, so two toasts with the
         * same message are still unequal objects. ShowLoader is a data class, so ShowLoader(true)
         * equals any other ShowLoader(true).
         */
        class ShowToast(val message: String) : Effect()
        data class ShowLoader(val show: Boolean) : Effect()
        class Vibrate(val duration: Int) : Effect()
        data object ClearDirections : Effect()
    }

    /**
     * The charging flags default to false, chargeSOC to 0 and timeToCharge to null. So
     * ChargingData(chargingState = ChargingState.DEFAULT), as used by initialState, carries no
     * charge level or time yet.
     */
    data class ChargingData(
        val chargingState: ChargingState,
        val isChargingCompleted: Boolean = false,
        val isChargingStopped: Boolean = false,
        val isLowBattery: Boolean = false,
        val chargeSOC: Int = 0,
        val timeToCharge: String? = null
    )

    /**
     * Every field is a val except bottomSheetIdentifier, showUnrestrictedBatteryUsageDialog and
     * unrestrictedPermissionDialogSeen. Those three are var, so they can be reassigned on an
     * existing instance without going through copy. The parameters from bleState onward have
     * defaults and are left out of initialState, which then takes those defaults. userLocation has
     * the same Pair shape that OnUserLocationReceived delivers.
     */
    data class State(
        val userName: String,
        val userLocation: Pair<LatLng, Float>?,
        val homeLocation: User.Locations.Address?,
        val workLocation: User.Locations.Address?,
        val publicChargers: List<LocationsData>,
        val chargingData: ChargingData,
        val currentRange: String?,
        val ranges: List<ModeDetails>,
        val disableRange: Boolean,
        val selectedRangeModePosition: Int,
        val scooter: Scooter?,
        val showBottomSheet: Boolean,
        val number: String,
        val showLoading: Boolean,
        val bottomSheetLoading: Boolean,
        val isSignUpUser: Boolean,
        val scooterCountryCode: String,
        val displayCountryName: String,
        val widgetXState: WidgetXState,
        val showErrorGradient: Boolean,
        val rideStatsData: RecentRideData?,
        var bottomSheetIdentifier: SheetIdentifier?,
        val rideTripDetails : Pair<RideCrumb, RideCrumb>?,
        val odoSavingCardContent: List<OdoSavingCardContent>?,
        val visibility: HomeScreenVisibility,
        val hasNotificationPermission: Boolean,
        val hasLocationPermission: Boolean,
        val isGpsEnabled: Boolean,
        val atherMap: AtherMap?,
        val selectedRouteInfo: List<LatLng>,
        val navStatusType: NavStatusType,
        val scooterList: List<BasicScooterInfo>,
        val scooterImagesList: Map<String,String?>,
        val isTwoFingerSwipe: Boolean,
        val basicScooterInfo: BasicScooterInfo?,
        val scooterConfigData: ScooterConfigData?,
        val scooterState: ScooterState,
        val showTripBottomSheet: Boolean,
        val stopListData: List<TripInfoForRide>?,
        val showSessionExpiredBottomSheet: Boolean,
        val infoTileList: List<InfoTile>,
        val frontTyrePressure: Int,
        val rearTyrePressure: Int,
        val frontTpmsStatus: TPMSStatus,
        val rearTpmsStatus: TPMSStatus,
        var showUnrestrictedBatteryUsageDialog: Boolean,
        var unrestrictedPermissionDialogSeen: Boolean,
        val bannerDataList: List<BannerData>,
        val userCountryCode: String,
        val showEfficiencyBottomSheet: Boolean,
        val showBTonBottomSheet: Boolean,
        val showDiscoveryBottomSheet: Boolean,
        val discoveryBottomSheetData: DiscoveryBottomSheetData,
        val showNewChipInSettings: Boolean,
        val showAlexaSheet: Boolean,
        val pmsState: Scooter.PMS,
        val isOnline: Boolean,
        val storedHaloData: HaloInfo?,
        val connectedHalo: HaloData?,
        val showHaloWidget: Boolean,
        val showHaloOnboardingBottomSheet: Boolean,
        val bleState: Boolean = false,
        val devName: String = "",
        val forceLogout: Boolean = false,
        val isFetchingData: Boolean = false,
        val isGetScooterInfoLoading: Boolean = false,
        val isMovementDetected: Boolean = false,
        val isParkedDistanceLoading: Boolean = false,
        val isScooterChanged: Boolean = false,
        val parkedDirections: AtherMapDirections? = null,
        val parkedDistance: String? = null,
        val showLiveLocation: Boolean = false,
        val showLiveLocationNewTag: Boolean = false,
        val showPlannedRouteRequestDialog: Boolean = false,
    ) : ViewState {
        companion object {
            /**
             * Lists and maps start empty, nullable models null and flags false.
             * selectedRangeModePosition is 0 while ranges is empty, so reading ranges[0] from this
             * state throws IndexOutOfBoundsException until ranges is filled. currentRange starts
             * as the string "0" with disableRange true. unrestrictedPermissionDialogSeen starts
             * true while showUnrestrictedBatteryUsageDialog starts false, so this state treats
             * that dialog as already seen. Both country code fields start from the same string,
             * and both tyre pressures start at 0 with TPMSStatus.OPTIMUM.
             */
            val initialState =
                State(
                    userName = "",
                    userLocation = null,
                    homeLocation = null,
                    workLocation = null,
                    publicChargers = emptyList(),
                    chargingData = ChargingData(chargingState = ChargingState.DEFAULT),
                    currentRange = "0",
                    ranges = emptyList(),
                    disableRange = true,
                    selectedRangeModePosition = 0,
                    scooter = null,
                    showBottomSheet = false,
                    number = "",
                    showLoading = false,
                    isSignUpUser = false,
                    scooterCountryCode = "+91",
                    displayCountryName = "Ind",
                    widgetXState = WidgetXState.READY,
                    showErrorGradient = false,
                    rideStatsData = null,
                    bottomSheetIdentifier = null,
                    bottomSheetLoading = false,
                    rideTripDetails = null,
                    odoSavingCardContent = null,
                    visibility = HomeScreenVisibility(),
                    hasNotificationPermission = false,
                    hasLocationPermission = false,
                    isGpsEnabled = false,
                    atherMap = null,
                    selectedRouteInfo = emptyList(),
                    navStatusType = NavStatusType.None,
                    scooterList = emptyList(),
                    scooterImagesList = emptyMap(),
                    isTwoFingerSwipe = false,
                    basicScooterInfo = null,
                    scooterConfigData = null,
                    showTripBottomSheet = false,
                    stopListData = null,
                    showSessionExpiredBottomSheet = false,
                    infoTileList = emptyList(),
                    frontTpmsStatus = TPMSStatus.OPTIMUM,
                    rearTpmsStatus = TPMSStatus.OPTIMUM,
                    frontTyrePressure = 0,
                    rearTyrePressure = 0,
                    showUnrestrictedBatteryUsageDialog = false,
                    unrestrictedPermissionDialogSeen = true,
                    bannerDataList = arrayListOf(),
                    scooterState = ScooterState(),
                    userCountryCode = "+91",
                    showEfficiencyBottomSheet = false,
                    showBTonBottomSheet = false,
                    showDiscoveryBottomSheet = false,
                    showAlexaSheet = false,
                    discoveryBottomSheetData = DiscoveryBottomSheetData(),
                    showNewChipInSettings = false,
                    pmsState = Scooter.PMS(),
                    isOnline = false,
                    storedHaloData = null,
                    connectedHalo = null,
                    showHaloWidget = false,
                    showHaloOnboardingBottomSheet = false
                )
        }
    }

    /**
     * Both flags default to false, so ScooterState(), as used in initialState, is neither parked
     * nor riding. Nothing in this type stops both from being true at once.
     */
    data class ScooterState(
        val isParked: Boolean = false,
        val isRiding: Boolean = false
    )

    /**
     * Each constant carries an Int code, from 0 for IDEAL_STATE to 3 for FAILURE_STATE, and an Int
     * outside that range matches no constant. State.pmsState uses Scooter.PMS, which is a
     * different type from this enum.
     */
    enum class PMSState(val state: Int) {
        IDEAL_STATE(0),
        LOADING_STATE(1),
        PINGING_STATE(2),
        FAILURE_STATE(3)
    }

    /**
     * The defaults are empty strings, false and a default ScooterToken, so ScooterConfigData()
     * names no particular model. State itself starts with scooterConfigData set to null rather
     * than to this default.
     */
    data class ScooterConfigData(
        val modelName: String = "",
        val isDarkThemeModel: Boolean = false,
        val scooterColorToken: AtherColorTokens.Surface.ScooterToken = AtherColorTokens.Surface.ScooterToken(),
        val scooterSettingsCardImage: String = ""
    )

    /**
     * All four flags default to false, so HomeScreenVisibility(), as used in initialState, has
     * every option off.
     */
    data class HomeScreenVisibility(
        val isBaseVariant: Boolean = false,
        val showUnlockCopilotBanner: Boolean = false,
        val showGradientScooterCard: Boolean = false,
        val showScooterList: Boolean = false
    )

    /**
     * Events are split into flat subtypes and nested sealed groups (VerifyNumber, TripSheetEvent,
     * BannerCardEvent, BluetoothSheetEvent). A sheet-specific handler can take just its own group,
     * while a top-level when still sees every case.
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
         * OnRangeModeChange is a plain class, so equality is by identity. isSwiped defaults to
         * false, so a caller that does not say otherwise sends a change that is not a swipe.
         * OnRangeModeClicked below carries a position separately.
         */
        class OnRangeModeChange(val selectedPosition: Int, val isSwiped: Boolean = false): Event()
        data object SearchClick: Event()
        data object RideStoriesClick: Event()
        data class SavedChipClick(val isEditEnabled: Boolean) : Event()
        /**
         * ScooterCardClicked and ShowBottomSheet are also plain classes, so two events for the
         * same scooter or sheet are not equal to each other.
         */
        class ScooterCardClicked(val basicScooterInfo: BasicScooterInfo) : Event()
        data object PingMyScooterClicked: Event()
        data class OnWidgetXActionClick(val widgetXStateData: WidgetXStateData) : Event()
        data class OnTwoFingerSwipe(val value: Boolean): Event()
        class ShowBottomSheet(val sheetIdentifier: SheetIdentifier): Event()
        /**
         * haloData defaults to null, so this event can be sent without any connected device data.
         */
        data class ShowHaloOnboardingBottomSheet(val haloData: HaloData? = null): Event()
        data class OnRideStatsBottomChanged(val isExpanded: Boolean = false): Event()
        data object RequestUnrestrictedBatteryUsage: Event()
        data class ShowEfficiencySheet(val show: Boolean = false, val isDismissFromBtn: Boolean = false) : Event()
        data class OnMapLoaded(val atherMap: AtherMap): Event()
        data class SetNotificationPermission(
            val hasNotificationPermission: Boolean
        ): Event()

        /**
         * recentRideId defaults to null, but the ViewAllHighlights effect needs a non-null Long.
         * ViewAllHighlightsClick(isPreviousRide = false) therefore leaves the id to whatever
         * handles the event.
         */
        class ViewAllHighlightsClick(val isPreviousRide: Boolean, val recentRideId: Long? = null) :
            Event()


        data class ShowLoadingProgress(val value: Boolean) : Event()

        /**
         * VerifyNumber groups the two answers to the number check, so both can be matched with one
         * is check.
         */
        sealed class VerifyNumber : Event() {
            data object OnYesCorrectClicked : VerifyNumber()

            data object OnNoUpdateClicked : VerifyNumber()
        }

        /**
         * state is a raw Int rather than a PMSState, so it maps to the enum only through its state
         * codes. For example, UpdatePMSState(2) corresponds to PINGING_STATE.
         */
        data class UpdatePMSState(val state: Int) : Event()
        data class TrackHaloTooltip(val id: Int) : Event()
        sealed class TripSheetEvent : Event() {
            data object OnEndClick : TripSheetEvent()
            data object OnDismissSheet : TripSheetEvent()
        }

        data object WorkChipClick : Event()

        data object ShowScooterGradientView : Event()

        data object VehicleSettingsClick : Event()

        data object AtherMapClick : Event()
        data object OnBackPress : Event()
        data object HomeChipClick : Event()
        data class NavStatusClick(val isIconClick: Boolean = false) : Event()
        data object OnFetchMarkers : Event()
        data object OnLockRangeClick : Event()
        data class OnRangeModeClicked(val position: Int) : Event()
        data object OnLowBatteryModeClicked : Event()
        data object OnBottomSheetDismissed : Event()
        data object MonthlyHighlightsClick : Event()
        data object OnAlexaGetStartedClicked : Event()
        data object OnHaloWidgetClicked : Event()
        data class HaloOnboardingButtonClicked(val viewManual: Boolean, val haloColor: HaloColor) : Event()
        data object LocationPermissionGranted : Event()
        data object LocationPermissionDenied : Event()
        data class OnGpsChanged(val isGpsEnabled: Boolean) : Event()
        data object OnCalculateSavingClick : Event()
        data object OnLocateMyScooterClicked : Event()
        data object MultiplePingAndUpdateState : Event()
        data object OnBluetoothClick : Event()
        data object OnBuyAtherConnectClicked : Event()
        data object OnSettingsCardClicked : Event()
        data object TPMSCardClicked : Event()
        data object DoNothing : Event()

        /**
         * Both banner events carry the card's index along with its BannerData, so a handler has
         * the position and the content without looking the index up in State.bannerDataList.
         */
        sealed class BannerCardEvent : Event() {
            data class OnBannerCardClicked(val index: Int, val fireBaseData: BannerData) : BannerCardEvent()
            data class OnTrailingIconClicked(val index: Int, val fireBaseData: BannerData) : BannerCardEvent()
        }

        /**
         * Groups the Bluetooth sheet's two actions, going to settings and dismissing, under one
         * sealed type.
         */
        sealed class BluetoothSheetEvent : Event() {
            data object OnGoToSettingClicked : BluetoothSheetEvent()
            data object OnDismissRequest : BluetoothSheetEvent()
        }
    }
}
