/*
 * Holds the home screen's contract: a sealed set of actions the screen can send and one state
 * snapshot that it renders, with small data holders nested inside that state. The state and its
 * holders are data classes, so they get structural equality and copy(). Most fields are read-only
 * and change only by building a new copy. Three fields of State are var and can be changed on an
 * existing instance.
 */
package com.obbetia.home.ui.home

import com.obbetia.base.ViewAction
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.HaloInfo
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.halo.ui.connectedDevice.models.HaloData
import com.obbetia.home.model.WidgetXState
import com.obbetia.home.ui.home.composables.alexaBottomSheet.DiscoveryBottomSheetData
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus
import com.obbetia.maps.AtherMap
import com.obbetia.ridestories.ui.model.OdoSavingCardContent
import com.obbetia.ridestories.ui.model.RecentRideData
import com.obbetia.ridestories.ui.model.RideCrumb
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng

// Actions and view state of the home screen.
class HomeContract {

    /**
     * Because the interface is sealed, a when over Action can be exhaustive, so adding a member
     * forces every such when to handle it. The data object members each have a single instance and
     * a readable toString.
     */
    sealed interface Action : ViewAction {
        data object ReadyForBluetoothPairing: Action
        /**
         * The mode is passed as a String, the same type as State.currentRange, rather than as a
         * ModeDetails entry from State.ranges.
         */
        data class AlterCurrentMode(val range: String) : Action
        data object GetCurrentMode : Action
        /**
         * The identifier is nullable, so null is a legal payload and handlers must accept it.
         */
        data class ShowBottomSheet(val showSheet: SheetIdentifier?) : Action
        data class UpdateLabel(val label: String?) : Action
        data class ConnectHalo(val haloData: HaloData) : Action
        /**
         * The payload is the same Scooter.PMS type held in State.pmsState.
         */
        data class OnPMSChanged(val pms: Scooter.PMS): Action
        data object DisconnectHalo : Action
    }
    /**
     * No field has a default, so every construction must supply all values. Equality and hashCode
     * cover every field, including the var ones, so changing bottomSheetIdentifier,
     * showUnrestrictedBatteryUsageDialog or unrestrictedPermissionDialogSeen in place changes how
     * an existing instance compares.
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
        val rideTripDetails: Pair<RideCrumb, RideCrumb>?,
        val odoSavingCardContent: List<OdoSavingCardContent>?,
        val visibility: HomeScreenVisibility,
        val hasNotificationPermission: Boolean,
        val hasLocationPermission: Boolean,
        val isGpsEnabled: Boolean,
        val atherMap: AtherMap?,
        val selectedRouteInfo: List<LatLng>,
        val navStatusType: NavStatusType,
        val scooterList: List<BasicScooterInfo>,
        val scooterImagesList: Map<String, String>,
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
        val showHaloOnboardingBottomSheet: Boolean
    ) : ViewState

    /**
     * The launch model, variant and colour are plain strings, so nothing here checks them against
     * a fixed set.
     */
    data class ScooterConfigData(
        val isPublicLaunch: Boolean,
        val launchModel: String,
        val launchVariant: String,
        val launchColour: String
    )

    /**
     * Both values are plain strings, and an empty string is accepted.
     */
    data class InfoTile(
        val label: String,
        val imageUrl: String
    )

    /**
     * showCount and totalCount are independent Ints, and nothing here keeps showCount within
     * totalCount.
     */
    data class HomeScreenVisibility(
        val showPairScooterButton: Boolean,
        val showTopBar: Boolean,
        val showHomePageLoadingAnimation: Boolean,
        val showCount: Int,
        val totalCount: Int
    )

    /**
     * This is nested in State.scooterState, so changing one flag means copying this object and
     * then copying State with it. The two progress values are bare Ints with no range enforced
     * here.
     */
    data class ScooterState(
        val isPrimary: Boolean,
        val showLoader: Boolean,
        val scooterDisconnectedProgress: Int,
        val scooterAttemptProgress: Int,
        val systemNotification: SystemNotification?,
        val isScooterSplashScreenVisible: Boolean,
        val totalConnected: Boolean,
        val showMacId: Boolean,
        val isLuggageLockOnline: Boolean,
        val isSocRetrievalDone: Boolean,
        val restartButtonVisibility: Boolean
    )
    /**
     * The duration is held as text rather than a number, so it must be formatted before it is put
     * into state.
     */
    data class ChargingData(
        val title: String,
        val chargingDuration: String,
        val chargingMessage: String
    )
}
