/*
 * Drives the support screen. It keeps the selected scooter, the deduplicated scooter list, the
 * service status and the contact numbers in one state object, and turns UI events into state
 * updates, navigation effects and analytics. The init block starts the selected-scooter and
 * scooter-list collectors in viewModelScope, so state keeps updating for the ViewModel's lifetime.
 * Choosing a different scooter goes through ScooterListHelper, which calls back with that scooter.
 * Navigation then depends on whether that scooter has the HAVE_AN_ISSUE feature.
 */
package com.obbetia.support.ui.support

import com.obbetia.support.utils.Event.SUPPORT_ITEM_MY_TICKETS
import com.obbetia.support.utils.Event.SUPPORT_ITEM_ROADSIDE_ASSISTANCE
import com.obbetia.support.utils.Event.SUPPORT_ITEM_VEHICLE_MANUAL
import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Features
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.TimeUtils
import com.obbetia.common.utils.getVariant
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.support.ui.support.model.VehicleServiceStatus
import com.midetia.helpers.ScooterListHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

@HiltViewModel
class SupportViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val atherConfigManager: AtherConfigManager,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig,
    private val scooterListHelper: ScooterListHelper,
    private val appAccessProviderFactory: AppAccessProviderFactory,
    private val scooterRepo: ScooterRepo,
) : BaseViewModel<SupportContract.State, SupportContract.Event, SupportContract.Effect>(app) {

    /**
     * Sets up the long-lived collectors and reads the remote-config WhatsApp number, which
     * overrides the default in the initial state.
     */
    init {
        getSelectedScooter()
        setWhatAppSupportNumber()
        updateScooterList()
    }

    /**
     * Every contact number here is only a default: the city lookup, remote config and the roadside
     * click can replace it. isOperationalHours is computed once here and refreshed on each
     * contact-support click.
     */
    override fun setInitialState() = SupportContract.State(
        vehicleServiceStatus = null,
        supportContactNumber = "08000000000",
        whatsAppSupportNumber = "+910000000001",
        showBottomSheet = null,
        checkPermission = false,
        supportRoadsideNumber = "+910000000002",
        scooterImageUrl = null,
        isOperationalHours = isOperationalHour(),
        scooterList = emptyList(),
        scooterImagesList = emptyMap(),
        scooterNamesList = emptyList(),
        showScooterSelectionSheet = false,
        selectedScooterId = null,
        selectedScooterVin = null
    )

    /**
     * Keeps scooterList, scooterImagesList and scooterNamesList in step with the session's scooter
     * list. All three come from the helper after the same init call.
     */
    private fun updateScooterList() {
        sessionManager.scooterListFlow
            .distinctUntilChanged()
            .onEach {
                // distinctBy keeps the first scooter for each displayId, so a list [A(vin1),
                // A(vin2), B] is handed to the helper as [A(vin1), B].
                scooterListHelper.initScooterListData(it.distinctBy { scooter -> scooter.displayId })
                setState {
                    copy(
                        scooterList = scooterListHelper.scooterList,
                        scooterImagesList = scooterListHelper.scooterImagesList,
                        scooterNamesList = scooterListHelper.scooterNamesList
                    )
                }
            }.launchIn(viewModelScope)
    }


    /*
    Reads the WhatsApp support number from remote config
     */
    private fun setWhatAppSupportNumber() {
        setState { copy(whatsAppSupportNumber = remoteConfig.supportWhatsapptNumbers) }
    }

    /**
     * Collects the session's selected scooter and refreshes the image, support number, VIN and id
     * whenever a scooter with a new displayId arrives.
     */
    private fun getSelectedScooter() {
        viewModelScope.launch {
            // Null emissions are dropped, and a scooter whose other fields change but whose
            // displayId stays the same does not trigger another update.
            sessionManager.selectedScooterFlow.filterNotNull().distinctUntilChangedBy { it.displayId }.collect { scooter ->
                setScooterImage(scooter)
                setSupportNumber(scooter)
                setState { copy(selectedScooterVin = scooter.vin, selectedScooterId = scooter.displayId) }
            }
        }
    }

    private fun setScooterImage(scooter: Scooter) {
        setState {
            copy(
                scooterImageUrl = atherConfigManager.getScooterImage(
                    scooter.toBasicScooterInfo(), AtherConfigManager.ImageType.VEHICLE_SERVICE_SUPPORT
                )
            )
        }
    }

    /**
     * Looks up a city-specific support number from a JSON object of city to number held in remote
     * config.
     */
    private fun setSupportNumber(scooter: Scooter) {
        try {
            val cityWiseSupportNumbers: HashMap<String, String> =
                Json.decodeFromString<HashMap<String, String>>(remoteConfig.cityWiseSupportNumbers)
            // The city match ignores case, so a key "Kochi" matches a scooter city "kochi". The
            // first matching entry wins.
            val supportNumber = cityWiseSupportNumbers.entries.find {
                it.key.equals(scooter.city, true)
            }?.value
            // If there is no match, the previous number stays in state: the default, or the one
            // found for an earlier scooter.
            supportNumber?.let {
                setState { copy(supportContactNumber = supportNumber) }
            }
        } catch (e: Exception) {
            // Malformed JSON or a decode failure is only logged, and supportContactNumber is left
            // unchanged.
            Timber.e(e)
        }
    }

    override fun handleEvents(event: SupportContract.Event) {
        when (event) {
            SupportContract.Event.OnBackPress -> {
                setEffect { SupportContract.Effect.Navigation.Back }
            }

            SupportContract.Event.OnIHaveAnIssueClicked -> {
                // With more than one scooter the user picks one from the sheet first. Otherwise
                // the issue screen opens directly. The analytics event below is logged in both
                // cases.
                if (scooterListHelper.hasManyScooters()) {
                    setScooterListSheetVisibility(shouldShow = true)
                } else {
                    navigateToHaveAnIssueScreen()
                }
                logAnalyticEvent("support_i_have_an_issue_clicked")
            }

            SupportContract.Event.HideScooterListSheet -> setScooterListSheetVisibility(shouldShow = false)

            SupportContract.Event.OnServiceCardLinkClicked -> {
                // The logged event depends on whether a service status has been loaded: none means
                // explore, ongoing or upcoming means view.
                if (viewState.value.vehicleServiceStatus == null)
                    logAnalyticEvent("support_vehicle_service_explore_clicked")
                else
                    logAnalyticEvent("support_vehicle_service_view_clicked")
                setEffect { SupportContract.Effect.Navigation.VehicleService }
            }

            SupportContract.Event.OnContactSupportClicked -> {
                logAnalyticEvent("contact_support_clicked")
                // The sheet chosen reads the operational-hours flag from viewState, and the same
                // copy stores a freshly computed flag.
                setState { copy(showBottomSheet = getContactSupportIdentifier(), isOperationalHours = isOperationalHour()) }
            }

            SupportContract.Event.HideBottomSheet -> setState { copy(showBottomSheet = null) }
            is SupportContract.Event.CallRSAClicked -> {
                // checkPermission stays true until a ResetPermissionState event writes the value
                // it carries.
                setState { copy(checkPermission = true, supportRoadsideNumber = "+910000000002")}
                logAnalyticEvent("call_roadside_assistance", EventType.CLICKED)

            }
            is SupportContract.Event.OnSupportItemClicked -> {
                when (event.itemId) {
                    SUPPORT_ITEM_ROADSIDE_ASSISTANCE -> {
                        setState {
                            copy(showBottomSheet = SheetIdentifier.ROAD_SIDE_ASSISTANCE)
                        }
                        logAnalyticEvent(
                            eventName = "support_roadside_assistance_clicked",
                            customParam = hashMapOf("08000000000" to "+910000000002")
                        )
                    }

                    SUPPORT_ITEM_MY_TICKETS -> {
                        logAnalyticEvent("support_my_tickets_clicked")
                        setEffect { SupportContract.Effect.Navigation.TicketScreen }
                    }

                    SUPPORT_ITEM_VEHICLE_MANUAL -> {
                        logAnalyticEvent("support_vehicle_manual_clicked")
                        setEffect { SupportContract.Effect.Navigation.VehicleManual }
                    }
                }
            }

            is SupportContract.Event.OnScooterCardClicked -> {
                // Selecting a different scooter switches it through the helper before navigating.
                // Selecting the current one navigates straight away with the VIN already in state.
                if (viewState.value.selectedScooterId != event.scooterId) {
                    viewModelScope.launch {
                        scooterListHelper.switchSelectedScooter(
                            scooterId = event.scooterId
                        ) {
                            logAnalyticEvent(
                                "self_serv_scooter_switched",
                                customParam = hashMapOf(
                                    "current_scooter_vin" to it.vin,
                                )
                            )
                            getSelectedScooter()
                            /** Sticky notification is only shown for subscription
                             * and charging status of scooter is either charging or charged
                             */
                            val scooterBikeStatus = it.bike.vehicleState
                            // Sticky notification start needs all three conditions. For example, a
                            // subscriber scooter in state "charged" with chargingSticky on starts
                            // it with that scooter's charger type. Any other vehicleState, a
                            // non-subscriber, or the setting off stops it instead.
                            val isSubscribedUser = it.getVariant() == ScooterVariant.SUBSCRIBER
                            val isScooterStatusCharging =
                                scooterBikeStatus == "charging" || scooterBikeStatus == "charged"
                            if (isSubscribedUser && isScooterStatusCharging && sessionManager.userSession.notifications.chargingSticky) {
                                setEffect {
                                    SupportContract.Effect.Navigation.OnStartStickyNotification(
                                        it.charging.chargerType
                                    )
                                }
                            } else {
                                setEffect { SupportContract.Effect.Navigation.OnStopStickyNotification }
                            }
                            // Navigation uses the VIN of the scooter handed to the callback, not
                            // the VIN in state, which the selected-scooter collector updates on
                            // its own schedule.
                            navigationOnScooterSelected(it.vin)
                        }
                    }
                } else {
                    navigationOnScooterSelected(viewState.value.selectedScooterVin)
                }
            }

            is SupportContract.Event.ResetPermissionState -> {
                setState { copy(checkPermission = event.value) }
            }
            // Each screen-load event starts a new collection of the vehicle service info. Loading
            // emissions are ignored, errors are only logged, and each success replaces
            // vehicleServiceStatus.
            SupportContract.Event.OnScreenLoad -> {
                viewModelScope.launch {
                    scooterRepo.getVehicleServiceInfo().collect {
                        when (it) {
                            is Result.Error -> Timber.e(it.exception)
                            Result.Loading -> Unit
                            is Result.Success -> {
                                updateVehicleServiceStatus(it.data.subStatus)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the exact lowercase strings "ongoing" and "upcoming" map to a status. Any other value,
     * including null or "ONGOING", clears it to null so the service card falls back to its
     * no-service case.
     */
    private fun updateVehicleServiceStatus(subStatus: String?) {
        setState {
            copy(
                vehicleServiceStatus =
                when (subStatus) {
                    "ONGOING".lowercase() -> VehicleServiceStatus.ONGOING
                    "UPCOMING".lowercase() -> VehicleServiceStatus.UPCOMING
                    else -> null
                }
            )
        }
    }

    /**
     * A null VIN produces no navigation at all. Otherwise the per-VIN access provider decides
     * between the issue screen and the home screen.
     */
    private fun navigationOnScooterSelected(selectedScooterVin: String?) {
        selectedScooterVin?.let {
            val appAccessProvider = appAccessProviderFactory.createAppAccessProvider(it)
            if (appAccessProvider.getFeatureAccess(Features.HAVE_AN_ISSUE)) {
                navigateToHaveAnIssueScreen()
            } else {
                navigateToHomeScreen()
            }
        }
    }

    private fun navigateToHaveAnIssueScreen() {
        setEffect { SupportContract.Effect.Navigation.HaveAnIssueScreen }
    }

    private fun navigateToHomeScreen() {
        setEffect { SupportContract.Effect.Navigation.HomeScreen }
    }

    /**
     * Shared by the issue-click event, which opens the scooter selection sheet, and the hide
     * event, which closes it.
     */
    private fun setScooterListSheetVisibility(shouldShow: Boolean) {
        setState { copy(showScooterSelectionSheet = shouldShow) }
    }

    /**
     * Depends on the device's current time, so the result can differ between the initial state and
     * later contact-support clicks.
     */
    private fun isOperationalHour() = TimeUtils.isCurrentTimeBetween(10, 19)

    /**
     * Picks between the operational-hour and non-operational-hour contact sheets using the flag
     * currently held in viewState.
     */
    private fun getContactSupportIdentifier() =
        if (viewState.value.isOperationalHours) SheetIdentifier.SUPPORT_OPERATIONAL_HOUR else SheetIdentifier.SUPPORT_NON_OPERATIONAL_HOUR
}
