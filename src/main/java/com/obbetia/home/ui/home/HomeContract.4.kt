package com.obbetia.home.ui.home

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
import com.obbetia.home.model.ChargingState
import com.obbetia.home.model.WidgetXState
import com.obbetia.home.ui.home.composables.alexaBottomSheet.DiscoveryBottomSheetData
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus
import com.obbetia.maps.AtherMap
import com.obbetia.ridestories.ui.model.OdoSavingCardContent
import com.obbetia.ridestories.ui.model.RecentRideData
import com.obbetia.ridestories.ui.model.RideCrumb
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng

/**
 * Groups the home screen's view state; the class itself holds no members of its own besides the
 * nested State.
 */
class HomeContract {

    // Holds the home screen's state values and their initial state.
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
        ) : ViewState {
        // initialState sets every one of State's constructor parameters explicitly, so adding a
        // field to State needs a matching default here or this will not compile.
        companion object {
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

}
