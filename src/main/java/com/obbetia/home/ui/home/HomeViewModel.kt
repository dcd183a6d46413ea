/*
 * Builds and updates the home screen's state as a Hilt view model: it turns session, repository,
 * Bluetooth, network and remote-config flows into one HomeContract.State and answers UI events
 * with state changes and one-shot effects. The collectors started in init feed the selected
 * scooter into vehicle, charging, range, tyre, widget and info-tile updates. A change of display
 * id rebuilds the map repository and restarts the per-scooter listeners kept in jobList.
 * Navigation data goes through getNavigationInfo, which reuses a cached trip, builds a new route,
 * or falls back to a preload route, a parked distance or nearby chargers. The user-details flow
 * decides whether scooter shards must be fetched before any scooter details load.
 */
package com.obbetia.home.ui.home

import android.app.Application
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.google.maps.android.PolyUtil
import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BLEState
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.DiscoveryBottomSheetType
import com.obbetia.common.datastore.models.HaloColor
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.common.datastore.models.NotificationType
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.models.User
import com.obbetia.common.datastore.models.UserSession
import com.obbetia.common.datastore.models.getRangeModeList
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.CountdownTimer
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.NavigationStatus
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.TimeUtils
import com.obbetia.common.utils.compareWithConstantVersion
import com.obbetia.common.utils.getBestOfMonthForHighlight
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.getRangeModeKey
import com.obbetia.common.utils.getRangeModeValue
import com.obbetia.common.utils.getScooterIdDigits
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.hasAllRangeModes
import com.obbetia.common.utils.hasAppAccess
import com.obbetia.common.utils.hasLiveLocationAccess
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.common.utils.hasPMSAccess
import com.obbetia.common.utils.isChargingPredictionEnabled
import com.obbetia.common.utils.isEnabled
import com.obbetia.common.utils.isIncognitoMode
import com.obbetia.common.utils.isLowBattery
import com.obbetia.common.utils.isMovementDetected
import com.obbetia.common.utils.isNonOptimumTyrePressure
import com.obbetia.common.utils.isOutOfSync
import com.obbetia.common.utils.isPreloadMapsEnabled
import com.obbetia.common.utils.isRideStatsEnabled
import com.obbetia.common.utils.isSmartEcoEnabled
import com.obbetia.common.utils.isTPMSEnabled
import com.obbetia.common.utils.requestBatteryOptimizePermission
import com.obbetia.connectedplatformlib.dataModels.requestModels.LocationInfo
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.WayPoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.OdoSavingsHighlightsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RidesData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripsData
import com.obbetia.connectedplatformlib.gridcore.models.LocationsV2Item
import com.obbetia.designsystem.R as UiR
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.toSurfaceColorToken
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.halo.service.HaloService
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.halo.utils.toHaloInfo
import com.obbetia.home.R
import com.obbetia.home.model.ChargingState
import com.obbetia.home.model.TPV4NavInfo
import com.obbetia.home.model.WidgetXState
import com.obbetia.home.model.isCharging
import com.obbetia.home.ui.home.HomeContract.ChargingData
import com.obbetia.home.ui.home.HomeContract.Effect
import com.obbetia.home.ui.home.HomeContract.Event
import com.obbetia.home.ui.home.HomeContract.State
import com.obbetia.home.utils.Constants
import com.obbetia.home.utils.FeatureDiscoveryUtils
import com.obbetia.home.utils.TPMSHelper
import com.obbetia.home.utils.getScooterChargeSocAndTime
import com.obbetia.home.utils.isOptimisedChargeEnabled
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMapType
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.models.RouteOptions
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.maps.utils.displacementTo
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.repos.authrepo.AuthRepo
import com.obbetia.repos.cirepo.CIRepo
import com.obbetia.repos.rideStatsRepo.RideStatsRepo
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.tprepo.TripPlannerRepo
import com.obbetia.repos.universalconfigrepo.UniversalConfigRepo
import com.obbetia.repos.userrepo.UserRepo
import com.obbetia.ridestories.ui.model.OdoSavingCardContent
import com.obbetia.ridestories.ui.model.RecentRideData
import com.obbetia.ridestories.ui.model.RideMetricDetails
import com.obbetia.ridestories.ui.odoSavingCard.OdoSavingPath
import com.obbetia.ridestories.utils.distanceInKM
import com.obbetia.ridestories.utils.durationSecsInMinutes
import com.obbetia.ridestories.utils.getTripLocationDetails
import com.obbetia.ridestories.utils.sEfficiencyKmPerUnit
import com.obbetia.ridestories.utils.sRideEndDateTime
import com.obbetia.ridestories.utils.sRideStartDateTime
import com.obbetia.ridestories.utils.sTopSpeedInKMPH
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.util.SubscriptionUrlHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import com.obbetia.halo.ui.connectedDevice.models.HaloData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeOdoSavingsHighlightsResponse
import kotlin.math.roundToInt
import kotlin.text.HexFormat
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every dependency is injected by Hilt, and app is also handed to the base class. The methods
 * below publish their results only through viewState, setState, setEffect and setEvent from that
 * base class. userRepo and sessionManager are internal rather than private, so other code in the
 * module can reach them.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val rideStats: RideStatsRepo,
    internal val userRepo: UserRepo,
    private val authRepo: AuthRepo,
    private val scooterRepo: ScooterRepo,
    private val universalConfigRepo: UniversalConfigRepo,
    private val remoteConfig: RemoteConfig,
    private val atherConfigManager: AtherConfigManager,
    internal val sessionManager: SessionManager,
    private val ciRepo: CIRepo,
    private val tripRepo: TripPlannerRepo,
    private val subscriptionUrlHelper: SubscriptionUrlHelper,
    private val mapRepositoryFactory: MapRepositoryFactory,
    private val scooterCountryProvider: ScooterCountryProvider,
    private val networkMonitor: NetworkMonitor
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>(app) {

    /**
     * Null until the first change of selected display id creates it from the basic info's model
     * and vin. Every route request calls mapRepo?.getDirections, so a request made before then
     * starts no flow and changes nothing.
     */
    private var mapRepo: AtherMapRepo? = null

    /**
     * Holds the pending getNavigationInfo run. Each call cancels the previous one, so together
     * with the 500 ms delay a burst of navigation updates is handled only for the last one.
     */
    private var navJob: Job? = null

    /**
     * The scooter-location subscription started by updateLocationData when the map loads. It is
     * kept outside jobList and cancelled in onCleared.
     */
    private var navigationJob: Job? = null

    /**
     * observeContactVerified cancels and replaces this job on each call, so init and every
     * OnScreenLoaded event leave a single session collector for contact checks.
     */
    private var contactVerifiedJob: Job? = null

    /**
     * Per-scooter subscriptions: realtime DB flows, TPMS, PMS, banners and feature discovery.
     * removeListeners cancels and empties the list before a new set starts, and again in
     * onCleared.
     */
    private val jobList: MutableList<Job> = ArrayList()

    // When the countdown ends while a PMS request is still loading, show the expiry sheet
    private val timer by lazy {
        // Created on first use. The finish callback reads the PMS state at the moment the
        // countdown ends, then always asks the repository to reset to IDEAL, whether or not the
        // expiry sheet was shown.
        CountdownTimer(viewModelScope, onFinish = {
            if (viewState.value.pmsState.state == HomeContract.PMSState.LOADING_STATE.state) {
                setState {
                    copy(bottomSheetIdentifier = SheetIdentifier.PMS_REQUEST_TIME_EXPIRED)
                }
            }
            updatePMSState(HomeContract.PMSState.IDEAL_STATE.state)
        })
    }

    /**
     * Display id of the scooter loaded last. getSelectedScooterDetail compares the requested id
     * with it to decide whether the session copy can be shown at once. It is seeded from the
     * session at the end of init.
     */
    private var previousSelectedScooter: String?

    override fun setInitialState() = HomeContract.State.initialState

    /**
     * Each observer below launches its collectors into viewModelScope and returns without waiting
     * for data. Only the BLE start and the first country-code read happen synchronously.
     */
    init {
        // A stored last-connected helmet fills storedHaloData and shows the helmet widget.
        // Clearing it in the session hides the widget again.
        sessionManager.lastConnectedHaloFlow
            .onEach { lastConnectedHalo ->
                setState {
                    copy(
                        storedHaloData = lastConnectedHalo,
                        showHaloWidget = lastConnectedHalo != null
                    )
                }
            }
            .launchIn(viewModelScope)

        // Collect helmet updates for the lifetime of the view model
        viewModelScope.launch {
            // collectLatest drops an unfinished update when a newer helmet value arrives.
            // updateHaloData replaces only connectedHalo.
            HaloService.helmetFlow.collectLatest {
                updateHaloData(it)
            }
        }

        observeSelectedBasicScooterInfo()
        observeSelectedScooter()
        observeUserData()
        observeBLEState()
        getFirebaseData()
        updateFcmToken()
        getFcmToken()
        updateFingerSwipeAction()
        observeStopListData()
        // BLE starts at launch only when every check in isAllPermissionGranted passes and a device
        // was saved before. Otherwise it waits for the Bluetooth tile click.
        if (isAllPermissionGranted() && BLEAppManager.getLastSavedDevice(app) != null) {
            BLEAppManager.initBLE(app)
        }
        getCountryCode()
        observeInternetConnection()

        // Seeds the value that getSelectedScooterDetail compares against, so loading the scooter
        // that is already selected counts as the same scooter and shows cached data without a
        // loader.
        previousSelectedScooter = sessionManager.getUserSession().selectedScooter?.displayId
    }

    /**
     * Read from the session on each access, never cached, so it always reflects the latest
     * selection.
     */
    private val selectedScooterId get() = sessionManager.getUserSession().selectedScooterId

    /**
     * The basic info last written to state by setScooterBasicDetails, or null before the
     * basic-scooter flow has emitted.
     */
    private val basicScooterInfo get() = viewState.value.basicScooterInfo



    /**
     * Starts four independent collectors. The first reacts to any change of the selected scooter,
     * the second only to a change of its display id, the third to navigation updates and the
     * fourth to feature-discovery changes.
     */
    private fun observeSelectedScooter() {

        // Ignores nulls and equal consecutive values, then waits for 500 ms without a new value. A
        // burst of realtime writes to the scooter therefore yields one refresh of the derived
        // state.
        sessionManager.getSelectedScooterFlow().filterNotNull().distinctUntilChanged().debounce(500).onEach {
            setState {
                copy(scooter = it)
            }
            updateScooterData(it)
        }.launchIn(viewModelScope)

        // A different scooter was selected: rebuild the map repository and reset navigation state
        sessionManager.getSelectedScooterFlow().filterNotNull().distinctUntilChangedBy { it.displayId }.onEach {
            // Starts the detail fetch for the new id. getSelectedScooterDetail also moves
            // previousSelectedScooter to this id.
            getSelectedScooterDetail(it.displayId)

            // Model and vin come from the basic info currently in state. When none is set yet,
            // empty strings are passed to the factory.
            val basicScooterInfo = basicScooterInfo
            mapRepo = mapRepositoryFactory.createMapRepository(
                basicScooterInfo?.model ?: "",
                basicScooterInfo?.vin ?: ""
            )
            // Pushes the app version to the scooter record only when the stored one differs from
            // the literal in updateAppVersionInScooter.
            updateAppVersionInScooter(it)
            setState {
                // Clearing the route and the navigation status keeps the previous scooter's trip
                // off the map until navigation data for the new scooter arrives.
                copy(
                    scooter = it,
                    selectedRouteInfo = emptyList(),
                    navStatusType = NavStatusType.None
                )
            }

            // Cancels the previous scooter's listeners and starts new ones for the scooter now in
            // state.
            observeRemainingScooterData()

            // Checked once per change of display id, using the app-open count stored at that
            // moment.
            checkOnBoardingBottomSheet()
        }.launchIn(viewModelScope)


        // Each navigation emission is merged into the scooter held in state, where a null scooter
        // stays null. It is then resolved through the debounced getNavigationInfo.
        sessionManager.getNavigationFlow().onEach {
            setState {
                copy(
                    scooter = scooter?.copy(
                        navigation = it
                    )
                )
            }
            getNavigationInfo(it)
        }.launchIn(viewModelScope)

        atherConfigManager.getAtherConfigFlow()
            .distinctUntilChangedBy {
                it.featureDiscoveryData
            }
            .onEach { config ->
                setState {
                    // The flag is true only when a scooter is in state, it has live-location
                    // access, and the live-location discovery has not been marked done. Example:
                    // access true and liveLocationDiscovery false give true; no scooter gives
                    // false.
                    val showLiveLocation = scooter?.let { scooter ->
                        scooter.hasLiveLocationAccess() && !config.featureDiscoveryData.liveLocationDiscovery
                    } == true
                    copy(
                        showLiveLocation = showLiveLocation
                    )
                }
            }.launchIn(viewModelScope)

    }

    /**
     * Launches an update whenever the stored user version differs from the literal, whether it is
     * older or newer. An equal version does nothing.
     */
    private fun updateUserAppVersion(userData: User) {
        if (userData.appVersion != "10.2.1")
            viewModelScope.launch {
                userRepo.updateAppVersion()
            }
    }

    /**
     * Same rule as updateUserAppVersion, applied to the scooter's stored properties and sent
     * through the scooter repository.
     */
    private fun updateAppVersionInScooter(scooter: Scooter) {
        if (scooter.properties.appVersion != "10.2.1") {
            viewModelScope.launch {
                scooterRepo.updateAppVersion()
            }
        }
    }


    /**
     * Only a change of display id passes the filter. isScooterChanged is true whenever the
     * incoming id differs from the full selected scooter in the session, for example right after a
     * new id is chosen and before its full record is stored.
     */
    private fun observeSelectedBasicScooterInfo() {
        sessionManager.getSelectedBasicScooterFlow().filterNotNull().distinctUntilChangedBy { it.displayId }.onEach {
                setState {
                    val isDifferentScooter =
                        it.displayId != sessionManager.getUserSession().selectedScooter?.displayId
                    copy(
                        isScooterChanged = isDifferentScooter
                    )
                }
                Timber.d("Basic Scooter Info Added")
                // These flags decide which tiles updateInfoTiles builds: the base variant gets no
                // PMS or locate tile, and a non-subscriber scooter shows the unlock banner.
                updateAppFlags(it)
                setScooterBasicDetails(it)
            }.launchIn(viewModelScope)
    }

    private fun observeInternetConnection() {
        // Every connectivity change rebuilds the tiles, because the PMS tile shows a disabled icon
        // while offline.
        networkMonitor.isOnline().onEach {
            setState {
                copy(isOnline = it)
            }
            updateInfoTiles(BLEAppManager.isBLEConnected.value)
        }.launchIn(viewModelScope)
    }


    /**
     * Applies a PMS status read from the realtime DB. Loading and pinging each last for a fixed
     * window counted from the stored timestamp. The timer is started for the time left; a
     * timestamp outside the window resets the status to IDEAL instead.
     */
    private fun updatePmsInfo(pmsState: Scooter.PMS) {
        setState {
            copy(pmsState = pmsState)
        }
        when (pmsState.state) {
            HomeContract.PMSState.LOADING_STATE.state -> {
                // Example: with the 7-second window, a timestamp stored 3 s ago starts a 4 s
                // timer. One stored 9 s ago, or one in the future (negative diff), goes to the
                // else branch.
                val diffInSeconds = getDiffInSeconds(pmsState)
                // Loading lasts 7 seconds from the stored timestamp
                if (diffInSeconds >= 0 && diffInSeconds < Constants.PMS_RESPONSE_WAIT_TIME_IN_SECONDS) {
                    timer.start(Constants.PMS_RESPONSE_WAIT_TIME_IN_SECONDS - diffInSeconds)
                } else {
                    timer.stop()
                    updatePMSState(HomeContract.PMSState.IDEAL_STATE.state)
                }
            }

            HomeContract.PMSState.PINGING_STATE.state -> {
                logAnalyticEvent(
                    eventName = "pms_pinged_success",
                    customParam = hashMapOf("incognito" to sessionManager.userSession.selectedScooter.isIncognitoMode())
                )
                // Same window rule as loading, with the longer pinging constant.
                val diffInSeconds = getDiffInSeconds(pmsState)
                // Pinging lasts 30 seconds from the stored timestamp
                if (diffInSeconds >= 0 && diffInSeconds < Constants.PMS_RINGING_RESPONSE_WAIT_TIME_IN_SECONDS) {
                    timer.start(Constants.PMS_RINGING_RESPONSE_WAIT_TIME_IN_SECONDS - diffInSeconds)
                    // The ping history is a sliding window capped at PMS_PING_MAX_COUNT: the
                    // oldest entry is removed before the new one is added. The list on userSession
                    // is changed in place rather than through updateUserSession.
                    if (sessionManager.userSession.pmsPingTimeStampList.size >= Constants.PMS_PING_MAX_COUNT) {
                        sessionManager.userSession.pmsPingTimeStampList.removeAt(0)
                    }
                    sessionManager.userSession.pmsPingTimeStampList.add(
                        pmsState.timestamp ?: System.currentTimeMillis()
                    )
                } else {
                    timer.stop()
                    updatePMSState(HomeContract.PMSState.IDEAL_STATE.state)
                }
            }

            // A failure first resets the repository status to IDEAL, then opens the error sheet.
            HomeContract.PMSState.FAILURE_STATE.state -> {
                timer.stop()
                updatePMSState(HomeContract.PMSState.IDEAL_STATE.state)
                setState {
                    copy(bottomSheetIdentifier = SheetIdentifier.PMS_ERROR)
                }
            }

            else -> {
                // Any other state, including IDEAL, only stops a running timer.
                timer.stop()
            }
        }
        // Tiles are rebuilt after every PMS change, because the PMS tile's icon, animation and
        // scooter image depend on the state.
        updateInfoTiles(BLEAppManager.isBLEConnected.value)
    }

    /**
     * Elapsed whole seconds since the PMS timestamp. A null timestamp gives 0, which counts as
     * just started.
     */
    private fun getDiffInSeconds(pmsState: Scooter.PMS): Int {
        return TimeUtils.convertTimeToSeconds(
            System.currentTimeMillis() - (pmsState.timestamp ?: System.currentTimeMillis())
        )
    }

    /**
     * Writes the PMS status through the repository. Only LOADING carries a timestamp (now), so the
     * loading window is measured from this call. The returned flow is launched and its results are
     * ignored.
     */
    private fun updatePMSState(state: Int) {
        scooterRepo.updatePMSStatus(
            pms = Scooter.PMS(
                state,
                timestamp = if (state == HomeContract.PMSState.LOADING_STATE.state) {
                    System.currentTimeMillis()
                } else {
                    null
                }
            )
        ).onEach {
        }.launchIn(viewModelScope)
    }

    /**
     * The user's country code is read once. The scooter's country code is refreshed whenever the
     * selected scooter's display id changes.
     */
    private fun getCountryCode() {
        setState {
            copy(
                userCountryCode = sessionManager.userSession.selectedCountryCodeItem.countryCode
            )
        }
        /* Collect the selected scooter display Id
       * If the id changes, the country code is updated in the UI */
        sessionManager.selectedScooterFlow.filterNotNull().distinctUntilChangedBy { it.displayId }.onEach {
            setState {
                copy(
                    scooterCountryCode = scooterCountryProvider.getCountryCodeItem().countryCode,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs the derived-state updates in order in one coroutine. setRangeList and
     * updateWidgetXState read the chargingData written by updateChargingState, and
     * updateWidgetXState also reads the scooterState written by updateVehicleState.
     */
    private fun updateScooterData(scooter: Scooter) {
        viewModelScope.launch {
            updateVehicleState(scooter)
            updateChargingState(scooter)
            setRangeList(scooter)
            getTPMSData(scooter)
            updateWidgetXState(scooter)
            updateInfoTiles(BLEAppManager.isBLEConnected.value)
            updateNotificationSetting(scooter)
        }
    }

    // Display bottom sheet based on the scooter variant and app open count
    private fun checkOnBoardingBottomSheet() {
        // The pair holds whether to show a sheet and the sheet's content. Only subscriber scooters
        // on the listed app-open counts can get a sheet; every other case yields false with
        // default data, so nothing is shown.
        val state = when {
            sessionManager.userSession.selectedScooter.getVariant() == ScooterVariant.SUBSCRIBER -> {
                // The open-count constants map to sheets: 5th and 10th to live location, 6th to
                // PMS, 7th and 11th to the voice assistant. showDiscoveryBottomSheet can still
                // return false for a matching count.
                when (atherConfigManager.getAtherConfigData().appOpenCount) {
                    FeatureDiscoveryUtils.OPEN_APP_5_TH_TIME, FeatureDiscoveryUtils.OPEN_APP_10_TH_TIME -> Pair(
                        FeatureDiscoveryUtils.showDiscoveryBottomSheet(
                            scooter = sessionManager.userSession.selectedScooter,
                            featureDiscoveryData = atherConfigManager.getAtherConfigData().featureDiscoveryData,
                            discoveryBottomSheetType = DiscoveryBottomSheetType.LIVE_LOCATION
                        ), FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                            app,
                            DiscoveryBottomSheetType.LIVE_LOCATION
                        ) {
                            // The sheet's action navigates first and then closes every sheet
                            // through bottomSheetDismiss.
                            setEffect { HomeContract.Effect.Navigation.LiveLocationScreen }
                            bottomSheetDismiss()
                        }
                    )
                    FeatureDiscoveryUtils.OPEN_APP_6_TH_TIME -> Pair(
                        FeatureDiscoveryUtils.showDiscoveryBottomSheet(
                            scooter = sessionManager.userSession.selectedScooter,
                            featureDiscoveryData = atherConfigManager.getAtherConfigData().featureDiscoveryData,
                            discoveryBottomSheetType = DiscoveryBottomSheetType.PMS
                        ), FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                            app,
                            DiscoveryBottomSheetType.PMS
                        ) {
                            // The PMS sheet's action does not navigate. It logs the coach mark,
                            // rebuilds the tiles with the current BLE state and closes the sheets.
                            logAnalyticEvent(
                                eventName = "coach_mark_viewed",
                                customParam = hashMapOf(
                                    "type" to "ping_my_scooter",
                                    "source" to "home"
                                )
                            )
                            updateInfoTiles(isConnected = BLEAppManager.isBLEConnected.value)
                            bottomSheetDismiss()
                        }
                    )
                    // The voice-assistant check also receives userSession.app as its first
                    // argument, unlike the other two checks.
                    FeatureDiscoveryUtils.OPEN_APP_7_TH_TIME, FeatureDiscoveryUtils.OPEN_APP_11_TH_TIME -> Pair(
                        FeatureDiscoveryUtils.showDiscoveryBottomSheet(
                            sessionManager.userSession.app,
                            sessionManager.userSession.selectedScooter,
                            atherConfigManager.getAtherConfigData().featureDiscoveryData,
                            DiscoveryBottomSheetType.ALEXA
                        ), FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                            app,
                            DiscoveryBottomSheetType.ALEXA
                        ) {
                            setEffect { HomeContract.Effect.Navigation.VoiceAssistantScreen }
                            bottomSheetDismiss()
                        }
                    )
                    else -> Pair(
                        false, FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                            app,
                            DiscoveryBottomSheetType.DEFAULT
                        )
                    )
                }
            }

            else -> {
                Pair(
                    false, FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                        app,
                        DiscoveryBottomSheetType.DEFAULT
                    )
                )
            }
        }
        // Only a true flag writes state. A false flag leaves any sheet that is already showing
        // untouched.
        if (state.first) {
            setState {
                copy(
                    showDiscoveryBottomSheet = true,
                    discoveryBottomSheetData = state.second
                )
            }
        }
    }

    /**
     * The stored preload-maps notification flag is enabled only when the scooter's setting equals
     * 1. Any other value disables it.
     */
    private suspend fun updateNotificationSetting(scooter: Scooter) {
        sessionManager.updateNotifications(
            isEnabled = scooter.notificationSettings.preloadedMaps == 1, NotificationType.PRELOAD_MAPS
        )
    }

    /**
     * Cancels the jobList listeners before starting new ones, so repeated calls from screen load,
     * scooter change or a same-scooter reload do not duplicate them. The ride-stats requests are
     * launched outside jobList.
     */
    private fun observeRemainingScooterData() {
        removeListeners()
        viewState.value.scooter?.let {
            getRealtimeScooterDataFromDb(it)
            getRideStatsDetails(it)
            this.observeFireBaseData(
                it.getRangeModeKey().lowercase(Locale.ROOT).replace(".", "")
            )
            this.observeFeatureDiscoveryData()
        }
    }

    /**
     * Shows the cached stop list for the id selected at each emission. When no trip is cached for
     * that id, stopListData becomes null.
     */
    private fun observeStopListData() {
        sessionManager.userSessionFlow.map { it.cachedTrip }
            .onEach {
                setState {
                    copy(
                        stopListData = it[selectedScooterId]?.tripData?.tripInfoForRide
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each distinct token from the session is sent once. A failure is logged without ending the
     * collection, so later tokens are still sent.
     */
    private fun updateFcmToken() {
        viewModelScope.launch {
            sessionManager.userSessionFlow.map { it.fcmToken }
                .distinctUntilChanged()
                .collect { token ->
                    // A blank token (not fetched yet) is not sent.
                    if (token.isNotBlank()) {
                        try {
                            userRepo.updateFcmToken(fcmToken = token)
                        } catch (error: Throwable) {
                            Timber.e(error)
                        }
                    }
                }
        }
    }

    /**
     * Asks messaging for the current token and stores it in the session, where updateFcmToken's
     * collector picks up the new value. Failures are only logged.
     */
    private fun getFcmToken() {
        viewModelScope.launch {
            try {
                val token = Firebase.messaging.token.await()
                Timber.d("Home Token received")
                sessionManager.updateUserSession {
                    it.copy(fcmToken = token)
                }


            } catch (error: Throwable) {
                Timber.e(error)
            }

        }

    }

    // Flags a forced logout when the stored app version is older than the remote force-logout version
    private fun checkVersion() {
        viewModelScope.launch {
            val userId = sessionManager.userSession.userId
            var fcmTokenCount = userRepo.getUserFCMTokenCount(userId)
            val appVersion = userRepo.getAppVersion(userId)
            // A blank remote value falls back to the literal "9.1.1". forceLogout becomes true
            // only when the remote version equals "10.2.1", the user has at least one FCM token,
            // and the stored version is missing or compares lower; every other path sets it false.
            var forceLogoutVersion =
                remoteConfig.forceLogoutVersion.androidForceLogoutVersion.ifBlank { null }
                    ?: "9.1.1"
            Timber.d(
                "$userId, $fcmTokenCount, $appVersion, $forceLogoutVersion"
            )
            if (forceLogoutVersion == "10.2.1") {
                if (fcmTokenCount > 0) {
                    if (appVersion.isNullOrEmpty() || compareWithConstantVersion(
                            appVersion,
                            forceLogoutVersion
                        ) < 0
                    ) {
                        setState {
                            copy(
                                forceLogout = true
                            )
                        }
                    } else {
                        setState {
                            copy(
                                forceLogout = false
                            )
                        }
                    }
                } else {
                    setState {
                        copy(
                            forceLogout = false
                        )
                    }
                }
            } else {
                setState {
                    copy(
                        forceLogout = false
                    )
                }
            }

            // Separately from the logout decision, a missing stored version, or one that compares
            // lower than the literal, triggers an app-version update.
            if (appVersion.isNullOrEmpty() || compareWithConstantVersion(appVersion, "10.2.1") < 0) {
                userRepo.updateAppVersion()
            }

        }
    }

    /**
     * Starts the user-related observers: the contact-verification prompt and home and work address
     * changes.
     */
    private fun observeUserData() {

        observeContactVerified()
        observeHomeWorkLocation()
    }


    /**
     * Mirrors the BLE connection and device name into state for as long as the view model lives.
     */
    private fun observeBLEState() {
        viewModelScope.launch {
            BLEAppManager.isBLEConnected.collect { bleState ->
                setState { copy(bleState = bleState) }

            }
        }
        viewModelScope.launch {
            BLEAppManager.devName.collect { devName ->
                setState { copy(devName = devName) }
            }
        }
        // Reads only the first session bleState, because firstOrNull ends collection after one
        // value. If that stored value differs and this process's BLEAppManager reports CONNECTED,
        // the session is set to CONNECTED.
        viewModelScope.launch {
            sessionManager.userSessionFlow.map { it.bleState }
                .distinctUntilChanged()
                .onEach { sharedBleState ->
                    BLEAppManager.bleState.let { localBleState ->
                        if (sharedBleState != localBleState && localBleState == BLEState.CONNECTED) {
                            sessionManager.updateBleState(localBleState)
                        }
                    }
                }.firstOrNull()
        }
    }



    /**
     * Single entry point for UI events. scooter is the value in state when the event is dispatched
     * and may be null. Most branches set state or emit navigation effects and log analytics.
     */
    override fun handleEvents(event: HomeContract.Event) {
        val scooter = viewState.value.scooter
        when (event) {
            is HomeContract.Event.OnScreenLoaded -> {
                observeContactVerified()
                if (
                    sessionManager.userSession.scooterDbUrls.isNotEmpty()
                    && scooter == null
                )
                    getSelectedScooterDetail(sessionManager.userSession.selectedScooterId)
                else {
                    observeRemainingScooterData()
                }
                logAnalyticEvent("home_screen", EventType.VIEWED)
            }

            HomeContract.Event.OnResume -> {
                // Navigation is evaluated again on resume, so a trip that changed while the screen
                // was paused is shown.
                scooter?.navigation?.let { getNavigationInfo(it) }

            }

            is HomeContract.Event.TripSheetEvent -> {
                handleTripSheetEvents(event)
            }

            is HomeContract.Event.ShowHaloOnboardingBottomSheet -> {
                // Stores the detected helmet and opens the onboarding sheet. The user's colour
                // choice comes back as HaloOnboardingButtonClicked.
                logHaloEvent("halo_pairing_detected")
                setState {
                    copy(
                        connectedHalo = event.haloData,
                        showHaloOnboardingBottomSheet = true
                        )
                }
            }

            is HomeContract.Event.HaloOnboardingButtonClicked ->
                saveHaloData(event.haloColor, event.viewManual)

            is HomeContract.Event.TrackHaloTooltip -> {
                viewModelScope.launch {
                    // Marks the first CTA of the tooltip with the matching id as clicked, saves
                    // the updated helmet and mirrors it to state. Without a stored helmet nothing
                    // happens; an id that matches no tooltip still rewrites the unchanged list.
                    val connectedHalo = sessionManager.userSession.lastConnectedHalo ?: return@launch
                    val updatedList = connectedHalo.tooltips.map { tooltip ->
                        if (tooltip.id == event.id)
                            tooltip.copy(cta1Clicked = true)
                        else
                            tooltip
                    }
                    val updated = connectedHalo.copy(tooltips = updatedList)
                    sessionManager.updateLastConnectedHalo(updated)
                    setState {
                        copy(
                            storedHaloData = updated
                            )
                    }
                }
            }

            HomeContract.Event.AtherMapClick -> {
                // Order of precedence: non-subscriber scooters always go to nearby chargers.
                // Subscribers go to the planned route, then to a preload destination, and
                // otherwise to map search without the search field.
                val navStatus = viewState.value.navStatusType
                if (scooter.getVariant() != ScooterVariant.SUBSCRIBER) {
                    logAnalyticEvent(
                        "home_map_clicked", customParam = hashMapOf("map_id" to "no trip,no trip planned, no preloaded")
                        )
                    setEffect { HomeContract.Effect.Navigation.NavigateToNearByCharger }
                } else if (navStatus is NavStatusType.PlannedRoute) {
                    goToPlannedRoute()
                } else if (navStatus is NavStatusType.Preload) {
                    getAddressAndNavigateToHome(navStatus.isHome)
                } else {
                    logAnalyticEvent(
                        "home_map_clicked", customParam = hashMapOf("map_id" to "no trip,no trip planned, no preloaded")
                        )
                    setEffect { HomeContract.Effect.Navigation.MapSearch(showSearch = false) }
                }
            }

            HomeContract.Event.SearchClick -> {
                logAnalyticEvent("home_search_clicked")
                setEffect { HomeContract.Effect.Navigation.MapSearch(showSearch = true) }
            }

            HomeContract.Event.OnBackPress -> {
                setEffect { HomeContract.Effect.Navigation.Back }
            }

            is HomeContract.Event.OnMapLoaded -> {
                setState { copy(atherMap = event.atherMap) }
                updateLocationData()
                scooter?.navigation?.let { getNavigationInfo(it) }
            }

            HomeContract.Event.HomeChipClick -> {
                val homeAddress = sessionManager.userSession.homeAddress
                // The add-address screen opens only when lat and lng are both null, or no address
                // is stored. An address with only one of them set goes to navigateToHomeOrWork.
                if (homeAddress?.geometry?.lat == null && homeAddress?.geometry?.lng == null) {
                    logAnalyticEvent("home_map_home_add_clicked")
                    setEffect { HomeContract.Effect.Navigation.AddHomeOrWork }
                } else {
                    logAnalyticEvent("home_map_home_clicked")
                    navigateToHomeOrWork(homeAddress, true)
                }
            }

            HomeContract.Event.WorkChipClick -> {
                val workAddress = sessionManager.userSession.workAddress
                if (workAddress?.geometry?.lat == null && workAddress?.geometry?.lng == null) {
                    logAnalyticEvent("home_map_work_add_clicked")
                    setEffect { HomeContract.Effect.Navigation.AddHomeOrWork }

                } else {
                    logAnalyticEvent("home_map_work_clicked")
                    navigateToHomeOrWork(workAddress, false)
                }
            }

            is HomeContract.Event.SavedChipClick -> {
                setEffect { HomeContract.Effect.Navigation.SavedPlaceScreen(event.isEditEnabled) }
            }

            is HomeContract.Event.NavStatusClick -> {
                handleNavStatus(event.isIconClick)
            }

            is HomeContract.Event.OnFetchMarkers -> {}

            HomeContract.Event.OnLockRangeClick -> {
                // Opens the locked-range preview sheet with a context-click haptic.
                setBottomSheet(SheetIdentifier.LOCKED_RANGE_PREVIEW)
                setEffect { HomeContract.Effect.Vibrate(HapticFeedbackConstants.CONTEXT_CLICK) }
            }

            is HomeContract.Event.OnRangeModeChange -> {
                // The logged mode name is looked up by selectedRangeModePosition in viewState
                // after setRange. getOrNull gives null when that position is outside the list.
                setRange(event.selectedPosition)
                setEffect { HomeContract.Effect.Vibrate(HapticFeedbackConstants.CONFIRM) }
                val interactionType = if (event.isSwiped) EventType.SWIPE else EventType.CLICKED
                logAnalyticEvent(
                    "app_home_range",
                    interactionType,
                    hashMapOf(
                        "selected_mode" to viewState.value.ranges.getOrNull(viewState.value.selectedRangeModePosition)?.displayName
                        )
                    )
            }

            HomeContract.Event.OnBottomSheetDismissed -> {
                bottomSheetDismiss()
            }

            HomeContract.Event.MonthlyHighlightsClick -> {
                setEffect { HomeContract.Effect.Navigation.MonthlyHighlights }
                logAnalyticEvent("home_highlights_monthly", EventType.CLICKED)
            }

            HomeContract.Event.RideStoriesClick -> {
                // Without a loaded ride id nothing opens, but the click is still logged.
                viewState.value.rideStatsData?.rideID?.let {
                    setEffect { HomeContract.Effect.Navigation.RideDetails(it) }
                }
                logAnalyticEvent("home_recent_ride_view_details", EventType.CLICKED)
            }

            HomeContract.Event.VehicleSettingsClick -> {
                setEffect { HomeContract.Effect.Navigation.VehicleSettings }
                logAnalyticEvent("Home_Vehicle_settings_Clicked")
            }

            HomeContract.Event.VerifyNumber.OnNoUpdateClicked -> {
                // Hides the verify sheet and opens the update-number screen. The analytics event
                // name depends on whether the user signed up.
                setState { copy(showBottomSheet = false) }
                setEffect { HomeContract.Effect.Navigation.AddOrUpdateScreen(ScreenType.UPDATE) }
                if (viewState.value.isSignUpUser)
                    logAnalyticEvent("pnbl_verify_num_no_update")
                else
                    logAnalyticEvent("is_this_your_num_NO")
            }

            HomeContract.Event.VerifyNumber.OnYesCorrectClicked -> {
                // generateOtpWithToken toggles bottomSheetLoading and, on success, closes the
                // sheet and opens the OTP screen.
                generateOtpWithToken()
                if (viewState.value.isSignUpUser)
                    logAnalyticEvent("pnbl_verify_num_yes_correct")
                else
                    logAnalyticEvent("is_this_your_num_YES")
            }

            is HomeContract.Event.ShowBottomSheet -> {
                setBottomSheet(event.sheetIdentifier)
            }

            HomeContract.Event.OnAlexaGetStartedClicked -> {
                setEffect { HomeContract.Effect.Navigation.VoiceAssistantScreen }
                logAnalyticEvent("voice_assistance_get_started_clicked")
            }

            HomeContract.Event.OnHaloWidgetClicked -> {
                // The helmet screen opens only while the helmet is connected. The click is logged
                // with the lowercased connection status whenever a helmet is present.
                if (viewState.value.connectedHalo?.connectionStatus == HaloState.CONNECTED) {
                    setEffect { HomeContract.Effect.Navigation.NavigateToHaloScreen }
                }
                viewState.value.connectedHalo?.let {
                    logHaloEvent(
                        "halo_home_halo_status_widget_clicked",
                        hashMapOf("Widget_state" to it.connectionStatus.name.lowercase())
                        )
                }
            }

            is HomeContract.Event.OnWidgetXActionClick -> {
                // The action depends on the widget state already in view state. The charging cases
                // pass isChargingStopped as showCloseCTA, so a stopped charge opens NOT_CHARGING
                // instead of the named sheet.
                when (viewState.value.widgetXState) {
                    WidgetXState.INCOGNITO -> {
                        setBottomSheet(SheetIdentifier.INCOGNITO_MODE)
                        setEffect { HomeContract.Effect.Vibrate(duration = 6) }
                    }


                    WidgetXState.OPTIMISED_CHARGING -> {
                        setBottomSheet(
                            bottomSheetDialog = SheetIdentifier.OPTIMISED_CHARGING,
                            showCloseCTA = viewState.value.chargingData.isChargingStopped
                            )
                        setEffect { HomeContract.Effect.Vibrate(duration = 6) }
                    }

                    WidgetXState.MOVEMENT_DETECTED -> {
                        setEffect { HomeContract.Effect.Navigation.LocateMyScooter }
                        setEffect { HomeContract.Effect.Vibrate(duration = 16) }
                    }

                    WidgetXState.LOW_BATTERY -> {
                        setEffect { HomeContract.Effect.Navigation.NavigateToNearByCharger }
                        setEffect { HomeContract.Effect.Vibrate(duration = 6) }
                    }

                    WidgetXState.NORMAL_CHARGING -> {
                        setBottomSheet(
                            bottomSheetDialog = SheetIdentifier.CHARGING,
                            showCloseCTA = viewState.value.chargingData.isChargingStopped
                            )
                        setEffect { HomeContract.Effect.Vibrate(duration = 6) }
                    }

                    WidgetXState.FAST_CHARGING -> {
                        setBottomSheet(
                            bottomSheetDialog = SheetIdentifier.FAST_CHARGING,
                            showCloseCTA = viewState.value.chargingData.isChargingStopped
                            )
                        setEffect { HomeContract.Effect.Vibrate(duration = 6) }
                    }

                    WidgetXState.RIDING -> {
                        // The target follows the navigation status. A planned route opens the trip
                        // planner for the ongoing trip; riding, none and parked open
                        // locate-my-scooter; any other status, such as preload or nearby chargers,
                        // opens map search.
                        setEffect {
                            when (viewState.value.navStatusType) {
                                is NavStatusType.PlannedRoute ->
                                    HomeContract.Effect.Navigation.TripPlanner(
                                        false,
                                        locationType = LocationType.NORMAL,
                                        flowType = FlowType.ONGOING_TRIP
                                        )

                                is NavStatusType.Riding, is NavStatusType.None,
                                is NavStatusType.Parked,
                                -> HomeContract.Effect.Navigation.LocateMyScooter

                                else ->
                                    HomeContract.Effect.Navigation.MapSearch(
                                        false
                                        )
                            }
                        }
                    }

                    WidgetXState.TPMS_NON_OPTIMUM -> {
                        setEffect { HomeContract.Effect.Navigation.VehicleSettings }
                    }

                    WidgetXState.OUT_OF_SYNC -> {
                        setBottomSheet(SheetIdentifier.OUT_OF_SYNC)
                        setEffect { HomeContract.Effect.Vibrate(duration = 6) }
                    }

                    WidgetXState.PAUSED_CHARGING -> {
                        setBottomSheet(SheetIdentifier.OPTIMISED_CHARGING)
                    }

                    WidgetXState.READY -> {
                        setEffect {
                            HomeContract.Effect.Navigation.MapSearch(
                                false
                                )
                        }
                        setEffect { HomeContract.Effect.Vibrate(duration = 6) }
                    }

                    // The home and work widgets reuse the chip events, so the add-address fallback
                    // applies to them too.
                    WidgetXState.HOME -> setEvent(HomeContract.Event.HomeChipClick)
                    WidgetXState.WORK -> setEvent(HomeContract.Event.WorkChipClick)
                    else -> {}
                }
                // Logged for every widget state, including the states that trigger no action.
                logAnalyticEvent(
                    "home_widget_x", EventType.CLICKED, hashMapOf(
                        "widget_x_id" to event.widgetXStateData.widgetXid,
                        "widget_x_action" to event.widgetXStateData.widgetXActionToLog
                        )
                    )
            }

            HomeContract.Event.LocationPermissionGranted -> {
                logAnalyticEvent("home_notif_location_permissions_clicked")
                setState { copy(hasLocationPermission = true) }
            }

            HomeContract.Event.LocationPermissionDenied -> {
                logAnalyticEvent("home_notif_location_permissions_swiped")
                setState { copy(hasLocationPermission = false) }
            }

            is HomeContract.Event.SetNotificationPermission -> {
                logAnalyticEvent(
                    if (event.hasNotificationPermission)
                        "notifications_enabled_from_home_screen"
                    else "notifications_disabled_from_home_screen"
                    )
                setState { copy(hasNotificationPermission = event.hasNotificationPermission) }
            }

            is HomeContract.Event.RequestUnrestrictedBatteryUsage -> {
                // Marks the dialog as seen and hides it before asking the system to ignore battery
                // optimisation.
                setState { copy(showUnrestrictedBatteryUsageDialog = false, unrestrictedPermissionDialogSeen = true) }
                app.requestBatteryOptimizePermission()
            }

            is HomeContract.Event.OnGpsChanged -> {
                setState { copy(isGpsEnabled = event.isGpsEnabled) }
            }

            is HomeContract.Event.OnUserLocationReceived -> {
                // userLocation in state is a pair whose first element is the LatLng. Only that
                // LatLng is saved to the session, where getUserAndScooterDistance reads it.
                setState { copy(userLocation = event.location) }
                viewModelScope.launch {
                    sessionManager.updateUserSession {
                        it.copy(userLocation = event.location.first)
                    }
                }
                // refresh the parked distance while the scooter is parked
                if (viewState.value.navStatusType is NavStatusType.Parked)
                    getScooterParkedDistance()
                // Without navigation access, grid chargers are looked up. getGridMarkers returns
                // at once when chargers are already loaded, so repeated location updates stop
                // fetching after the first success.
                if (!scooter.hasNavigationAccess())
                    getGridMarkers()
            }

            is HomeContract.Event.ViewAllHighlightsClick -> {
                setEffect {
                    HomeContract.Effect.Navigation.ViewAllHighlights(
                        isPreviousRide = event.isPreviousRide,
                        recentRideId = event.recentRideId ?: 0L
                        )
                }
                (if (event.isPreviousRide)
                    "home_view_previous_rides"
                else null
                    ?: "home_view_all_highlights").let {
                    // isPreviousRide true logs "home_view_previous_rides". Otherwise the null
                    // falls through the elvis operator to "home_view_all_highlights".
                    logAnalyticEvent(it, EventType.CLICKED)
                }
            }

            HomeContract.Event.OnCalculateSavingClick -> {
                setBottomSheet(SheetIdentifier.SAVINGS_CALCULATION)
            }

            HomeContract.Event.OnLocateMyScooterClicked -> {
                // An incognito scooter gets the incognito sheet instead of locate-my-scooter. The
                // click is logged either way.
                if (scooter.isIncognitoMode())
                    setBottomSheet(SheetIdentifier.INCOGNITO_MODE)
                else
                    setEffect { HomeContract.Effect.Navigation.LocateMyScooter }
                logAnalyticEvent("nav_home_lms_clicked")
            }

            HomeContract.Event.PingMyScooterClicked -> {
                logAnalyticEvent(
                    "home_pms_clicked",
                    customParam = hashMapOf(
                        "incognito" to sessionManager.userSession.selectedScooter.isIncognitoMode()
                        ))
                // Marks PMS discovery as done on every click, whether or not a ping follows.
                updatePmsDiscoveryData()
                if (viewState.value.isOnline) {
                    // A ping starts only from IDEAL; clicks during loading, pinging or failure do
                    // nothing more. Distance is checked before frequency, so a scooter beyond the
                    // limit gets the far-away sheet even when pings are still allowed. An unknown
                    // user location gives distance 0 and passes.
                    if (viewState.value.pmsState.state in arrayOf(HomeContract.PMSState.IDEAL_STATE.state)) {
                        if (getUserAndScooterDistance() > Constants.PMS_PHONE_AND_SCOOTER_MAX_DISTANCE_IN_METER) {// scooter too far away to ping
                            setState {
                                copy(
                                    bottomSheetIdentifier = SheetIdentifier.PMS_SCOOTER_IS_FAR_AWAY
                                    )
                            }
                        } else if (isPingFrequencyExceeded()) {//if ping frequency exceeded then show multiple ping sheet
                            setState { copy(bottomSheetIdentifier = SheetIdentifier.MULTIPLE_TIMES_PMS) }
                        } else {//normal case
                            // Starts a ping by writing LOADING with the current time. The realtime
                            // PMS flow then feeds updatePmsInfo, which starts the countdown.
                            updatePMSState(state = HomeContract.PMSState.LOADING_STATE.state)
                        }
                    }


                } else
                    setEffect { HomeContract.Effect.Navigation.ShowNoInternetBottomSheet }
            }

            is HomeContract.Event.UpdatePMSState -> {
                // Closes the sheet and writes the chosen state through the repository.
                setState { copy(bottomSheetIdentifier = null) }
                updatePMSState(event.state)
            }

            is HomeContract.Event.MultiplePingAndUpdateState -> {
                // Removes the oldest ping time so a new ping fits in the window, then starts a
                // ping without checking distance or frequency again.
                sessionManager.userSession.pmsPingTimeStampList.removeAt(0)
                setState { copy(bottomSheetIdentifier = null) }
                updatePMSState(HomeContract.PMSState.LOADING_STATE.state)
            }

            HomeContract.Event.OnBluetoothClick -> {
                logAnalyticEvent(
                    "home_bt_clicked", customParam = hashMapOf(
                        "is_bt_on" to BLEAppManager.isBTOn(
                            app
                            )
                        )
                    )
                // With Bluetooth off, the turn-on sheet opens. With Bluetooth on, the
                // connected-device screen opens when BLE is fully set up with a saved device, or
                // when a helmet was connected before; otherwise a token is prepared and the
                // pairing screen opens.
                if (!BLEAppManager.isBTOn(app)) {
                    logAnalyticEvent("turn_on_bt_viewed", customParam = hashMapOf("turn_on_bt_viewed" to true))
                    setState { copy(showBTonBottomSheet = true) }
                } else {
                    setEffect {
                        if (isAllPermissionGranted() && BLEAppManager.getLastSavedDevice(app) != null ||
                            sessionManager.userSession.lastConnectedHalo != null
                        )
                            HomeContract.Effect.Navigation.ConnectedDevice
                        else {
                            // The token is the first name with all whitespace removed, cut to at
                            // most 11 bytes of its encoding. Example: "Ab Cd" becomes "AbCd" (4
                            // bytes, kept whole); a 15-byte result keeps its first 11 bytes.
                            var tokenString = sessionManager.userSession.firstName.replace("\\s".toRegex(), "")
                            if (tokenString.toByteArray().size > 11) {
                                tokenString = String(tokenString.toByteArray().take(11).toByteArray())
                            }
                            BLEAppManager.token = tokenString
                            if (isAllPermissionGranted())
                                // BLE is initialised only when every check passes. The pairing
                                // screen opens either way.
                                BLEAppManager.initBLE(app)
                            HomeContract.Effect.Navigation.Bluetooth
                        }
                    }
                }
                logAnalyticEvent(
                    "home_bt_clicked", customParam = hashMapOf(
                        "is_bt_on" to BLEAppManager.isBTOn(
                            app
                            )
                        )
                    )

            }

            HomeContract.Event.ShowScooterGradientView -> {
                // Writes false as the scooter selection key through the session manager.
                updateScooterSelection(false)
            }

            is HomeContract.Event.OnTwoFingerSwipe ->
                setState {
                    copy(
                        isTwoFingerSwipe = event.value
                        )
                }

            is HomeContract.Event.PresentScooterList ->
                setState { copy(visibility = visibility.copy(showScooterList = event.value)) }

            is HomeContract.Event.ScooterCardClicked -> {
                // The session id update and the detail fetch run in order inside one coroutine.
                // The gradient event is dispatched at once, without waiting for them.
                viewModelScope.launch {
                    sessionManager.updateSelectedScooterId(event.basicScooterInfo.displayId)
                    getSelectedScooterDetail(event.basicScooterInfo.displayId)
                }
                setEvent(HomeContract.Event.ShowScooterGradientView)
            }

            HomeContract.Event.OnBuyAtherConnectClicked ->{
                // Opens the benefits page for the CONNECT subscription type.
                val naviUrl = subscriptionUrlHelper.getBenefitsUrl(SubscriptionType.CONNECT)
                setEffect { HomeContract.Effect.Navigation.NavigateToPWA(naviUrl) }
            }

            HomeContract.Event.SessionExpired -> {
                // The onboarding navigation is emitted first. Token removal, the version update
                // and logout then run in that order in a coroutine.
                setEffect { HomeContract.Effect.Navigation.OnboardingScreen }
                viewModelScope.launch {
                    userRepo.removeUserFCMToken()
                    userRepo.updateAppVersion()
                    authRepo.logoutAll()
                }
            }
            is HomeContract.Event.ShowLoadingProgress -> {
                setEffect { HomeContract.Effect.ShowLoader(event.value) }
            }
            is HomeContract.Event.BannerCardEvent -> handleBannerEvent(event)
            is HomeContract.Event.BluetoothSheetEvent -> handleBTSheetEvent(event)
            is HomeContract.Event.OnRideStatsBottomChanged -> {
                // Only the expanded flag of the existing ride data changes. With no ride data,
                // rideStatsData stays null.
                setState { copy(rideStatsData = rideStatsData?.copy(recentRideExpanded = event.isExpanded)) }
                if (event.isExpanded)
                    logAnalyticEvent("home_recent_ride", EventType.VIEWED)
            }
            is HomeContract.Event.ShowEfficiencySheet -> {
                setState {copy(showEfficiencyBottomSheet = event.show)}
                // Closing through the button saves that the new metric was seen and stops the
                // metric animation.
                if (event.isDismissFromBtn){
                    viewModelScope.launch {
                        sessionManager.updateUserSession { it.copy(showNewEfficiencyMetricAnalysed = true) }
                    }
                    setState { copy(rideStatsData = rideStatsData?.copy(showMetricAnimation = false)) }
                    logAnalyticEvent("new_efficiency_metric_got_it", EventType.CLICKED)
                }
                if(event.show)
                    logAnalyticEvent("new_efficiency_metric_info", EventType.CLICKED)
            }

            // A tap on a range mode chip selects it like a swipe does.
            is HomeContract.Event.OnRangeModeClicked ->
                setEvent(HomeContract.Event.OnRangeModeChange(event.position))

            // The low-battery chip offers the way to a charger.
            HomeContract.Event.OnLowBatteryModeClicked ->
                setEffect { HomeContract.Effect.Navigation.NavigateToNearByCharger }

            // The settings card reuses the vehicle-settings event, so that event's analytics are
            // logged too.
            HomeContract.Event.OnSettingsCardClicked ->
                setEvent(HomeContract.Event.VehicleSettingsClick)

            // The TPMS card opens vehicle settings directly, without the settings-click analytics.
            HomeContract.Event.TPMSCardClicked ->
                setEffect { HomeContract.Effect.Navigation.VehicleSettings }

            HomeContract.Event.DoNothing -> Unit
        }
    }

    /**
     * Stores the chosen colour on the connected helmet as the last-connected one and adds it to
     * the known devices when new. It then closes the sheet and either opens a manual or logs the
     * explore click. Halo configs are fetched first; without them no manual can open.
     */
    private fun saveHaloData(selectedHaloColor: HaloColor, viewManualClicked: Boolean) {
        viewModelScope.launch {

            val haloConfigs = remoteConfig.fetchHaloConfigs()

            var haloData = sessionManager.getUserSession().connectedHaloDevices
            // With no helmet in state, null is saved as last connected and nothing is added to the
            // known devices.
            var lastConnectedHalo = viewState.value.connectedHalo?.toHaloInfo()

            lastConnectedHalo = lastConnectedHalo?.copy(haloColor = selectedHaloColor)
            sessionManager.updateLastConnectedHalo(lastConnectedHalo)

            // Known devices are matched by bluetoothDevice equality, so pairing the same device
            // again adds no duplicate.
            if (haloData.any { it.bluetoothDevice == lastConnectedHalo?.bluetoothDevice }.not()) {
                lastConnectedHalo?.let { sessionManager.addConnectedHaloDevice(it) }
            }
            setState {
                copy(
                    showHaloOnboardingBottomSheet = false
                )
            }

            if (viewManualClicked) {
                haloConfigs?.let {
                    // Pro helmets get haloManual; all others get haloBitManual.
                    val url =
                        if (viewState.value.connectedHalo?.isHaloPro == true) it.haloManual else it.haloBitManual
                    setEffect {
                        Effect.Navigation.OpenUrl(url)
                    }
                    logHaloEvent("halo_onboarding_halo_view_manual_clicked")
                }
            } else {
                logHaloEvent("halo_onboarding_explore_halo_clicked")
            }

            // The style-confirmation and first-pairing events are logged only for pro helmets.
            if (viewState.value.connectedHalo?.isHaloPro == true) {
                logHaloEvent(
                    "halo_onboarding_style_confirmation",
                    hashMapOf("style_confirmation" to selectedHaloColor.name.lowercase())
                )

                logHaloEvent("Halo_pairing_first_time")
            }
        }
    }

    /**
     * Writes pmsDiscovery true once. Later calls find it already set and skip the write.
     */
    private fun updatePmsDiscoveryData() {
        viewModelScope.launch {
            val data = atherConfigManager.getAtherConfigData().featureDiscoveryData
            if (data.pmsDiscovery.not()) {
                atherConfigManager.updateAtherConfig {
                    it.copy(
                        featureDiscoveryData = data.copy(
                            pmsDiscovery = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Closes all sheets together. The voice-assistant later event is logged only when that sheet
     * was open.
     */
    private fun bottomSheetDismiss() {
        if (viewState.value.showAlexaSheet) {
            logAnalyticEvent("voice_assistance_later_clicked")
        }
        setState {
            copy(
                showAlexaSheet = false,
                bottomSheetIdentifier = null,
                showDiscoveryBottomSheet = false,
                showHaloOnboardingBottomSheet = false
            )
        }
    }

    /**
     * Straight-line displacement between the user location in the session and the scooter. It is
     * 0.0 when either location is missing, so the PMS distance check passes.
     */
    private fun getUserAndScooterDistance(): Double {
        val userLocation = sessionManager.getUserSession().userLocation
        return if (userLocation != null) {
            val scooterLocation = viewState.value.scooter.getLocation()
            scooterLocation?.displacementTo(userLocation) ?: 0.0
        } else {
            0.0
        }
    }

    private fun getAddressAndNavigateToHome(isHome: Boolean) {
        // A missing home or work address does nothing and logs nothing.
        val homeWorkAddress =
            if (isHome) sessionManager.getUserSession().homeAddress else sessionManager.getUserSession().workAddress
        homeWorkAddress?.let { address ->
            navigateToHomeOrWork(address, isHome)

            logAnalyticEvent(
                eventName = "home_map_clicked",
                customParam = hashMapOf("map_id" to if (isHome) "Home" else "Work")
            )
        }
    }

    private fun goToPlannedRoute() {
        // stopCount chooses the analytics label: fewer than 2 stops logs single stop.
        // navigationCount is the push time parsed as a number, 0 when it is not numeric, and is
        // passed to the trip planner.
        val stopCount = viewState.value.stopListData?.size ?: 0
        val navigationCount =
            viewState.value.scooter?.navigation?.pushTime?.toLongOrNull() ?: 0
        val flowType = FlowType.ONGOING_TRIP
        // Non-MMI maps open the trip planner on the cached trip. MMI maps first save the
        // destination as the trip location and then show the MMI route; with no destination
        // nothing opens, though the click is still logged.
        if (viewState.value.atherMap?.mapType !== AtherMapType.MMI) {
            setEffect {
                Effect.Navigation.TripPlanner(
                    false,
                    LocationType.CACHED,
                    navigationCount,
                    flowType
                )
            }
        } else {
            viewState.value.scooter?.navigation?.destination?.let {
                // A destination whose type equals "grid", ignoring case, is marked as a charger.
                val location = TripLocation(
                    name = it.title,
                    address = it.address,
                    distance = it.distance,
                    isCharger = it.type.lowercase() == "Grid".lowercase(),
                    latLng = it.coordinates!!.toLatLng()!!
                )
                viewModelScope.launch {
                    saveTripLocation(location)
                    setEffect {
                        Effect.Navigation.ShowMMIRoute(LocationType.NORMAL, flowType)
                    }
                }
            }
        }
        logAnalyticEvent(
            eventName = "home_map_clicked",
            customParam = hashMapOf("map_id" to if (stopCount < 2) "Single stop" else "Multi stop")
        )
    }

    /**
     * Records now as the cancel time for the selected scooter, in the home map or the work map
     * only. getPreload then skips that destination for 24 hours.
     */
    private fun updatePreloadCancelTime(isHome: Boolean) {
        viewModelScope.launch {
            sessionManager.updateUserSession {
                it.copy(
                    homePreloadCancelTime = if (isHome) {
                        it.homePreloadCancelTime.put(it.selectedScooterId, System.currentTimeMillis())
                    } else {
                        it.homePreloadCancelTime
                    },
                    workPreloadCancelTime = if (!isHome) {
                        it.workPreloadCancelTime.put(it.selectedScooterId, System.currentTimeMillis())
                    } else {
                        it.workPreloadCancelTime
                    }

                )
            }
        }
    }



    private fun handleTripSheetEvents(event: HomeContract.Event.TripSheetEvent) {
        when (event) {
            HomeContract.Event.TripSheetEvent.OnDismissSheet -> setState {
                this.copy(
                    showTripBottomSheet = false
                )
            }

            // Ending a trip clears it in state and in the cache, resets the scooter's navigation
            // through the repository, then works out the preload or parked status again.
            HomeContract.Event.TripSheetEvent.OnEndClick -> {
                logAnalyticEvent("home_btm_notif_ride_plan_discard_clicked")
                setState { this.copy(stopListData = listOf(), navStatusType = NavStatusType.None, showTripBottomSheet = false) }
                setEffect { HomeContract.Effect.Vibrate(HapticFeedbackConstants.CONFIRM) }
                clearCachedTrip()
                resetNavigation()
                getPreload()
            }
        }
    }

    /**
     * Clears the created trip under the state scooter's id (empty when there is none) and the
     * cached trip under the session's selected id. It then blanks the selected scooter's
     * navigation in the session.
     */
    internal fun clearCachedTrip() {
        viewModelScope.launch {
            val scooterId = viewState.value.scooter?.displayId ?: ""
            sessionManager.createTrip(scooterId, listOf())
            sessionManager.cacheTrip(selectedScooterId, null)
            sessionManager.updateSelectedScooter {
                it.copy(navigation = Scooter.Navigation())
            }
        }
    }


    /**
     * Common banner analytics parameters: title text, description text, type and source.
     */
    fun getHomeBannerCustomParams(bannerData: BannerData): HashMap<String, Any?> {
        val customParams = HashMap<String, Any?>()
        customParams["title"] = bannerData.title.text
        customParams["description"] = bannerData.description.text
        customParams["type"] = bannerData.type
        customParams["source"] = bannerData.source
        return customParams
    }

    private fun handleBannerEvent(event: HomeContract.Event.BannerCardEvent) {
        when (event) {
            is HomeContract.Event.BannerCardEvent.OnBannerCardClicked -> {
                val fireBaseData = event.fireBaseData
                // Vehicle-service banners log the selected scooter's sub-status (empty when there
                // is none) instead of the common parameters.
                if (fireBaseData.source == "vehicle_service") {
                    val customParams = HashMap<String, Any?>()
                    customParams["vehicle_service_title"] = fireBaseData.title.text
                    val subStatus = sessionManager.userSession.selectedScooter?.vehicleService?.subStatus ?: ""
                    customParams["vehicle_service_subStatus"] = subStatus
                    customParams["vehicle_service_description"] = fireBaseData.description.text
                    logAnalyticEvent("vs_banner_clicked", customParam = customParams)
                } else {
                    logAnalyticEvent("home_banner_clicked", customParam = getHomeBannerCustomParams(fireBaseData))
                }

                // Click handling after logging: single-use banners are closed, then any deeplink
                // opens.
                onBannerCardClick(event.index, fireBaseData)
            }

            is HomeContract.Event.BannerCardEvent.OnTrailingIconClicked -> {
                val fireBaseData = event.fireBaseData
                val customParams = getHomeBannerCustomParams(fireBaseData)
                logAnalyticEvent("home_banner_trailing_icon_clicked", customParam = customParams)
                // A closable banner's trailing icon closes it. Otherwise the icon opens the
                // trailing-menu deeplink when present, or acts as a card click.
                if (fireBaseData.isClosable) {
                    closeFireBaseBanner(fireBaseData.type, event.index, fireBaseData.source)
                } else {
                    if (fireBaseData.trailingMenu.deeplink.isNullOrBlank().not()) {
                        setEffect {
                            HomeContract.Effect.Navigation.NavigateToDeepLink(
                                fireBaseData.trailingMenu.deeplink ?: "",
                                sessionManager.userSession.selectedScooter?.vin
                            )
                        }
                    } else {
                        onBannerCardClick(event.index, fireBaseData)
                    }
                }
            }
        }
    }

    private fun resetNavigation() {
        // Launched only for its effect on the scooter; the results are ignored.
        scooterRepo.resetNavigation().onEach { }.launchIn(viewModelScope)
    }

    private fun handleBTSheetEvent(event: HomeContract.Event.BluetoothSheetEvent) {
        // Both actions only hide the turn-on-Bluetooth sheet.
        when (event) {
            HomeContract.Event.BluetoothSheetEvent.OnGoToSettingClicked -> {
                setState {
                    this.copy(
                        showBTonBottomSheet = false
                    )
                }
            }

            HomeContract.Event.BluetoothSheetEvent.OnDismissRequest -> setState {
                this.copy(
                    showBTonBottomSheet = false
                )
            }
        }
    }


    private fun isAllPermissionGranted(): Boolean {
        // True only when nearby, notification and contact permissions are granted, Bluetooth is
        // on, battery saver is off and battery optimisation is ignored. Any single failing check
        // returns false.
        return BLEAppManager.isNearbyPermissionGranted(app)
                && BLEAppManager.hasNotificationAccess(app)
                && BLEAppManager.isContactPermissionGranted(app)
                && BLEAppManager.isBTOn(app)
                && BLEAppManager.isBatterySaverDisabled(app)
                && BLEAppManager.isBatteryOptimisedIgnored(app)
    }


    /**
     * Example: CHARGING with showCloseCTA true is stored as NOT_CHARGING; with the default false
     * it is stored as CHARGING.
     */
    private fun setBottomSheet(bottomSheetDialog: SheetIdentifier, showCloseCTA: Boolean = false) {
        setState {
            this.copy(
                // A stopped charge always shows the NOT_CHARGING sheet
                bottomSheetIdentifier = if (showCloseCTA) {
                    // When showCloseCTA is true the given identifier is ignored and the
                    // elvis fallback yields NOT_CHARGING.
                    null
                } else {
                    bottomSheetDialog
                } ?: SheetIdentifier.NOT_CHARGING
            )
        }
    }


    private fun setScooterListAndImage() {
        val scootersData = sessionManager.userSession.scooters
        // Maps each scooter's display id to its picker image. With duplicate ids, associate keeps
        // the last image.
        val scooterImageList = scootersData.associate { scooter ->
            scooter.displayId to atherConfigManager.getScooterImage(scooter, AtherConfigManager.ImageType.PROFILE_SCOOTER_PICKER)
        }
        setState {
            copy(
                scooterList = scootersData,
                scooterImagesList = scooterImageList
            )
        }
    }

    private fun updateScooterSelection(key: Boolean) {
        viewModelScope.launch { updateScooterSelectionState(key) }
    }

    private fun updateFingerSwipeAction() {
        // The right-finger-swipe flag in the session decides whether the gradient scooter card is
        // visible.
        sessionManager.userSessionFlow.map { it.isRightFingerSwipeActive }.distinctUntilChanged().onEach {
            setState {
                copy(
                    visibility = visibility.copy(
                        showGradientScooterCard = it
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun setScooterBasicDetails(basicScooterInfo: BasicScooterInfo) {
        // Basic info and the config derived from it are written in one update, using the
        // vehicle-settings image.
        setState {
            this.copy(
                basicScooterInfo = basicScooterInfo,
                scooterConfigData = getScooterConfigData(
                    basicScooterInfo,
                    AtherConfigManager.ImageType.VEHICLE_SETTING_SCREEN
                )
            )
        }
    }



    private fun setScooterConfigData(imageType: AtherConfigManager.ImageType) {
        // Rebuilds the config from the full scooter in state with another image, such as the PMS
        // pinging image. Without a scooter nothing changes.
        viewState.value.scooter?.let { scooter ->
            setState { copy(scooterConfigData = getScooterConfigData(scooter.toBasicScooterInfo(), imageType)) }
        }
    }

    /**
     * Every field comes from AtherConfigManager lookups. A missing image becomes an empty string.
     */
    private fun getScooterConfigData(
        basicScooterInfo: BasicScooterInfo,
        imageType: AtherConfigManager.ImageType
    ) = HomeContract.ScooterConfigData(
        isDarkThemeModel = atherConfigManager.isDarkThemeColor(basicScooterInfo),
        scooterColorToken = atherConfigManager.getColorName(basicScooterInfo).toSurfaceColorToken(),
        modelName = atherConfigManager.getScooterNameByModel(basicScooterInfo),
        scooterSettingsCardImage = atherConfigManager.getScooterImage(basicScooterInfo, imageType).orEmpty(),
    )

    /**
     * For the same scooter as last time, the session copy is shown and processed at once, and the
     * fetch below only refreshes it without a loader. For a different scooter, the loader shows
     * until the fetch returns. A successful fetch writes the scooter to state and to the session.
     */
    private fun getSelectedScooterDetail(scooterId: String = sessionManager.userSession.selectedScooterId) {
        val isSameScooter = scooterId == previousSelectedScooter
        Timber.d("Is $previousSelectedScooter Previous Selected Scooter = $isSameScooter")
        // Updated before the fetch, so a second call for the same id counts as the same scooter.
        previousSelectedScooter = scooterId
        val scooter = sessionManager.userSession.selectedScooter
        // A matching id alone is not enough: the session must also hold a selected scooter.
        if (isSameScooter && scooter != null) {
            setState {
                copy(
                    basicScooterInfo = scooter.toBasicScooterInfo(),
                    scooter = scooter
                )
            }
            updateScooterData(scooter)
            observeRemainingScooterData()
        }
        scooterRepo.getScooterDetails(scooterId)
            .onEach { result ->
                when (result) {
                    is Result.CustomError -> {
                        // Custom errors also show a toast; generic errors are only logged.
                        setState { copy(isGetScooterInfoLoading = false) }
                        Timber.e(result.exception)
                        setEffect {
                            HomeContract.Effect.ShowToast("Something went wrong")
                        }
                    }

                    is Result.GenericError -> {
                        setState { copy(isGetScooterInfoLoading = false) }
                        Timber.e(result.exception)
                    }

                    Result.Loading -> {
                        // Only show loading when the scooter changed; the cached one is already shown
                        setState { copy(isGetScooterInfoLoading = !isSameScooter) }
                    }

                    is Result.Success -> {
                        val data = result.data
                        Timber.d("Selected Scooter Fetch Success ${data.displayId}")
                        setState { copy(isGetScooterInfoLoading = false, scooter = data) }
                        sessionManager.updateSelectedScooter(data)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * iconClick true and false lead to different actions. Nearby chargers always navigate, None
     * only logs, Riding opens map search and Parked opens locate-my-scooter. A planned route asks
     * for confirmation on an icon click and opens otherwise; a preload is cancelled on an icon
     * click and followed otherwise.
     */
    private fun handleNavStatus(iconClick: Boolean) {
        when (val type =
            viewState.value.navStatusType) {
            is NavStatusType.NearbyChargers -> {
                logAnalyticEvent("home_map_btm_notif_pub_charger_clicked")
                setEffect { HomeContract.Effect.Navigation.NavigateToNearByCharger }
            }

            NavStatusType.None -> {
                logAnalyticEvent("home_map_btm_notif_clicked", customParam = hashMapOf("map_id" to "Default"))
            }

            NavStatusType.Riding -> {
                setEffect { HomeContract.Effect.Navigation.MapSearch(false) }
            }

            is NavStatusType.Parked -> {
                logAnalyticEvent("home_map_btm_notif_clicked", customParam = hashMapOf("map_id" to "Default"))
                setEffect {
                    HomeContract.Effect.Navigation.LocateMyScooter
                }
            }

            is NavStatusType.PlannedRoute -> {
                logAnalyticEvent("home_map_btm_notif_clicked", customParam = hashMapOf("map_id" to "Planned"))
                if (iconClick) {
                    setState { copy(parkedDistance = null, showPlannedRouteRequestDialog = true) }
                } else {
                    goToPlannedRoute()
                }
            }

            is NavStatusType.Preload -> {
                val isHome = type.isHome
                // An icon click cancels the preload: it clears the route, falls back to the parked
                // distance, stores the cancel time for 24 hours and moves the widget to RIDING or
                // READY.
                if (iconClick) {
                    logAnalyticEvent("home_map_btm_notif_clicked", customParam = hashMapOf("map_id" to "Preloaded"))
                    setState {
                        copy(
                            selectedRouteInfo = listOf()
                        )
                    }
                    getScooterParkedDistance()
                    updatePreloadCancelTime(isHome)
                    setState {
                        copy(
                            widgetXState = if(scooterState.isRiding) WidgetXState.RIDING
                            else WidgetXState.READY
                        )
                    }
                } else {
                    getAddressAndNavigateToHome(isHome)
                }
            }
        }
    }


    private fun updateLocationData() {
        // Grid markers are requested first. With navigation access, each successful scooter
        // location is also written to the session.
        getGridMarkers()
        if (viewState.value.scooter.hasNavigationAccess()) {
            navigationJob = scooterRepo.onScooterLocation().onEach { result ->
                if (result is Result.Success) updateScooterLocation(result.data)
            }.launchIn(viewModelScope)
        }
    }


    private fun observeHomeWorkLocation() {
        // Home and work are compared by LatLng only, so edits to other address fields do not
        // trigger it. The elvis operator runs updatePreload both without a scooter and when the
        // scooter has no navigation, because the inner let then yields null.
        sessionManager.userSessionFlow.map { it.workAddress }.distinctUntilChanged { old, new ->
            old?.geometry?.getLatLng() == new?.geometry?.getLatLng()
        }.onEach { workLocation ->
            // Refresh nav info
            setState { copy(workLocation = workLocation) }
            viewState.value.scooter?.let { scooter ->
                scooter.navigation?.let { navigation ->
                    getNavigationInfo(navigation)
                }
            } ?: run { updatePreload() }
        }.launchIn(viewModelScope)

        sessionManager.userSessionFlow.map { it.homeAddress }.distinctUntilChanged { old, new ->
            old?.geometry?.getLatLng() == new?.geometry?.getLatLng()
        }.onEach { homeLocation ->
            // Refresh nav info
            setState { copy(homeLocation = homeLocation) }
            viewState.value.scooter?.let { scooter ->
                scooter.navigation?.let { navigation ->
                    getNavigationInfo(navigation)
                }
            } ?: run { updatePreload() }
        }.launchIn(viewModelScope)
    }

    private fun updatePreload() {
        // Don't load the preload while a planned route is in progress
        if (viewState.value.navStatusType !is NavStatusType.PlannedRoute){
            this.getPreload()
        }
    }

    private fun getRideStatsDetails(scooter: Scooter) {
        // The recent ride is fetched again only when the stored ride data belongs to another
        // scooter or is missing. Odo savings are fetched only while no card content exists. Both
        // flows are collected to completion in their own coroutines, outside jobList.
        if (scooter.isRideStatsEnabled()) {
            if (viewState.value.rideStatsData?.scooterId != scooter.displayId) {
                viewModelScope.launch {
                    rideStats.getRecentRideDetails(scooter.getScooterIdDigits())
                        .onEach {
                            handleRideStatsResult(it, scooter)
                        }
                        .collect()
                }
            }
            if (viewState.value.odoSavingCardContent == null) {
                viewModelScope.launch {
                    rideStats.getHomeOdoSavingsHighlightsData(scooter.getScooterIdDigits())
                        .onEach {
                            handleOdoStatsResult(it)
                        }
                        .collect()
                }
            }
        }
    }

    /**
     * Updates the recent ride data in the state.
     *
     * @param ridesData The rides data to be updated.
     * @param scooterId The ID of the scooter.
     */
    internal fun updateRidesData(ridesData: RidesData?, scooterId: String) {
        // Only the first trip is shown. A non-null ridesData with no trips clears the card; a null
        // ridesData leaves the state unchanged.
        ridesData?.let {
            if (!it.trips.isNullOrEmpty()) {
                it.trips?.firstOrNull()?.let { tripsData ->
                    setState {
                        copy(
                            rideStatsData = RecentRideData(
                                highlightMonth = getBestOfMonthForHighlight(remoteConfig.rideStatsConfig.monthlyHighlightVisibleDate),
                                badgesList = tripsData.tags,
                                rideMetricDetails = RideMetricDetails(
                                    duration = tripsData.durationSecsInMinutes,
                                    distance = tripsData.distanceInKM,
                                    efficiency = tripsData.sEfficiencyKmPerUnit,
                                    topSpeed = tripsData.sTopSpeedInKMPH
                                ),
                                polylineDetails = tripsData.polylineDetails,
                                rideID = tripsData.rideId,
                                scooterId = scooterId,
                                showMetricAnimation = shouldShowMetricAnimation()
                            )
                        )
                    }
                    setTripLocationDetails(tripsData)
                }
            } else {
                setState { copy(rideStatsData = null) }
            }
        }
    }

    /**
     * The first call stores today's date and returns true. Later calls return true while the day
     * difference stays below the remote limit, with a null difference counted as 0. Once the shown
     * flag is set, it always returns false. Example: with a limit of 3, a date 2 days old gives
     * true and 3 days gives false.
     */
    private fun shouldShowMetricAnimation(): Boolean {
        val userSession = sessionManager.getUserSession()
        if (!userSession.isEfficiencyMetricAnimationShown) {
            userSession.efficiencyMetricAnimationDate?.let {
                val daysDifference = TimeUtils.getDaysDifference(it)
                return (daysDifference ?: 0L) < remoteConfig.rideStatsConfig.efficiencyLottieAnimationShown
            } ?: run {
                viewModelScope.launch {
                    sessionManager.updateUserSession {
                        it.copy(efficiencyMetricAnimationDate = TimeUtils.getCurrentDate())
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Update the odometer and savings card content in the UI.
     *
     * If the provided `odoSavingsHighlightsData` is null or its savings list is null or empty,
     * the function does nothing.
     *
     * @param odoSavingsHighlightsData The data containing odometer and savings highlights.
     */
    internal fun updateOdoAndSaving(odoSavingsHighlightsData: OdoSavingsHighlightsData? = null) {
        // The odo fields may still be null when only savings exist. The card list always has the
        // odo entry first and the savings entry second.
        if (!odoSavingsHighlightsData?.savings.isNullOrEmpty()) {
            setState {
                copy(
                    odoSavingCardContent = listOf(
                        OdoSavingCardContent(
                            title = OdoSavingPath.ODO.path,
                            avgDistance = odoSavingsHighlightsData?.odo?.averageDailyDistanceInKm,
                            longestDistance = odoSavingsHighlightsData?.odo?.longestDistanceInKm,
                            distanceThisMonth = odoSavingsHighlightsData?.odo?.totalDistanceInKm
                        ),
                        OdoSavingCardContent(
                            title = OdoSavingPath.SAVING.path,
                            listOfAchievements = odoSavingsHighlightsData?.savings
                        )
                    )
                )
            }
        }
    }


    /**
     * Resolves the location details of the given trip and stores them in the state
     */
    private fun setTripLocationDetails(tripsData: TripsData) {
        // Resolved in a coroutine from the ride's start and end coordinates and times, then stored
        // as rideTripDetails.
        viewModelScope.launch {
            val tripLocationDetails = getTripLocationDetails(
                app, tripsData.rideStartLat, tripsData.rideStartLon,
                tripsData.rideEndLat, tripsData.rideEndLon,
                tripsData.sRideStartDateTime, tripsData.sRideEndDateTime
            )
            setState {
                copy(
                    rideTripDetails = tripLocationDetails
                )
            }
        }
    }

    /**
     * Fetches the scooter database URLs and stores them in the session.
     *
     * - Loading: shows the loading state
     * - Success: saves the URLs per scooter, marks the shards as updated and fetches the shards;
     *   with no databases, clears the saved URLs and navigates to the not linked / booked screen
     * - CustomError: stops loading; on 404 clears the saved URLs and navigates to the
     *   not linked / booked screen; shows an error toast and logs the error
     * - GenericError: logs the error
     */
    private fun getScooterShards() {
        scooterRepo.getScooterShards()
            .onEach { result ->
                when (result) {
                    is Result.CustomError -> {
                        setState {
                            copy(
                                showLoading = false
                            )
                        }
                        // A 404 is handled like an empty database list: the saved URLs are cleared
                        // and the not-linked screen opens. The toast is shown for every custom
                        // error.
                        if (result.errorCode == 404) {
                            sessionManager.updateScooterDbUrls(emptyMap())
                            setEffect {
                                Effect.Navigation.NavigateToScooterNotLinkOrBooked
                            }
                        }
                        setEffect {
                            Effect.ShowToast("Something went wrong")
                        }
                        Timber.e(result.exception)
                    }

                    is Result.GenericError -> {
                        Timber.e(result.exception)
                    }

                    is Result.Loading -> {
                        setState {
                            copy(
                                showLoading = true,
                            )
                        }
                    }

                    is Result.Success -> {
                        // The loader stays on only while no scooter is in state yet.
                        result.data.let {
                            setState {
                                copy(
                                    showLoading = viewState.value.scooter == null
                                )
                            }
                            if (it.scooterDatabases.isEmpty()) {
                                sessionManager.updateScooterDbUrls(emptyMap())
                                setEffect {
                                    Effect.Navigation.NavigateToScooterNotLinkOrBooked
                                }
                                // Returning here skips saving URLs and loading details.
                                return@onEach
                            }
                            sessionManager.updateScooterDbUrls(it.scooterDatabases.associate { x ->
                                x.scooterId to x.databaseUrl
                            })
                            sessionManager.updateScooterShared()

                            // checkAndFetchScooterShards reads the URLs back from the session to
                            // load the basic and selected scooter details.
                            checkAndFetchScooterShards()
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Acts 500 ms after the last call. ACCEPTED and UNKNOWN check the cached trip; REJECTED,
     * CANCELLED and COMPLETED clear the route depending on the current status and try a preload.
     * Without navigation access, the trip and navigation are reset and nearby chargers are shown.
     */
    private fun getNavigationInfo(navInfo: Scooter.Navigation) {
        navJob?.cancel()
        navJob = viewModelScope.launch {
            delay(500)
            if (viewState.value.scooter.hasNavigationAccess()) {
                val navStatus = NavigationStatus.find(navInfo.status)

                when (navStatus) {
                    NavigationStatus.ACCEPTED, NavigationStatus.UNKNOWN -> {
                        checkForCachedTrip(navInfo)
                    }

                    NavigationStatus.REJECTED, NavigationStatus.CANCELLED, NavigationStatus.COMPLETED -> {
                        // The status is read now, before the nested coroutine runs.
                        val navStatusType = viewState.value.navStatusType
                        viewModelScope.launch {
                            updateNavigationInfo(navStatusType)
                        }
                    }

                }
            } else {
                setState {
                    copy(
                        stopListData = emptyList()
                    )
                }
                clearCachedTrip()
                resetNavigation()
                showNearbyChargerStatus()
            }
        }
    }

    /**
     * A cached trip is reused only when its push time equals the navigation's push time. Otherwise
     * the stops are cleared, and when the destination or any stop is a preferred charger, a
     * preload is used instead of building a route.
     */
    private fun checkForCachedTrip(navInfo: Scooter.Navigation) {
        viewModelScope.launch {
            val session = sessionManager.userSessionFlow.firstOrNull()
            val cachedTrip = session?.cachedTrip?.get(selectedScooterId)

            if (cachedTrip != null && cachedTrip.pushTime == navInfo.pushTime) {
                // Check if trip plan is enabled
                val isTripPlanEnabled = navInfo.isTripPlan && cachedTrip.tripData != null
                parseCacheTrip(cachedTrip, isTripPlanEnabled)
            } else {
                // Clear cached trip state
                setState { copy(stopListData = emptyList()) }

                if (!navInfo.destination.isPreferredCharger) {
                    when (navInfo.tripPlan.any { it.isPreferredCharger }) {
                        true -> getPreload()
                        else -> createTrip(navInfo)
                    }
                } else {
                    getPreload()
                }
            }
        }
    }



    /**
     * Builds the origin (scooter location), optional intermediate stops and the destination,
     * stores the trip without the origin under the scooter's id, then requests a route. Missing
     * scooter or destination coordinates fall back to a preload.
     */
    private fun createTrip(navigation: Scooter.Navigation) {
        Timber.d("Trip not found in cache. Creating Trip")
        val scooterLatLng = getLocation(viewState.value.scooter)
        val destinationCoordinates = navigation.destination.coordinates
        val destinationLatLng = destinationCoordinates?.toLatLng()
        if (scooterLatLng != null && destinationLatLng != null) {
            val origin =
                TripLocation(
                    name = "Scooter Location",
                    isCharger = false,
                    latLng = scooterLatLng
                )
            val destination = navigation.destination
            val destLocation =
                TripLocation(
                    name = destination.title,
                    latLng = destinationLatLng,
                    isCharger =
                        destination.type.lowercase(Locale.ROOT) == "Grid".lowercase(Locale.ROOT)
                )
            // The last trip plan entry is the destination itself; charger stops are not used as waypoints
            val wayPoints =
                if (navigation.isTripPlan && navigation.tripPlan.size > 1) {
                    // Example: a trip plan [A, charger C, D] drops D, then the charger C, giving
                    // waypoints [A]; the stored trip becomes [A, destination].
                    navigation.tripPlan.dropLast(1).mapNotNull { waypoint ->
                        val wpLatLng = waypoint.coordinates?.toLatLng()
                        if (wpLatLng != null) {
                            TripLocation(
                                name = waypoint.title,
                                address = waypoint.address,
                                latLng = wpLatLng,
                                isCharger =
                                    waypoint.type.lowercase(Locale.ROOT) ==
                                        "Grid".lowercase(
                                            Locale.ROOT
                                        )
                            )
                        } else {
                            null
                        }
                    }.filterNot(TripLocation::isCharger)
                } else {
                    emptyList()
                }
            val tripPlan = listOf(origin) + wayPoints + destLocation
            viewModelScope.launch {
                sessionManager.createTrip(
                    scooterId = viewState.value.scooter?.displayId.orEmpty(),
                    trip = tripPlan.drop(1)
                )
                generateRoute(navigation, origin, destination = destLocation, wayPoints)
            }
        } else {
            getPreload()
        }
    }

    /**
     * isTripPlan chooses the route source. Trip-plan data decodes the first route's encoded
     * overview polyline into points, or an empty list when it is missing; otherwise the cached
     * directions route is used and the stop list is cleared.
     */
    private fun parseCacheTrip(
        cachedTrip: CachedTrip,
        isTripPlan: Boolean
    ) {
        // The fourth value is passed as isCharger below.
        val (title, distance, isReached, isPreferredCharger) =
            getNavStatusInfo(cachedTrip.navigation)
        if (isTripPlan) {
            val routeInfoItem = cachedTrip.tripData!!.routeInfo.getOrNull(0)
            val polyline = routeInfoItem?.overviewPolyline?.points
            val points =
                if (polyline.isNullOrBlank()) {
                    emptyList()
                } else {
                    PolyUtil.decode(polyline) ?: emptyList()
                }
            setState {
                copy(
                    selectedRouteInfo = points,
                    navStatusType =
                        NavStatusType.PlannedRoute(
                            stop = title,
                            distanceLeft = distance,
                            isLastStop = isReached,
                            isCharger = isPreferredCharger
                        ),
                    stopListData = cachedTrip.tripData?.tripInfoForRide
                )
            }
        } else {
            setState {
                copy(
                    selectedRouteInfo = cachedTrip.route,
                    navStatusType =
                        NavStatusType.PlannedRoute(
                            stop = title,
                            distanceLeft = distance,
                            isLastStop = isReached,
                            isCharger = isPreferredCharger
                        ),
                    stopListData = emptyList()
                )
            }
        }
    }

    /**
     * A blank status targets the first trip-plan item or, without a plan, the destination marked
     * as reached. A digit status n selects item n + 1, which is the final stop when it is the last
     * index. Any other status shows the destination as reached. Example: "0" with three items
     * targets item 1, not last; with two items it is last.
     */
    private fun getNavStatusInfo(navigation: Scooter.Navigation): TPV4NavInfo =
        when {
            navigation.status.isBlank() -> {
                val firstPoint = navigation.tripPlan.firstOrNull()
                val destination = navigation.destination
                if (firstPoint != null) {
                    TPV4NavInfo(
                        firstPoint.title,
                        firstPoint.distance,
                        false,
                        destination.isPreferredCharger
                    )
                } else {
                    TPV4NavInfo(navigation.destination.title, navigation.destination.distance, true)
                }
            }
            TextUtils.isDigitsOnly(navigation.status) -> {
                val destination = navigation.destination
                val tripPlan = navigation.tripPlan
                val idx = navigation.status.toInt() + 1
                val item = tripPlan[idx]
                if (tripPlan.lastIndex == idx) {
                    TPV4NavInfo(
                        tripPlan.last().title,
                        item.distance,
                        true,
                        destination.isPreferredCharger
                    )
                } else {
                    TPV4NavInfo(item.title, item.distance, destination.isPreferredCharger, false)
                }
            }
            else -> TPV4NavInfo(navigation.destination.title, navigation.destination.distance, true)
        }

    /**
     * Trip plans that include a preferred charger go to a preload, other trip plans use the trip
     * API, and single destinations use directions.
     */
    private fun generateRoute(
        navigation: Scooter.Navigation,
        origin: TripLocation,
        destination: TripLocation,
        wayPoints: List<TripLocation>
    ) {
        val scooter = viewState.value.scooter!!
        if (navigation.isTripPlan) {
            if (navigation.destination.isPreferredCharger ||
                navigation.tripPlan.any { navigationItem ->
                    navigationItem.isPreferredCharger
                }
            ) {
                getPreload()
            } else {
                Timber.d("Creating Trip using Trip API")
                getRouteForTp(scooter, origin, wayPoints, destination, navigation)
            }
        } else {
            Timber.d("Creating Trip using Direction API")
            getRouteForSingleDestination(origin, destination, wayPoints, navigation)
        }
    }

    private fun getRouteForSingleDestination(
        origin: TripLocation,
        destination: TripLocation,
        wayPoints: List<TripLocation>,
        navigation: Scooter.Navigation
    ) {
        // Directions go through mapRepo, and nothing happens without it. A success caches the
        // route with the navigation and its push time, so checkForCachedTrip can reuse it for the
        // same push. A null result falls back to a preload.
        mapRepo?.getDirections(
            origin.latLng,
            destination.latLng,
            wayPoints.map(TripLocation::latLng)
        )?.onEach { result ->
            when (result) {
                is Result.CustomError -> {
                    setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
                    Timber.e(result.exception)
                }
                is Result.GenericError -> Timber.e(result.exception)
                Result.Loading -> Unit
                is Result.Success -> {
                    val directions = result.data
                    if (directions == null) {
                        getPreload()
                    } else {
                        sessionManager.cacheTrip(
                            scooterId = selectedScooterId,
                            cachedTrip =
                                CachedTrip(
                                    pushTime = navigation.pushTime,
                                    navigation = navigation,
                                    route = directions.routes
                                )
                        )
                        val (title, distance, isReached) =
                            getNavStatusInfo(navigation)
                        setState {
                            copy(
                                selectedRouteInfo = directions.routes,
                                navStatusType =
                                    NavStatusType.PlannedRoute(
                                        stop = title,
                                        distanceLeft = distance,
                                        isLastStop = isReached,
                                        isCharger = false
                                    )
                            )
                        }
                    }
                }
            }
        }?.launchIn(viewModelScope)
    }


    /**
     * Fetches trip details for the given navigation, caches the first trip and then
     * resolves the navigation info. Falls back to preloading on error.
     */
    private fun getRouteForTp(scooter: Scooter, origin: TripLocation, wayPoints: List<TripLocation>, destination: TripLocation, navigation: Scooter.Navigation) {

            // The waypoint list starts with the scooter origin as a non-charger, followed by the
            // stops and the destination. A battery SOC that does not parse becomes 0.0. The
            // LocationInfo list follows the same order, with a fixed label for the origin.
            val getReq = TPV4APIRequest(
                scooter.displayId,
            scooter.bike.batterySOC.toDoubleOrNull() ?: 0.0,
                gridInfoObj = emptyList<LocationsV2Item>(),
                generation = scooter.generation,
                model = scooter.model,
                countryCode = scooterCountryProvider.getCountryCodeItem().isoCode,
                waypoints =
                (listOf(
                    WayPoint(origin.latLng.latitude, origin.latLng.longitude, isCharger = false)
                )
                    + (wayPoints + destination).map { tripLocation ->
                    WayPoint(tripLocation.latLng.latitude, tripLocation.latLng.longitude, tripLocation.isCharger)
                })
            )
                val data = TPV4Request(
                    locations = (listOf(
                        LocationInfo(
                            name = "Scooter's Location", address = ""
                        )
                    ) + (wayPoints + destination).map { tripLocation -> LocationInfo(name = tripLocation.name, address = tripLocation.address) }),
                    tpv4APIRequest = getReq
                )
                tripRepo.getTripInfo(data).onEach {
                    when (it) {
                        is Result.Error -> {
                            Timber.e(it.exception)
                            getPreload()
                            return@onEach
                        }

                        Result.Loading -> {

                        }

                        is Result.Success -> {
                            // Only the first trip is cached. Running getNavigationInfo again then
                            // finds a cache entry with a matching push time and shows it through
                            // parseCacheTrip.
                            val tripData = it.data
                            sessionManager.cacheTrip(
                                scooter.displayId,
                                CachedTrip(tripData = tripData.firstOrNull(), navigation = navigation, pushTime = navigation.pushTime),
                            )
                            getNavigationInfo(navigation)
                        }
                    }
                }.launchIn(viewModelScope)
    }

    /**
     * Draws a preload route to the work or home address when preloading is possible,
     * otherwise falls back to the parked distance of the scooter.
     */
    internal fun getPreload() {
        val scooter = viewState.value.scooter
        val scooterLoc = scooter.getLocation()
        // Eligibility needs the preload-maps setting, navigation access and a known scooter
        // location. The non-null location is what later allows the !! uses.
        val preloadEligible =
            scooter.isPreloadMapsEnabled() &&
            scooter.hasNavigationAccess() &&
            scooterLoc != null
        val favTimeData = remoteConfig.preloadTimings
        val homeCancelledTime = sessionManager.userSession.homePreloadCancelTime[selectedScooterId]
        val workCancelledTime = sessionManager.userSession.workPreloadCancelTime[selectedScooterId]

        if (favTimeData == null || !preloadEligible) {
            getScooterParkedDistance()
            return
        }

        // Work wins over home when both time windows apply. A destination cancelled within the
        // last 24 hours is skipped; when neither applies, the result is null.
        val loc = when {
            favTimeData.isWeekDay &&
                favTimeData.time.isWorkTime() &&
                !isInPreloadCancelledTime(workCancelledTime) -> {
                sessionManager.userSession.workAddress
            }

            favTimeData.isWeekDay &&
                favTimeData.time.isHomeTime() &&
                !isInPreloadCancelledTime(homeCancelledTime)-> {
                sessionManager.userSession.homeAddress
            }

            else -> null
        }?.geometry?.getLatLng()

        // A destination within 100 m of the scooter gets no preload route; the parked distance is
        // shown instead.
        if (loc == null || scooterLoc!!.displacementTo(loc) <= 100.0) {
            getScooterParkedDistance()
            return
        }

        // Works out again which address was chosen: the same work condition gives false, anything
        // else gives home.
        val isHome = when {
            favTimeData.isWeekDay &&
                favTimeData.time.isWorkTime() &&
                !isInPreloadCancelledTime(workCancelledTime) -> {
                false
            }
            else -> {
                true
            }
        }
        drawPreloadRoute(loc, isHome)
    }

    // true when preloading was cancelled within the last 24 hours
    private fun isInPreloadCancelledTime(preloadDisabledTime: Long?): Boolean {
        // 24 * 60 * 60000 is 86,400,000 ms. Example: a cancel 23 hours ago returns true; one 25
        // hours ago returns false.
        return preloadDisabledTime != null && (System.currentTimeMillis() - preloadDisabledTime) < 24 * 60 * 60000
    }

    /**
     * gets distance between user's current loc and the parked scooter
     */
    private fun getScooterParkedDistance() {
        // The status is reset to None before any check, so a route drawn earlier is cleared even
        // when this returns early.
        setState { copy(navStatusType = NavStatusType.None, selectedRouteInfo = emptyList()) }
        if (!viewState.value.scooter.hasNavigationAccess()) {
            showNearbyChargerStatus(); return
        }
        // Parked with no distance yet. It stays that way when either location is unknown.
        setState { copy(navStatusType = NavStatusType.Parked(null)) }

        val userLoc: LatLng? = viewState.value.userLocation?.first
        val scooterLoc: LatLng? = viewState.value.scooter.getLocation()
        if (userLoc == null || scooterLoc == null) {
            return
        }

        // While riding, no distance is shown. When parked, a route from the user to the scooter is
        // requested and stored as parkedDirections; a null result fetches chargers instead.
        if (viewState.value.scooterState.isRiding) setState { copy(parkedDistance = null) }
        else setState { copy(isParkedDistanceLoading = true) }.also {
            mapRepo?.getDirections(
                routeOptions = RouteOptions(
                    origin = userLoc,
                    destination = scooterLoc
                )
            )?.onEach { result ->
                when (result) {
                    is Result.CustomError -> {
                        setEffect { HomeContract.Effect.ClearDirections }
                        Timber.e(result.exception)
                    }

                    is Result.GenericError -> {
                        Timber.e(result.exception)
                    }

                    Result.Loading -> {}
                    is Result.Success -> {
                        result.data?.let {
                            setState { copy(parkedDirections = it) }
                        } ?: run {
                            getGridMarkers()
                        }
                    }
                }
            }?.launchIn(viewModelScope)
        }
    }

    /**
     * if no public chargers are loaded then fetches grid chargers, otherwise
     * shows the nearby chargers status with their count.
     */
    private fun showNearbyChargerStatus() {
        if (viewState.value.publicChargers.isEmpty()) getGridMarkers()
        else
            setState {
                copy(
                    navStatusType = NavStatusType.NearbyChargers(noOfChargers = viewState.value.publicChargers.count())
                )
            }
    }

    /**
     * The default radius of 5 gives a page limit of 50. Location preference is the scooter, then
     * the user, then the map default. Returns at once when chargers are already loaded.
     */
    private fun getGridMarkers(radius: Int = 5) {
        if (viewState.value.publicChargers.isNotEmpty()) return
        val pageSize = radius * 10
        val location = viewState.value.scooter?.getLocation()
            ?: viewState.value.userLocation?.first
            ?: AtherMap.DEFAULT_LAT_LNG
        getLocations(
            LocationsRequest(
            latitude = location.latitude,
            longitude = location.longitude,
            radius = radius,
            page = 1,
            limit = pageSize,
            type = "public"
        ))
    }



    /**
     * Only getPreload calls this, after checking the scooter location, so it is non-null here.
     * Routes of 100 m or less fall back to the parked distance, like a null result.
     */
    private fun drawPreloadRoute(position: LatLng, isHome: Boolean) {
        mapRepo?.getDirections(
            routeOptions = RouteOptions(
                origin = viewState.value.scooter.getLocation()!!,
                destination = position
            )
        )?.onEach { result ->
            when (result) {
                Result.Loading -> Unit

                is Result.CustomError -> {
                    setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
                    Timber.e(result.exception)
                }

                is Result.GenericError -> Timber.e(result.exception)
                is Result.Success -> {
                    val directionResult = result.data
                    if (directionResult == null) {
                        getScooterParkedDistance()
                        return@onEach
                    }
                    if (directionResult.distanceInMeters > 100.0) {
                        setState {
                            copy(
                                selectedRouteInfo = directionResult.routes,
                                navStatusType = NavStatusType.Preload(
                                    isHome = isHome,
                                    distance = directionResult.formattedDistance,
                                    timeLeft = directionResult.formattedDuration
                                )
                            )
                        }
                    } else
                        getScooterParkedDistance()
                }
            }
        }?.launchIn(viewModelScope)
    }

    /**
     * Without saved URLs, the shards are fetched; on success that fetch calls this again. With
     * URLs, it makes sure a scooter is selected, loads basic details for every saved scooter and
     * loads the selected scooter's details.
     */
    private fun checkAndFetchScooterShards() {
        viewModelScope.launch {
            val scooterDbUrls = sessionManager.userSession.scooterDbUrls
            if (scooterDbUrls.isEmpty()) {
                getScooterShards()
                return@launch
            }

            val scooterId = checkAndUpdateScooterId(scooterDbUrls)
            getBasicScooterDetails(scooterDbUrls.map { it.key })
            getSelectedScooterDetail(scooterId)
        }
    }

    /**
     * A blank selection takes the first saved key and stores it. The callers pass a non-empty map,
     * so first() finds a key.
     */
    private suspend fun checkAndUpdateScooterId(scooterDbUrls: PersistentMap<String, String>): String {
        var scooterId = sessionManager.userSession.selectedScooterId
        if (scooterId.isBlank()) {
            scooterId = scooterDbUrls.keys.first()
            sessionManager.updateSelectedScooterId(scooterId)
        }
        return scooterId
    }

    /**
     * Observes the user's details and syncs them into the session and the view state.
     */
    private fun getFirebaseData() {
        // Read once: when URLs are already saved, the user fetch does not show the full loading
        // state.
        val skipLoading = sessionManager.userSession.scooterDbUrls.isNotEmpty()
        userRepo.getUserDetails().onEach {

            if(it is Result.Error) {
                setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
                Timber.e(it.exception)
                setState { copy(isFetchingData = false) }
                return@onEach
            }
            if (it == Result.Loading) {
                this@HomeViewModel.setState {
                    copy(
                        isFetchingData = !skipLoading
                    )
                }
                return@onEach
            }

            // Errors and Loading returned above, so only Success reaches here.
            val user = (it as Result.Success).data
            // Saves profile fields and addresses first. Address changes then trigger the home and
            // work observers.
            saveUserDetailsToSession(user)

            updateUserAppVersion(user)

            val savedScooterDbUrls = sessionManager.userSession.scooterDbUrls
            val linkedScooterDbUrls = user.scooters.keys


            sessionManager.updateUserSession { copy(app = user.app) }

            setState { copy(userName = user.fName) }

            // update notifications
            sessionManager.updateNotifications(user.settings.notifications.navigation, NotificationType.NAVIGATION)
            sessionManager.updateNotifications(user.settings.notifications.charging, NotificationType.CHARGING)

            // Until the shards are marked as reloaded, every user update fetches the shards again
            // instead of using the saved ones.
            if(!sessionManager.userSession.isScooterSharedReloaded) {
                getScooterShards()
                return@onEach
            }

            // user is linked to a scooter
            if(user.scooters.isNotEmpty()) {
                // It ensure that scooterIds are same in firebase and db
                if(areScooterIdsSame(savedScooterDbUrls, linkedScooterDbUrls)) {
                    // Saved URLs are used only when their keys match the user's linked scooter ids
                    // exactly. Otherwise the shards are fetched again.
                    checkAndFetchScooterShards()
                } else {
                    getScooterShards()
                }
            } else {
                sessionManager.updateScooterDbUrls(emptyMap())
                setState { copy(isFetchingData = false) }
                setEffect { HomeContract.Effect.Navigation.NavigateToScooterNotLinkOrBooked }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same size plus containment means the two key sets are equal, and an empty saved map never
     * counts. Example: saved {A, B} and linked {B, A} give true; saved {A} and linked {A, B} give
     * false.
     */
    private fun areScooterIdsSame(scooterDbUrls: PersistentMap<String, String>, linkedScooterDbUrls: Set<String>): Boolean {
        return scooterDbUrls.isNotEmpty() && scooterDbUrls.size == linkedScooterDbUrls.size && scooterDbUrls.keys.containsAll(linkedScooterDbUrls)
    }


    /**
     * Runs on the default dispatcher and returns the session as read after the update.
     */
    private suspend fun saveUserDetailsToSession(user: User) : UserSession {
        return withContext(Dispatchers.default) {
            sessionManager.updateUserSession {
                it.copy(
                    firstName = user.fName,
                    lastName = user.lName,
                    contactNo = user.contactNo,
                    isContactVerified = user.isContactNoVerified,
                    isEmailVerified = user.isEmailVerified,
                    email = user.email,
                    homeAddress = user.locations.home,
                    workAddress = user.locations.work
                )
            }
            sessionManager.userSession
        }

    }
    private fun getBasicScooterDetails(
        scooterIds: List<String>
    ) {
        viewModelScope.launch {
            loadBasicScooterDetails(scooterIds)
        }
    }

    /**
     * Stores every scooter and rebuilds the list and images. It then applies the saved selection
     * again and, when a full selected scooter exists, pushes its basic details to state.
     */
    suspend fun updateBasicScooterInfo(
        scooters: List<BasicScooterInfo>?
    ) {
        sessionManager.updateAllScooters(scooters)
        setScooterListAndImage()
        sessionManager.userSession.selectedScooterId?.takeIf { it.isNotBlank() }?.let {
            sessionManager.updateSelectedScooterId(it)
            sessionManager.updateSelectedBasicScooter(it)
        }
        sessionManager.userSession.selectedScooter?.toBasicScooterInfo()?.let {
            setScooterBasicDetails(it)
        }
    }
    private fun getRealtimeScooterDataFromDb(scooter: Scooter){
        // Every emission of the eight repository flows is written into the selected scooter.
        val commonFlows = combine(
            scooterRepo.observeLastSyncTime(),
            scooterRepo.observeBikeObject(),
            scooterRepo.observeScooterFeatures(),
            scooterRepo.observeScooterNavigation(),
            scooterRepo.observeScooterAppModel(),
            scooterRepo.observeScooterCharging(),
            scooterRepo.observeScooterSettings(),
            scooterRepo.observeScooterNotificationSettings()
        ) { flows ->
            // Positions follow the flows above; only a Success carries a value, anything else
            // keeps the scooter's current field.
            val values = flows.map { (it as? Result.Success<*>)?.data }
            sessionManager.updateSelectedScooter {
                ScooterRealtimeUpdate(
                    values[0], values[1], values[2], values[3],
                    values[4], values[5], values[6], values[7]
                ).invoke(it)
            }
        }

        // TPMS and PMS are observed only when the scooter supports them; otherwise a single-value
        // flowOf(Unit) lets all three flows launch the same way. A TPMS result other than Success
        // keeps the current tpms.
        val tpmsFlow = if (scooter.isTPMSEnabled()) {
            scooterRepo
                .observeTPMSObject()
                .onEach {
                    sessionManager.updateSelectedScooter { scooter ->
                        scooter.copy(tpms = (it as? Result.Success)?.data ?: scooter.tpms)
                    }
                }
        } else {
            flowOf(Unit)
        }

        val pmsFlow = if (scooter.hasPMSAccess())
            scooterRepo
                .observePMSStatus()
                // React only when the PMS state value or the result type changes
                .distinctUntilChangedBy {
                    when (it) {
                        is Result.Success -> Result.Success(it.data?.state)
                        is Result.GenericError -> Result.GenericError(it.exception, it.errorMessage, it.errorCode)
                        is Result.CustomError -> Result.CustomError(it.errorResponse, it.errorCode, it.exception, it.errorMessage)
                        is Result.Loading -> Result.Loading
                    }
                }
                .onEach {
                    (it as? Result.Success)?.data?.let {
                        // updatePmsInfo receives the full PMS object with its timestamp, even
                        // though duplicates were filtered on the state value alone.
                        updatePmsInfo(it)
                    }
                }
        else flowOf(Unit)

        // All three jobs join jobList, so the next scooter change or onCleared cancels them.
        jobList.add(commonFlows.launchIn(viewModelScope))
        jobList.add(tpmsFlow.launchIn(viewModelScope))
        jobList.add(pmsFlow.launchIn(viewModelScope))
    }

    private suspend fun updateScooterLocation(gpsLocation: Scooter.Bike.GPSLocation) {
        sessionManager.updateScooterLocation {
            gpsLocation
        }
    }


    /**
     * Builds the tiles from the current state; without a scooter nothing changes. Base variants
     * and non-subscribers get only the Bluetooth tile. Others also get a PMS tile when they have
     * PMS access, or else a locate tile when they have navigation access. isConnected defaults to
     * false.
     */
    internal fun updateInfoTiles(
        isConnected: Boolean = false,
        showToolTip: Boolean = false,
    ) {
        val scooter = viewState.value.scooter ?: return
        val isBaseVariant = viewState.value.visibility.isBaseVariant
        val showUnlockCopilotBanner = viewState.value.visibility.showUnlockCopilotBanner
        val deviceName = BLEAppManager.devName.value
        val infoTiles =
            arrayListOf<InfoTile>()
        if (!isBaseVariant && !showUnlockCopilotBanner) {
            if (scooter.hasPMSAccess()) {
                // Offline wins over the PMS state, so the disabled icon shows even during loading.
                // Loading and pinging use animations with no icon.
                val (image, lottie) = when {
                    !viewState.value.isOnline -> R.drawable.ic_pms_disabled to null
                    viewState.value.pmsState.state == HomeContract.PMSState.LOADING_STATE.state -> null to R.raw.pms_loader
                    viewState.value.pmsState.state == HomeContract.PMSState.PINGING_STATE.state-> null to R.raw.pms_ping
                    else -> R.drawable.ic_pms_ideal  to null
                }
                infoTiles.add(
                    InfoTile(
                        drawableRes = image,
                        animationId = lottie,
                        clickEvent = HomeContract.Event.PingMyScooterClicked,
                        infoTilesType = InfoTilesType.PMS,
                        showToolTip = showToolTip,
                        toolTipText = app.getString(R.string.pms_tooltip_msg)
                    )
                )
                // Also swaps the scooter image: the pinging image while pinging, the settings
                // image otherwise.
                setScooterConfigData(
                    if (viewState.value.pmsState.state == HomeContract.PMSState.PINGING_STATE.state) {
                        AtherConfigManager.ImageType.PMS_SCOOTER_PINGING_IMG
                    } else {
                        AtherConfigManager.ImageType.VEHICLE_SETTING_SCREEN
                    }
                )
            } else if (scooter.hasNavigationAccess()) {
                infoTiles.add(
                    InfoTile(
                        drawableRes = UiR.drawable.ic_location_outline_20,
                        clickEvent = HomeContract.Event.OnLocateMyScooterClicked,
                        infoTilesType = InfoTilesType.LMS,
                    )
                )
            }
        }
        infoTiles.add(
            InfoTile(
                drawableRes = UiR.drawable.ic_bluetooth_connect_20,
                clickEvent = HomeContract.Event.OnBluetoothClick,
                text = if (isConnected && deviceName.isNotEmpty()) {
                    app.getString(R.string.connected_to, deviceName)
                } else if (!isBaseVariant) {
                    app.getString(R.string.tap_to_connect)
                } else {
                    ""
                },
                infoTilesType = InfoTilesType.BT
            )
        )
        setState {
            copy(infoTileList = infoTiles)
        }
    }


    private fun updateInfoTilesState(
        tiles: List<InfoTile>,
        viewModel: HomeViewModel,
        currentState: HomeContract.State
    ): HomeContract.State {
        return currentState.copy(
            infoTileList = tiles
        )
    }


    private fun updateVehicleState(scooter: Scooter) {
        // Anything but "riding", ignoring case, counts as parked, including charging.
        val isParked = scooter.bike.vehicleState.lowercase() != "riding"

        setState {
            copy(
                scooterState = HomeContract.ScooterState(
                    isParked = isParked,
                    isRiding = !isParked
                )
            )
        }

        val navStatusType = viewState.value.navStatusType
        val isRiding = scooter.bike.vehicleState.equals("riding", true)

        // Only subscriber scooters change the navigation status here. A riding scooter without a
        // planned route or preload sets Riding. When the scooter stops riding while the status is
        // still Riding, navigation and chargers are worked out again from the session's scooter.
        if (scooter.getVariant() == ScooterVariant.SUBSCRIBER) {
            if ((navStatusType is NavStatusType.PlannedRoute || navStatusType is NavStatusType.Preload) || !isRiding) {
                if (navStatusType is NavStatusType.Riding) {
                    sessionManager.userSession.selectedScooter?.let { selectedScooter ->
                        selectedScooter.navigation?.let { navigation ->
                            getNavigationInfo(navigation)
                            getGridMarkers()
                        }
                    }
                }
            } else {
                setState {
                    copy(navStatusType = NavStatusType.Riding)
                }
            }
        }
    }

    private fun updateAppFlags(scooter: BasicScooterInfo) {
        // Sets the variant flags that updateInfoTiles and the unlock banner read.
        val isBase = scooter.variant == ScooterVariant.BASE
        val isNonSub = scooter.variant == ScooterVariant.NON_SUBSCRIBER

        setState {
            copy(
                visibility = visibility.copy(
                    isBaseVariant = isBase,
                    showUnlockCopilotBanner = isNonSub
                )
            )
        }
    }

    /**
     * Priority, where the first match wins: movement, out of sync, low battery (with charging
     * prediction and no charging), tyre pressure, charging states, incognito, then preload home or
     * work, riding or ready. Example: a charging scooter with movement detected shows
     * MOVEMENT_DETECTED.
     */
    private fun updateWidgetXState(scooter: Scooter) {
        val vehicleState = scooter.bike.vehicleState.lowercase()
        val currentState = viewState.value

        val state = when {
            scooter.isMovementDetected() -> WidgetXState.MOVEMENT_DETECTED
            scooter.isOutOfSync() -> WidgetXState.OUT_OF_SYNC
            scooter.isChargingPredictionEnabled() && (currentState.chargingData.isLowBattery && currentState.chargingData.chargingState == ChargingState.DEFAULT) ->
                WidgetXState.LOW_BATTERY

            scooter.isNonOptimumTyrePressure() -> WidgetXState.TPMS_NON_OPTIMUM
            // In the charging or charged vehicle states, the charging status chooses the widget;
            // an unknown status shows READY.
            vehicleState in listOf("charging", "charged") ->
                when (scooter.charging.chargingStatus.lowercase()) {
                    "completed", "charging" -> {

                        when (currentState.chargingData.chargingState) {
                            ChargingState.OPTIMISE -> WidgetXState.OPTIMISED_CHARGING
                            ChargingState.FAST -> WidgetXState.FAST_CHARGING
                            else -> WidgetXState.NORMAL_CHARGING
                        }
                    }

                    "charging paused" -> WidgetXState.PAUSED_CHARGING
                    "not charging", "grid charging disabled" -> {
                        if (scooter.charging.isOptimisedChargeEnabled())
                            WidgetXState.OPTIMISED_CHARGING
                        else
                            if (scooter.charging.chargerType.lowercase() == "fast") WidgetXState.FAST_CHARGING else WidgetXState.NORMAL_CHARGING
                    }

                    else -> WidgetXState.READY
                }

            scooter.isIncognitoMode() -> WidgetXState.INCOGNITO

            else ->
                when {
                    currentState.scooterState.isParked ->
                        if (currentState.navStatusType is NavStatusType.Preload) {
                            if (currentState.navStatusType.isHome)
                                WidgetXState.HOME
                            else
                                WidgetXState.WORK
                        } else
                            WidgetXState.READY

                    currentState.scooterState.isRiding -> WidgetXState.RIDING

                    else -> WidgetXState.READY
                }
        }

        // Any change of widget state closes the open sheet; the same state keeps it.
        setState {
            copy(
                widgetXState = state,
                isMovementDetected = state == WidgetXState.MOVEMENT_DETECTED,
                bottomSheetIdentifier = if (viewState.value.widgetXState != state) null else this.bottomSheetIdentifier
            )
        }
    }

    /**
     * Charging means the vehicle state is charging or charged. A status of not charging or grid
     * charging disabled maps to DEFAULT and marks the charge as stopped.
     */
    private fun updateChargingState(scooter: Scooter) {
        val vehicleState = scooter.bike.vehicleState.lowercase()
        val status = scooter.charging.chargingStatus.lowercase()
        val chargerType = scooter.charging.chargerType.lowercase()

        val isCharging = vehicleState == "charging" || vehicleState == "charged"
        val isCompleted = status == "completed"

        if (isCharging) {
            // While charging, the notification-permission flag stays true only if it was already
            // true, battery optimisation is not ignored and sticky charging notifications are on.
            setState {
                copy(
                    hasNotificationPermission = hasNotificationPermission && !BLEAppManager.isBatteryOptimisedIgnored(app) && sessionManager.userSession.notifications.chargingSticky
                )
            }
        }
        val chargingState = when {
            !isCharging -> ChargingState.DEFAULT
            status in listOf("not charging", "grid charging disabled") -> ChargingState.DEFAULT
            scooter.charging.isOptimisedChargeEnabled() -> ChargingState.OPTIMISE
            chargerType == "fast" -> ChargingState.FAST
            else -> ChargingState.CHARGING
        }

        // The SOC string is parsed and rounded, and an unparsable value gives 0. Example: "57.6"
        // becomes 58.
        val batterySOC = scooter.bike.batterySOC.toDoubleOrNull()?.roundToInt() ?: 0
        val (chargingSoc, chargingTime) = scooter.charging.getScooterChargeSocAndTime(scooter.lastSyncedTime,
            chargerType,
            batterySOC
        )

        // A start effect is emitted on every update while a subscriber scooter charges with sticky
        // notifications on; every other update emits a stop.
        if (scooter.getVariant() == ScooterVariant.SUBSCRIBER && isCharging && sessionManager.userSession.notifications.chargingSticky)
            setEffect { HomeContract.Effect.Navigation.StartStickyNotification(chargerType) }
        else
            setEffect { HomeContract.Effect.Navigation.StopStickyNotification }

        setChargingState {
            copy(
                isChargingCompleted = isCharging && isCompleted,
                isChargingStopped = status in listOf("not charging", "grid charging disabled"),
                isLowBattery = scooter.isLowBattery(),
                chargingState = chargingState,
                chargeSOC = chargingSoc,
                timeToCharge = chargingTime
            )
        }
    }

    /**
     * Collects the whole session, so any session change runs the contact check again;
     * collectLatest drops a check that has not finished.
     */
    private fun observeContactVerified() {
        contactVerifiedJob?.cancel()
        contactVerifiedJob = viewModelScope.launch {
            sessionManager.userSessionFlow.collectLatest {
                handleContactVerified(it)
            }
        }
    }

    private fun generateOtpWithToken() {
        // Uses the number stored in state for the verify sheet.
        authRepo.generateOtpWithToken(viewState.value.number).onEach { response ->
            when (response) {
                is Result.Success<*> -> {
                    setState {
                        copy(bottomSheetLoading = false, showBottomSheet = false)
                    }
                    setEffect {
                        HomeContract.Effect.Navigation.OTPScreen(
                            viewState.value.number,
                            OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN
                        )
                    }
                }

                is Result.GenericError -> setState { copy(bottomSheetLoading = false) }
                Result.Loading -> setState { copy(bottomSheetLoading = true) }
                is Result.CustomError<*> -> {
                    // Custom errors carry a CustomError whose message is shown as a toast.
                    val error = response.errorResponse as CustomError
                    setState { copy(bottomSheetLoading = false) }
                    setEffect { HomeContract.Effect.ShowToast(error.errorMessage) }
                    Timber.e(response.exception)
                }
            }


        }.launchIn(viewModelScope)
    }


    /**
     * An error shows zero chargers only when the status is None or already nearby chargers. A
     * success stores the chargers, and the status shows their count only for scooters without
     * navigation access.
     */
    private fun getLocations(params: LocationsRequest) {
        ciRepo.getGridLocations(params)?.onEach { result ->
            when (result) {
                is Result.Error -> {
                    if (viewState.value.navStatusType == NavStatusType.None ||
                        viewState.value.navStatusType is NavStatusType.NearbyChargers
                    ) {
                        setState { copy(navStatusType = NavStatusType.NearbyChargers(0)) }
                    }
                    Timber.e(result.exception)
                }

                Result.Loading -> Unit
                is Result.Success -> {
                    setState { copy(publicChargers = result.data) }
                    if (!viewState.value.scooter.hasNavigationAccess()) {
                        setState {
                            copy(
                                navStatusType = NavStatusType.NearbyChargers(
                                    result.data.size
                                )
                            )
                        }
                    }
                }
            }
        }?.launchIn(viewModelScope)
    }

    /**
     * The chosen position is 0 on a low battery (without smart eco and not charging). It is the
     * requested index when that is not -1, all modes are available and the scooter is not
     * charging. Otherwise it is the index of the scooter's current mode, and -1 from any branch
     * becomes 0.
     */
    private fun setRange(index: Int) {
        setState {
            val rangeModeKeys = ranges.map { it.modeId }
            val currentHasAllRangeModes = scooter.hasAllRangeModes(rangeModeKeys)
            val isLowBattery =
                !scooter.isSmartEcoEnabled() && chargingData.isLowBattery && !chargingData.chargingState.isCharging()
            val selectedIndex =
                when {
                    isLowBattery -> {
                        0
                    }

                    index != -1 && currentHasAllRangeModes && !chargingData.chargingState.isCharging() -> {
                        index
                    }

                    else -> {
                        findModeIndex(
                            this,
                            scooter
                                ?.bike
                                ?.mode,
                        )
                    }
                }.takeIf { it != -1 } ?: 0
            // Example: index -1 on a normal battery finds the scooter's mode and loads the default
            // range, which is the scooter's own reported range.
            copy(
                currentRange = getTrueRange(
                    selectedIndex,
                    !isLowBattery && index == -1,
                    !currentHasAllRangeModes
                ),
                disableRange = !currentHasAllRangeModes,
                selectedRangeModePosition = selectedIndex,
            )
        }
    }

    // Matches the scooter's mode by display name or through the remote-config system mode names.
    private fun findModeIndex(state: HomeContract.State, mode: String?) =
        state.ranges.indexOfFirst {
            // Matches either directly by display name, ignoring case, or through a system mode
            // whose key equals the mode, ignoring case, and whose value equals the display name
            // exactly.
            it.displayName.equals(mode, true) ||
                remoteConfig.rangeModes
                    ?.systemModes
                    ?.any { (k, v) ->
                        k.equals(
                            mode,
                            true
                        ) && v.equals(it.displayName)
                    } == true
        }

    /**
     * Returns the scooter's own range when modes are disabled, a default load is requested or the
     * scooter is charging. Otherwise it returns the selected mode's value, falling back to the
     * first mode. The position is also saved, as -1 for a default load, so the next setRangeList
     * follows the scooter's mode again.
     */
    private fun getTrueRange(
        selectedPosition: Int,
        loadDefaultRange: Boolean,
        disableRange: Boolean,
    ): String? {
        val currentState = viewState.value
        val shouldManualUpdateRange =
            disableRange || loadDefaultRange || currentState.chargingData.chargingState.isCharging()
        updateSelectedModePosition(
            selectedPosition = if (loadDefaultRange) -1 else selectedPosition,
        )
        if (shouldManualUpdateRange) {
            return currentState.scooter?.bike?.range
        }
        return currentState.ranges
            .getOrNull(selectedPosition)
            ?.modeId
            ?.let {
                currentState.scooter.getRangeModeValue(it)
            } ?: currentState.ranges.firstOrNull()?.modeId?.let {
            currentState.scooter.getRangeModeValue(it)
        }
    }

    private fun updateSelectedModePosition(selectedPosition: Int = -1) {
        // Saved asynchronously; setRangeList reads it back as lastSelectedModePosition.
        viewModelScope.launch {
            sessionManager.updateUserSession {
                copy(lastSelectedModePosition = selectedPosition)
            }
        }
    }

    /**
     * Allowed mode keys come from remote config for the scooter's key, smart eco and charging
     * state, and the mode details are filtered to those keys. State changes only when the list
     * differs, then setRange restores the last saved position.
     */
    private fun setRangeList(scooter: Scooter?) {
        val list: List<ModeDetails> =
            remoteConfig.rangeModes?.let { rm ->
                val modeList = rm.getRangeModeList(
                    scooter?.getRangeModeKey().orEmpty(),
                    scooter.isSmartEcoEnabled(),
                    viewState.value.chargingData.chargingState.isCharging()
                )
                rm.modeDetails
                    ?.filter { modeList?.contains(it.key) == true }
                    ?.values
                    ?.toList()
            } ?: emptyList()
        if (list != viewState.value.ranges) {
            setState {
                copy(ranges = list)
            }
        }
        setRange(sessionManager.userSession.lastSelectedModePosition)
    }

    private suspend fun updateScooterSelectionState(key: Boolean) {
        sessionManager.updateScooterSelectionKey(key)
    }

    /**
     * Replaces all saved trip locations with one entry for this scooter, so other scooters'
     * entries are dropped.
     */
    private suspend fun saveTripLocation(tripLocation: TripLocation) {
        val displayId = viewState.value.scooter?.displayId.orEmpty()
        sessionManager.updateUserSession {
            copy(tripLocations = persistentMapOf(displayId to listOf(tripLocation)))
        }
    }

    private fun navigateToHomeOrWork(address: User.Locations.Address, isHome: Boolean) {
        // Does nothing before a map is loaded or when the address has no LatLng. The trip location
        // is saved in a separate coroutine, while the effect is emitted at once.
        viewState.value.atherMap ?: return
        address.geometry.getLatLng()?.let { latLng ->
            val tripLocation =
                TripLocation(
                    if (isHome) "Home" else "Work",
                    address.description,
                    latLng = latLng
                )
            viewModelScope.launch {
                saveTripLocation(tripLocation)
            }
            val navigationFlow = if (isHome) FlowType.HOME else FlowType.WORK
            if (viewState.value.atherMap?.mapType != AtherMapType.MMI) {
                setEffect {
                    HomeContract.Effect.Navigation.TripPlanner(
                        showMultiStop = false,
                        locationType = if (isHome) LocationType.HOME else LocationType.WORK,
                        flowType = navigationFlow
                    )
                }
            } else {
                setEffect {
                    HomeContract.Effect.Navigation.ShowMMIRoute(
                        locationType = if (isHome) LocationType.HOME else LocationType.WORK,
                        flowType = navigationFlow
                    )
                }
            }
        }
    }

    /**
     * Applies the transform to the nested charging data in one state update.
     */
    private fun setChargingState(transform: ChargingData.() -> ChargingData) {
        setState {
            copy(chargingData = chargingData.transform())
        }
    }


    private fun getTPMSData(scooter: Scooter) {
        // Without TPMS data, the tyre values keep their earlier state.
        scooter.tpms?.let { tpmsData ->
            setState {
                copy(
                    frontTyrePressure = tpmsData.frontTyrePressure,
                    rearTyrePressure = tpmsData.rearTyrePressure,
                    frontTpmsStatus = TPMSHelper.getFrontTpmsStatus(tpmsData),
                    rearTpmsStatus = TPMSHelper.getRearTpmsStatus(tpmsData)
                )
            }
        }
    }

    private fun observeFireBaseData(scooterGen: String?) {
        Timber.d("Scooter Generation id : $scooterGen")
        // A shared buffer rebuilt on each combined emission; a copy of it goes to state.
        val bannerDataList = mutableListOf<BannerData>()
        jobList += viewModelScope.launch {
            // Get vehicle service info
            val vehicleServiceInfoFlow = scooterRepo.getVehicleServiceInfo().map { (it as? Result.Success)?.data }

            // Get Firebase banner data only if there is app access
            val repairingInfoFlow = if (viewState.value.scooter.hasAppAccess()) {
                universalConfigRepo.observeFireBaseData(scooterGen ?: "").map { (it as? Result.Success)?.data }
            } else {
                flowOf<List<BannerData>?>(null)
            }

            // Without remote banners, the list holds only the vehicle-service banner, when one can
            // be built. Closed banners are dropped per type and scooter, and only enabled items
            // are kept.
            combine(vehicleServiceInfoFlow, repairingInfoFlow) { vehicleServiceInfo, repairingInfo ->
                // Build updated list directly from repairingInfo and vehicleServiceInfo
                val orderedBannerList = repairingInfo?.let { info ->
                    info.filter { it.isEnabled == true }.mapNotNull { item ->
                        when {
                            item.type == "vehicle_service" -> {
                                // Vehicle service banner is always built from remote config
                                vehicleServiceInfo?.let { getFireBaseDataFromRemoteConfig(it) }
                            }
                            !isClosedFireBaseBanner(item.type) -> item
                            else -> null
                        }
                    }
                } ?: vehicleServiceInfo?.let { getFireBaseDataFromRemoteConfig(it) }?.let { listOf(it) } ?: emptyList()
                bannerDataList.clear()
                bannerDataList.addAll(orderedBannerList)
                bannerDataList.toList()
            }.collect { orderedBannerList ->
                // Update state with the computed list - always update to reflect latest data
                setState {
                    copy(bannerDataList = orderedBannerList)
                }
            }
        }
    }

    private fun observeFeatureDiscoveryData() {
        // The live-location new tag follows feature-discovery changes. The job is cancelled
        // together with the other scooter listeners.
        jobList += atherConfigManager.atherConfigFlow.distinctUntilChangedBy { it.featureDiscoveryData }
            .onEach { item ->
                setState { copy(showLiveLocationNewTag = FeatureDiscoveryUtils.showLiveLocationNewTag(this.scooter, item.featureDiscoveryData)) }
            }.launchIn(viewModelScope)
    }

    private fun updateClosedFireBaseBanner(type: String) {
        viewModelScope.launch {
            updateClosedFireBaseBannerState(type)
        }
    }

    /**
     * The key is the type plus the selected id; for example type "x" on scooter "S1" checks
     * "x_S1". A missing key counts as not closed.
     */
    internal fun isClosedFireBaseBanner(type: String): Boolean {
        return sessionManager.getUserSession().closedFireBaseBanner["${type}_${selectedScooterId}"]
            ?: false
    }

    /**
     * An index out of range does nothing. Vehicle-service banners are closed by blanking their
     * title and description in the repository; others are recorded per type and scooter. The
     * banner is removed from the state list at once.
     */
    private fun closeFireBaseBanner(type: String, index: Int, source: String) {
        val currentBannerList = viewState.value.bannerDataList
        // ex : -> 0 1 2 removing index as 2
        if (currentBannerList.size > index) {

            if (source.lowercase() == "vehicle_service") {
                // Mark service banner as closed using title/description empty as source of truth
                setVehicleServiceTitleAndDescEmpty()
            } else {
                updateClosedFireBaseBanner(type)
            }

            // New list -> 0 1 removing index as 2
            val newList = currentBannerList.toMutableList().apply { removeAt(index) }

            setState {
                copy(bannerDataList = newList)
            }
        }
    }

    /**
     * Returns null when remote config has no banner for the lowercased sub-status. Missing colours
     * are filled from design tokens, and the text always comes from the vehicle service. A
     * non-blank time is read as a timestamp and split into day and uppercased month.
     */
    @OptIn(ExperimentalStdlibApi::class)
    internal fun getFireBaseDataFromRemoteConfig(vehicleServiceInfo: Scooter.VehicleService): BannerData? {
        return remoteConfig.getVehicleServiceBannerData(vehicleServiceInfo.subStatus.lowercase())
            ?.apply {
                // Colour hex strings are the RGB part of the ARGB colour value
                backgroundColor =
                    backgroundColor?.ifBlank { AtherColorTokens.Surface.Default.primaryLight.value.toHexString(HexFormat.Default).take(8).takeLast(6) }
                // Always set title and description from remote config
                title = if (title.color.isNullOrBlank()) {
                    BannerData.TextConfigModel(AtherColorTokens.Text.primaryOnLight.value.toHexString(HexFormat.Default).take(8).takeLast(6), vehicleServiceInfo.title)
                } else {
                    BannerData.TextConfigModel(color = title.color, text = vehicleServiceInfo.title)
                }
                description = if (description.color.isNullOrBlank()) {
                    BannerData.TextConfigModel(AtherColorTokens.Text.primaryOnLight.value.toHexString(HexFormat.Default).take(8).takeLast(6), vehicleServiceInfo.description)
                } else {
                    BannerData.TextConfigModel(
                        color = description.color,
                        text = vehicleServiceInfo.description
                    )
                }
                if (vehicleServiceInfo.time.isNotBlank()) {
                    val localDateTime = TimeUtils.timeStampToDateTime(vehicleServiceInfo.time.toLong())
                    localDateTime?.let { dateTime -> 
                        with(TimeUtils) { dateTime.format("dd MMM") }.let{
                            // Example: "05 Mar" gives ("05", "MAR"). A value without a space gives
                            // two empty strings.
                            val first = it.substringBefore(' ', "")
                            val second = it.substringAfter(' ', "").uppercase()
                            dateAndMonth = first to second
                        }
                        
                    }
                }
            }
    }

    /**
     * Banners without multiple interactions close on the first click. A blank deeplink only closes
     * the banner.
     */
    private fun onBannerCardClick(position: Int, fireBaseData: BannerData) {
        if (!fireBaseData.multipleInteractionsEnabled.isEnabled()) {
            closeFireBaseBanner(fireBaseData.type, position, fireBaseData.source)
        }
        if (fireBaseData.deeplink.isNotBlank()) {
            setEffect {
                Effect.Navigation.NavigateToDeepLink(
                    path = fireBaseData.deeplink,
                    vinNumber = sessionManager.userSession.selectedScooter?.vin
                )
            }
        }
    }

    private fun setVehicleServiceTitleAndDescEmpty() {
        viewModelScope.launch {
            scooterRepo.updateServiceTitleAndDescEmpty()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // navigationJob is not in jobList, so it is cancelled separately.
        navigationJob?.cancel()
        removeListeners()
    }

    private fun removeListeners() {
        jobList.forEach { it.cancel() }
        jobList.clear()
    }

    /**
     * False until the history holds the maximum count. After that, it is true when the oldest ping
     * is newer than the warning window. Example: if the maximum were 3 and the window 10 minutes,
     * an oldest ping 4 minutes ago gives true.
     */
    private fun isPingFrequencyExceeded(warningPingTimeInMinute: Int = Constants.PMS_PING_WARNING_MINUTE): Boolean {
        if (sessionManager.userSession.pmsPingTimeStampList.size < Constants.PMS_PING_MAX_COUNT) {
            return false
        }
        val timeDiff = System.currentTimeMillis() - (sessionManager.userSession.pmsPingTimeStampList.firstOrNull() ?: System.currentTimeMillis())
        val minutesDiff = TimeUtils.convertTimeToMinutes(timeDiff)

        return minutesDiff < warningPingTimeInMinute
    }

    private fun logHaloEvent(event: String, customParams: HashMap<String, String?> = hashMapOf()) {
        val state = viewState.value
        val defaultParams = hashMapOf(
            "user_type" to "ather_owner",
            "halo_type" to if (state.storedHaloData?.isHaloPro == true) "halo" else "halo_bit",
            "color" to if (state.storedHaloData?.isHaloPro == true) {
                state.storedHaloData.haloColor.name.lowercase()
            } else {
                "bit"
            },
            "serial_number" to state.storedHaloData?.serialNo,
            "firmware_version" to state.storedHaloData?.firmwareVersion
        )
        // Default parameters are added after the custom ones, so they override any key the two
        // share.
        val params = hashMapOf<String, String?>().apply {
            putAll(customParams)
            putAll(defaultParams)
        }
        logAnalyticEvent(event, customParam = params)
    }

    private suspend fun handleRideStatsResult(
        result: Result<RideResponse>,
        scooter: Scooter
    ) {
        // Only custom errors show a toast; generic errors and loading are ignored.
        when (result) {
            is Result.Success -> updateRidesData(result.data.rideData, scooter.displayId)
            is Result.CustomError -> {
                setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
                Timber.e(result.exception)
            }

            else -> Unit
        }
    }

    private suspend fun handleOdoStatsResult(result: Result<HomeOdoSavingsHighlightsResponse>) {
        when (result) {
            is Result.Success -> updateOdoAndSaving(result.data.data)
            is Result.CustomError -> {
                setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
                Timber.e(result.exception)
            }

            else -> Unit
        }
    }

    private suspend fun handleContactVerified(userSession: UserSession) {
        // A contact number with non-digits, or an empty unverified one, sends the user to the add
        // screen. The verification prompt is shown only for all-digit numbers that are not yet
        // verified.
        if (!TextUtils.isDigitsOnly(userSession.contactNo) || (userSession.contactNo.isEmpty() && !userSession.isContactVerified)) {
            setEffect { HomeContract.Effect.Navigation.AddOrUpdateScreen(screenType = ScreenType.ADD) }
        } else if (!userSession.isContactVerified) {
            // Stores the number used by OnYesCorrectClicked and the sign-up flag that chooses the
            // analytics names.
            setState {
                copy(
                    showBottomSheet = true,
                    number = userSession.contactNo,
                    isSignUpUser = userSession.isSignUpUser
                )
            }
        }
    }

    private fun updateNavigationInfo(navStatusType: NavStatusType) {
        // Outside Parked and Preload the route is cleared along with the cached trip
        if (navStatusType !is NavStatusType.Parked &&
            navStatusType !is NavStatusType.Preload
        ) {
            setState {
                copy(
                    selectedRouteInfo = emptyList(),
                )
            }
            clearCachedTrip()
        }

        // A preload is attempted in every case, after any clearing.
        getPreload()
    }

    private suspend fun updateClosedFireBaseBannerState(type: String) {
        // Blank types are not recorded.
        if (type.isNotBlank()) {
            sessionManager.updateUserSession {
                it.copy(
                    closedFireBaseBanner = it.closedFireBaseBanner.put("${type}_${it.selectedScooterId}", true)
                )
            }
        }
    }

    private suspend fun loadBasicScooterDetails(scooterIds: List<String>) {
        val scooterDetailsList = scooterIds.map { scooterRepo.getBasicScooterDetails(it) }
        // Waits until every scooter's flow has emitted; Loading and Error entries are dropped.
        combine(scooterDetailsList) { results -> results.mapNotNull { (it as? Result.Success)?.data } }
            .collect { value ->
                Timber.d("Scooter List Size ${value.size}")
                // Later emissions from any scooter's flow update the list again. With duplicate
                // display ids, the first entry is kept, and an empty list is ignored.
                if (value.isNotEmpty()) updateBasicScooterInfo(value.distinctBy { item -> item.displayId })
            }
    }

    /**
     * Replaces only connectedHalo in the state; every other field is carried over by the copy.
     */
    private suspend fun updateHaloData(data: HaloData) {
        setState {
            copy(
                connectedHalo = data,
            )
        }
    }
}
