/*
 * ViewModel for the charging home tab. It turns UI events into state changes, navigation and
 * vibration effects, and analytics events. It loads the scooter and user location, nearby public
 * chargers, wallet points, pending payments and recent semi-private chargers. addListeners runs
 * initViewModel, which starts the session-manager collectors kept in jobList, and removeListeners
 * cancels them and resets state. For an active charge, getChargingDetails reads the stored
 * charging data and getSessionDetails fetches the session. handleChargingSessionData then either
 * ends the session and navigates to a result screen, or updates the remaining time and restarts a
 * 30-second timer that calls getSessionDetails again.
 */
package com.obbetia.ci.ui.home

import android.app.Application
import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.ci.model.PaymentPendingModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.ChargingData
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.connectedplatformlib.helpers.isEmptyString
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.models.AppBannerDetails
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.components.utils.convertDurationMillisecondsToHourMinutesSeconds
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.AtherMap
import com.obbetia.networkutils.Result
import com.obbetia.repos.chargingRepo.ChargingRepo
import com.obbetia.repos.cirepo.CIRepo
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.scancharge.utils.convertDurationToSeconds
import com.midetia.sharedmodule.interfaces.TimerInterface
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.convertMinutesTOduration
import com.midetia.sharedmodule.utils.countDownTimer
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Timer
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CIHomeViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val remoteConfig: RemoteConfig,
    private val ciRepo: CIRepo,
    private val chargingRepo: ChargingRepo,
    @Named("base-url-pwa") private val pwaBaseUrl: String,
    private val sessionManager: SessionManager,
) : BaseViewModel<CIHomeContract.State, CIHomeContract.Event, CIHomeContract.Effect>(app) {


    /**
     * removeListeners also resets to this same initial state, so every addListeners cycle starts
     * from these values.
     */
    override fun setInitialState(): CIHomeContract.State = CIHomeContract.State.initialState

    /**
     * OnScreenLoad reads isAppWalletEnabled, which is set here, so the wallet fetch on screen load
     * depends on this setup having run first.
     */
    private fun initViewModel() {
        getUserLocation()

        getSelectedScooterDetails()

        setState { copy(chargingSessionHistoryPWAUrl = "$pwaBaseUrl/charging-sessions") }

        // A null remote-config value is treated as disabled.
        setState { copy(isAppWalletEnabled = remoteConfig.appWalletStatus ?: false) }

        val appAppBannerDetails = getCIAppBannerDetails()
        setState { copy(appBannerDetailsList = appAppBannerDetails) }

        getSemiPrivateRecentList()
    }

    private fun getUserLocation() {
        // If the saved session has no location, nothing is set and the previous userLocation
        // stays. The stored LatLng is paired with 0f because only the LatLng part is persisted
        // (see OnUserLocationReceived).
        sessionManager.getUserSession().userLocation?.let { location ->
            setState { copy(userLocation = location to 0f) }
        }
    }

    private fun getSelectedScooterDetails() {
        // Every emission overwrites basicScooterInfo, including a null one. The collector job goes
        // into jobList so removeListeners can cancel it.
        sessionManager.getSelectedBasicScooterFlow().onEach { basicScooterInfo ->
            Timber.d("ScooterId is ${basicScooterInfo?.displayId}")
            setState { copy(basicScooterInfo = basicScooterInfo) }
        }.launchIn(viewModelScope).let {
            jobList.add(it)
        }

        // distinctUntilChanged stops an identical repeated scooter from triggering another
        // updateLocationData. Each distinct scooter still launches one more GPS collector, and
        // those collectors are cancelled only by removeListeners.
        sessionManager.getSelectedScooterFlow().distinctUntilChanged().onEach { scooter ->
            Timber.d("ScooterId is ${scooter?.displayId}")
            // scooterLocation starts from the scooter's own location. If the scooter has
            // navigation access, GPS emissions collected by updateLocationData later replace it.
            setState { copy(scooterLocation = scooter.getLocation(), scooter = scooter) }
            updateLocationData()
        }.launchIn(viewModelScope).let {
            jobList.add(it)
        }
    }

    /**
     * Only session-manager collectors are tracked here: the basic scooter, the selected scooter
     * and the GPS collectors. Repo fetches and the timer are not tracked.
     */
    private val jobList: MutableList<Job> = mutableListOf()

    override fun handleEvents(event: CIHomeContract.Event) {
        when (event) {
            CIHomeContract.Event.OnBackPress -> {
                setEffect { CIHomeContract.Effect.Navigation.Back }
                logAnalyticEvent("charge_tab_back", EventType.CLICKED)
            }

            CIHomeContract.Event.PaymentViewClicked -> {
                // The Vibrate effect is emitted before the navigation effect, so the haptic is
                // queued ahead of the screen change.
                setEffect { CIHomeContract.Effect.Vibrate(HapticFeedbackConstants.VIRTUAL_KEY) }
                setEffect { CIHomeContract.Effect.Navigation.PaymentViewClicked }
                logAnalyticEvent("charging_tab_wallet", EventType.CLICKED)
            }

            is CIHomeContract.Event.OnMapLoaded -> {
                // Markers are requested with the default radius of 5, centred on the scooter
                // location if there is one, otherwise on the user location.
                updateLocationData()
                getGridMarkers()
            }

            is CIHomeContract.Event.PublicPaymentPayButtonClicked -> {
                setEffect { CIHomeContract.Effect.Vibrate(HapticFeedbackConstants.CONFIRM) }
                setEffect { CIHomeContract.Effect.Navigation.PublicPaymentPayButtonClicked(event.bundle) }
                logAnalyticEvent("charge_public_pending_payment", EventType.CLICKED)
            }

            is CIHomeContract.Event.SemiPrivatePaymentPayButtonClicked -> {
                setEffect { CIHomeContract.Effect.Vibrate(HapticFeedbackConstants.CONFIRM) }
                setEffect { CIHomeContract.Effect.Navigation.SemiPrivatePaymentPayButtonClicked(event.bundle) }
                logAnalyticEvent("charge_lev_pending_payment", EventType.CLICKED)
            }

            is CIHomeContract.Event.ChargingHistoryButtonClicked -> {
                setEffect { CIHomeContract.Effect.Navigation.ChargingHistoryButtonClicked(event.url) }
                logAnalyticEvent("charge_tab_charging_history", EventType.CLICKED)
            }

            CIHomeContract.Event.KnowMoreViewClicked -> {
                setEffect { CIHomeContract.Effect.Navigation.KnowMoreViewClicked }
                logAnalyticEvent("charge_tab_anc_know_more", EventType.CLICKED)
            }

            CIHomeContract.Event.LocationPermissionGranted -> {
                setState { copy(hasLocationPermission = true) }
            }

            CIHomeContract.Event.PermissionDenied -> {
                setState { copy(hasLocationPermission = false) }
            }

            is CIHomeContract.Event.OnUserLocationReceived -> {
                setState { copy(userLocation = event.latLng) }
                // Only the LatLng half of the pair is persisted, and getUserLocation later
                // restores it with 0f as the second value.
                viewModelScope.launch {
                    sessionManager.updateUserSession { it.copy(userLocation = event.latLng.first) }
                }
            }

            is CIHomeContract.Event.OnFetchMarkers -> {}
            is CIHomeContract.Event.ScanChargeViewClicked -> {
                setEffect { CIHomeContract.Effect.Navigation.ScanChargeViewClicked(event.bundle) }
                logAnalyticEvent("charge_tab_scan_to_charge", EventType.CLICKED)
            }

            CIHomeContract.Event.ScanOnGoingChargingDialog -> {
                setState { copy(showOnGoingServiceDialog = true) }
            }

            CIHomeContract.Event.ClosePopups -> {
                setState { copy(showOnGoingServiceDialog = false) }
                logAnalyticEvent("charge_tab_ongoing_popup_close", EventType.CLICKED)
            }

            // The dialog closes and the analytics event is logged in every case. Navigation
            // happens only when chargingSessionData has already been loaded by getSessionDetails.
            CIHomeContract.Event.GoToOnGoingCharging -> {
                setState { copy(showOnGoingServiceDialog = false) }
                val bundle = Bundle()

                viewState.value.chargingSessionData?.let {
                    val minutesRemaining = it.minutesRemaining
                    // Before being serialized into the bundle, the remaining minutes are converted
                    // to a duration object.
                    val duration = convertMinutesTOduration(minutesRemaining)
                    bundle.putString("DurationData", Gson().toJson(duration))
                    bundle.putString("SCREEN_NAME", "global_on_charging")
                    setEffect { CIHomeContract.Effect.Navigation.GoToOnGoingCharging(bundle) }
                }
                logAnalyticEvent("charge_tab_ongoing_popup_goto", EventType.CLICKED)
            }

            CIHomeContract.Event.MapSearchClick -> {
                setEffect { CIHomeContract.Effect.Navigation.OnMapClick(true) }
                logAnalyticEvent("charge_tab_map_widget_search", EventType.CLICKED)
            }

            // Both events lead to the same public charger list and log the same analytics name.
            CIHomeContract.Event.ChargerNearbyClicked, CIHomeContract.Event.AtherMapClick -> {
                setEffect { CIHomeContract.Effect.Navigation.PublicChargerList }
                logAnalyticEvent("charge_tab_map_widget", EventType.CLICKED)
            }

            // Each screen load launches new fetch collectors, so each load issues the requests
            // again. The wallet is skipped while the remote-config flag is off.
            CIHomeContract.Event.OnScreenLoad -> {
                if (viewState.value.isAppWalletEnabled) {
                    getWalletPointsDetails()
                }

                getPendingPaymentDetails()
            }

            CIHomeContract.Event.OnIncognitoMapClicked ->
                setState { copy(bottomSheetIdentifier = SheetIdentifier.INCOGNITO_MODE) }

            CIHomeContract.Event.OnBottomSheetDismissed -> {
                setState { copy(bottomSheetIdentifier = null) }
            }
        }
    }

    /**
     * pageSize grows with radius: 5 gives 50 and 10 gives 100. The centre falls back from scooter,
     * to user location, to AtherMap.DEFAULT_LAT_LNG, so a request is always built.
     */
    fun getGridMarkers(radius: Int = 5) {
        val pageSize = radius * 10
        val targetLatLng: LatLng =
            viewState.value.scooter?.getLocation() ?: viewState.value.userLocation?.first ?: AtherMap.DEFAULT_LAT_LNG
        val locationsRequest = LocationsRequest(
            targetLatLng.latitude, targetLatLng.longitude,
            radius, 1, pageSize, "public"
        )
        getLocations(locationsRequest)
    }

    private fun getLocations(locationsRequest: LocationsRequest) {
        // If the repo returns null, no request is collected. Errors are only logged and leave the
        // current markers unchanged.
        ciRepo.getGridLocations(locationsRequest)?.onEach { result ->
            when (result) {
                is Result.Error -> {
                    Timber.e(result.exception)
                }
                Result.Loading -> {}
                is Result.Success -> {
                    // Nothing found within the default radius: retry with a wider one
                    if (result.data.isEmpty() && locationsRequest.radius==5) {
                        getGridMarkers(radius = 10)
                    }

                    setState {
                        copy(
                            navStatusType = NavStatusType.NearbyChargers(result.data.size),
                            publicChargers = result.data
                        )
                    }
                }
            }
        }?.launchIn(viewModelScope)
    }

    private fun updateLocationData() {
        // With no navigation access, scooterLocation stays at the scooter's stored location. Each
        // call that passes this check adds another GPS collector to jobList.
        if (viewState.value.scooter.hasNavigationAccess()) {
            sessionManager.getGpsLocationFlow().onEach { location ->
                Timber.d("GPS Location ${location.toLatLng()}")
                setState { copy(scooterLocation = location.toLatLng()) }
            }.launchIn(viewModelScope).let {
                jobList.add(it)
            }
        }
    }

    fun getChargingDetails() {
        // A missing value becomes a default ChargingData in state. getSessionDetails reads
        // chargingData from viewState, which is why state is set before it is called.
        val chargingData = sessionManager.getUserSession().chargingDetails
        setState { copy(chargingData = chargingData ?: ChargingData()) }

        chargingData?.let {
            if (it.charging) {
                getSessionDetails()
            }
        }
    }

    /**
     * A blank config gives an empty list. Malformed JSON makes Gson.fromJson throw, and the throw
     * happens inside initViewModel. With three configured banners, the result is a one-element
     * list holding the first.
     */
    private fun getCIAppBannerDetails(): List<AppBannerDetails> {
        val ciAppBannerDetails = remoteConfig.cIAppBannerDetails
        var ciAppBannerDetailsList: List<AppBannerDetails> = emptyList()
        if (!isEmptyString(ciAppBannerDetails)) {
            val listType = object : TypeToken<List<AppBannerDetails?>?>() {}.type
            ciAppBannerDetailsList = Gson().fromJson(ciAppBannerDetails, listType)
        }

        // Only the first banner is shown when more than one is configured.
        return if (ciAppBannerDetailsList.isNotEmpty() && ciAppBannerDetailsList.size > 1)
            listOf(element = ciAppBannerDetailsList[0])
        else
            ciAppBannerDetailsList
    }

    // GetWalletPointsResponse class - contains the user points to display in Wallet Module
    private fun getWalletPointsDetails() {
        // Failures and loading leave the wallet state untouched.
        chargingRepo.getWalletDetails().onEach { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.CustomError, is Result.GenericError -> {}
                is Result.Success -> {
                    // A null balance, or one that stringifies to blank, shows as "0.0". For
                    // example, 12.5 shows as "12.5".
                    setState { copy(walletPointsDetails = result.data, balance = result.data.balance?.toString()?.takeIf { it.isNotBlank() } ?: "0.0" ) }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Recent semi-private charging locations; also decides whether the LEV payment is shown
    private fun getSemiPrivateRecentList() {
        chargingRepo.getSemiPrivateRecentList().onEach { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.CustomError, is Result.GenericError -> {
                }
                is Result.Success -> {
                    // These two updates keep hasListOfChargers true exactly when the stored list
                    // is non-empty.
                    setState { copy(semiPrivateRecentList = result.data.toMutableList()) }
                    setState { copy(hasListOfChargers = result.data.isNotEmpty()) }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The pending list is rebuilt from scratch on each success and replaces the old one, so an
     * empty response clears earlier entries. Errors leave the previous list in place.
     */
    private fun getPendingPaymentDetails() {
        chargingRepo.getPendingPaymentDetails().onEach { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.CustomError, is Result.GenericError -> {
                }
                is Result.Success -> {
                    val paymentList: MutableList<PaymentPendingModel> = mutableListOf()
                    // The semi-private entry, when present, always comes first. It has no order
                    // ID, points or session list, and it is tagged "SEMI_PRIVATE".
                    if (result.data.semiPrivate != null && result.data.semiPrivate?.isPaymentPending == true) {
                        val amount = result.data.semiPrivate?.amount ?: ""
                        val currency = result.data.semiPrivate?.currency ?: ""
                        val sessionUUID = result.data.semiPrivate?.sessionUUID ?: ""
                        val message = result.data.semiPrivate?.message ?: ""
                        val isPaymentPending = result.data.semiPrivate?.isPaymentPending ?: false
                        val payment = PaymentPendingModel (amount, currency, sessionUUID, message, isPaymentPending, "", null, null, "SEMI_PRIVATE")

                        paymentList.add(payment)
                    }

                    // A public entry is added only when isPaymentPending is true. Missing text
                    // fields become empty strings, and points and sessionUUIDList are passed
                    // through as they are, even when null.
                    if (result.data.public != null && result.data.public?.isPaymentPending == true) {
                        val amount = result.data.public?.amount ?: ""
                        val currency = result.data.public?.currency ?: ""
                        val sessionUUID = result.data.public?.sessionUUID ?: ""
                        val message = result.data.public?.message ?: ""
                        val isPaymentPending = result.data.public?.isPaymentPending ?: false
                        val orderID = result.data.public?.paymentOrderID ?: ""
                        val points = result.data.public?.points
                        val list = result.data.public?.sessionUUIDList
                        val payment = PaymentPendingModel (amount, currency, sessionUUID, message, isPaymentPending, orderID, points, list, "PUBLIC")

                        paymentList.add(payment)
                    }

                    // The UI receives 0, 1 or 2 entries in this order: semi-private, then public.
                    setState { copy(paymentPendingList = paymentList) }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Nothing happens unless the stored chargingData says charging. Each call launches a new
     * collector, including calls made by the polling timer.
     */
    fun getSessionDetails() {
        val chargingData = viewState.value.chargingData
        if (chargingData.charging) {
            // isSessionDetails is true when podType equals "PUBLIC" regardless of case, for
            // example "public" or "Public".
            chargingRepo.getSessionDetails(isSessionDetails = chargingData.podType.equals("PUBLIC", true), sessionId = chargingData.sessionUuid).onEach { result ->
                when (result) {
                    is Result.Loading -> {}
                    is Result.CustomError, is Result.GenericError -> {}
                    is Result.Success -> {
                        // The session is handled before chargingSessionData is stored, so
                        // GoToOnGoingCharging uses this result only after both steps finish.
                        handleChargingSessionData(result.data)
                        setState { copy(chargingSessionData = result.data) }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * "ERROR" is always true in the bundle. Null data clears charging in state and in the session
     * store, with no navigation.
     */
    private fun handleChargingSessionData(data: ChargingSessionData?) {
        val bundle = Bundle()
        bundle.putBoolean("ERROR", true)

        if (data != null) {
            // The previous timer is cancelled before any branch runs. Only the still-charging
            // branch starts a new one, so polling stops once charging has stopped.
            stopCountDownTimer()
            bundle.putBoolean("CHARGING_IS_STOPPED", data.isChargingStopped)
            if (data.isChargingStopped) {
                // The reset is both shown in state and persisted, so a later getChargingDetails
                // will not fetch this session again.
                setState { copy(chargingData = ChargingData()) }
                viewModelScope.launch {
                    sessionManager.saveChargingData(ChargingData())
                }

                // Any stop reason other than the four listed goes to the error screen with the
                // serialized errorDetails. "cmd_stop" and "USER_INTERRUPTED" match neither branch,
                // so they only reset the data, with no navigation.
                if (data.chargingStoppedReason != "tx_completed" && data.chargingStoppedReason != "cmd_stop" && data.chargingStoppedReason != "COMPLETED" && data.chargingStoppedReason != "USER_INTERRUPTED") {
                    bundle.putString("ERROR_DETAILS", Gson().toJson(data.errorDetails))
                    bundle.putString("SCREEN_NAME", "charging_error_screen")
                    setEffect { CIHomeContract.Effect.Navigation.GoToOnGoingErrorScreen(bundle) }

                } else if (data.chargingStoppedReason == "tx_completed" || data.chargingStoppedReason == "COMPLETED") {
                    bundle.putBoolean("IS_SESSIONS_COMPLETED", true)
                    bundle.putString("selected_date", data.startedAt)
                    bundle.putString("charging_session_data", Gson().toJson(data))
                    // minutesCharged is split into hours and minutes: 135 gives HOURS 2 and
                    // MINUETS 15. The key names are read as spelled on the other side.
                    bundle.putInt("HOURS", data.minutesCharged / 60)
                    bundle.putInt("MINUETS", data.minutesCharged % 60)
                    bundle.putString("SCREEN_NAME", "end_charging")
                    setEffect { CIHomeContract.Effect.Navigation.GoToOnGoingErrorScreen(bundle) }
                }

            } else {
                // Elements 0 and 1 of the converted result are taken as hours and minutes. Only
                // those two fields change, and the rest of chargingData is kept.
                val duration = convertDurationToSeconds(com.midetia.scancharge.utils.convertMinutesTOduration(data.minutesRemaining))
                val hoursAndMinutesRemaining = convertDurationMillisecondsToHourMinutesSeconds(duration)
                val chargingData = viewState.value.chargingData.copy(
                    hours = hoursAndMinutesRemaining[0],
                    minutes = hoursAndMinutesRemaining[1]
                )
                setState { copy(chargingData = chargingData) }

                // Start Count Down Timer - 30 second delay
                startCountDownTimer()
            }

        } else {
            setState { copy(chargingData = ChargingData()) }
            viewModelScope.launch {
                sessionManager.saveChargingData(ChargingData())
            }
        }
    }

    /**
     * This holds the most recent timer only. stopCountDownTimer cancels it but keeps the
     * reference, and startCountDownTimer replaces it with a new Timer.
     */
    private var countDownTimer : Timer? = null
    fun stopCountDownTimer() {
        countDownTimer?.cancel()
    }

    // this count down timer is call get charging session every 30 seconds.
    private fun startCountDownTimer() {
        countDownTimer = countDownTimer(TimeUnit.SECONDS.toMillis(30),
            object : TimerInterface {
                override fun onGetTimeInMilliSeconds() {
                    // A null or false network status skips the poll without cancelling the timer.
                    if (ShareModulesService.isNetwork().value == true)
                        getSessionDetails()
                    }
                }
            )
    }

    /**
     * Cancels the GPS and scooter flow jobs tracked in jobList. Repo and timer flows stay tied to
     * viewModelScope, and the countdown timer is not stopped here. State is reset so the next
     * addListeners starts from the initial state.
     */
    fun removeListeners() {
        // Cancelling and then clearing lets a later addListeners start with an empty jobList.
        jobList.forEach { it.cancel() }
        jobList.clear()
        setState { CIHomeContract.State.initialState }
    }

    fun addListeners() {
        // Calling addListeners twice without removeListeners in between starts a second set of
        // session-manager collectors and repeats the remote-config and recent-list loads.
        initViewModel()
    }

}
