package com.midetia.scooternavigation.ui.tripplanner

import android.app.Application
import android.location.Geocoder
import android.view.HapticFeedbackConstants
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.helpers.SavedPlaceManager
import com.midetia.scooternavigation.navigation.args.TripPlannerArgs
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Effect
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnDismiss
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnPrimaryClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnSecondaryClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.TripPlannerModalBottomSheetEvent
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.GridCriteria
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.RouteItem
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.State
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerBottomSheetType
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerBottomSheetType.CHARGER_DETAILS
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerModalBottomSheet
import com.obbetia.base.BaseViewModel
import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.Features
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.Scooter.Navigation
import com.obbetia.common.datastore.models.Scooter.Navigation.LocationDetails.Coordinates
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.models.User
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.getAddress
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.toCuppaLocationV2Item
import com.obbetia.common.utils.toLocationV2Item
import com.obbetia.connectedplatformlib.dataModels.requestModels.LocationInfo
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.WayPoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripCTAType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripPlannerResponse.RouteInfo
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.connectedplatformlib.dataModels.responseModels.alphabetList
import com.obbetia.designsystem.components.utils.toPlace
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMap.Companion.DEFAULT_LAT_LNG
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.MapPadding
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.models.RouteOptions
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.maps.utils.getLatLng
import com.obbetia.navigation.models.LocationType
import com.obbetia.navigation.models.TripPlannerSource
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.obbetia.repos.cirepo.CIRepo
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.tprepo.TripPlannerRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber


/**
 * Built by Hilt with the application, the saved-state handle and the repositories it talks to. The
 * handle is read once, when args is built, and app supplies string resources and the Geocoder
 * context.
 */
@HiltViewModel
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class TripPlannerViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    savedStateHandle: SavedStateHandle,
    private val ciRepo: CIRepo,
    private val tripRepo: TripPlannerRepo,
    private val scooterRepo: ScooterRepo,
    private val remoteConfig: RemoteConfig,
    val sessionManager: SessionManager,
    @Named("api-key-google-places") private val googleMapsKey: String,
    private val mapRepositoryFactory: MapRepositoryFactory,
    private val scooterCountryProvider: ScooterCountryProvider,
    private val appAccessProviderFactory: AppAccessProviderFactory,
    val savedPlaceManager: SavedPlaceManager,
    val inAppReview: InAppReview
) : BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>(app) {

    /**
     * Last page seen by OnPageChanged, used only to tell swipe direction. It starts at 0, so a
     * first move from page 0 to page 2 gives a difference of 2 and logs a left swipe.
     */
    private var previousRoutePage = 0
    /**
     * Navigation arguments read from the saved-state handle; requestTripDetails takes the flow
     * type, location type and showEdit flag from them.
     */
    private val args: TripPlannerArgs = TripPlannerArgs(savedStateHandle)
    /**
     * Model and VIN of the selected scooter, written by observeSelectedScooter. Both stay empty
     * until the selected-scooter flow emits a non-null scooter.
     */
    private var scooterModel: String = ""
    private var scooterVin: String = ""
    /**
     * Built on first use with whatever scooterModel and scooterVin hold at that moment. Later
     * scooter changes do not rebuild it, so a first use before the scooter flow emits builds it
     * with empty strings.
     */
    private val mapRepo: AtherMapRepo by lazy {
        mapRepositoryFactory.createMapRepository(scooterModel, scooterVin)
    }
    /**
     * Latest accepted search text; onSearchChanged writes it and observeQueryChange collects it
     * through a 500 ms debounce.
     */
    private val searchContent = MutableStateFlow("")
    /**
     * Collection job of the most recent searchPlaces call, kept so that the next debounced query
     * can cancel it before starting its own.
     */
    private var searchJob: Job? = null
    /**
     * Support number for the scooter's city, set once in init and sent with the CallSupport
     * effect.
     */
    private var supportNumber: String = ""

    /**
     * The order matters. selectedScooter and tripLocation are copied from the session before
     * requestTripDetails runs last, because getTripInfo reads selectedScooter.displayId from state
     * and does nothing while it is null.
     */
    init {
        getUserLocation()
        setState {
            copy(
                selectedScooter = sessionManager.userSession.selectedScooter,
                tripLocation = sessionManager.userSession.tripLocations
            )
        }
        observeSelectedScooter()
        observeQueryChange()
        getRecentPlaces()
        observePlannedRoute()
        getChargerIssuesList()
        // A scooter with no city passes an empty name, which getSupportNumber turns into its
        // fallback number.
        supportNumber = getSupportNumber(sessionManager.userSession.selectedScooter?.city ?: "")
        viewModelScope.launch { savedPlaceManager.getSavedPlaces() }
        requestTripDetails()
    }

    /**
     * State the BaseViewModel starts from, before init applies any session data.
     */
    override fun setInitialState(): TripPlannerContract.State = TripPlannerContract.State.initialState

    /**
     * Copies the session's last user location into state, paired with 0f as the second value. When
     * the session has none, userLocation keeps its initial value.
     */
    private fun getUserLocation() {
        sessionManager.userSession.userLocation?.let { userLocation ->
            setState { copy(userLocation = userLocation to 0f) }
        }
    }

    /**
     * Hands each value of the session's navigation flow to the one-argument observePlannedRoute
     * overload for as long as viewModelScope lives.
     */
    private fun observePlannedRoute() {
        viewModelScope.launch {
            sessionManager.navigationFlow.onEach { observePlannedRoute(it) }.launchIn(viewModelScope)
        }
    }

    /**
     * Search text must stay unchanged for 500 ms before it is handled, so typing "ca" and then
     * "caf" within that time handles only "caf". collectLatest drops an unfinished block when a
     * newer value arrives, and the previous search job is cancelled before the new query is handed
     * on.
     */
    private fun observeQueryChange() {
        viewModelScope.launch {
            searchContent.debounce(500L).collectLatest {
                searchJob?.cancel()
                observeQueryChange(it)
            }
        }
    }

    /**
     * Refreshes recents when the repository reports success, taking the list from
     * savedPlaceManager rather than from the result. Errors are only logged and Loading is
     * ignored.
     */
    private fun getRecentPlaces() {
        scooterRepo.getRecentPlaces().onEach {
            when (it) {
                is Result.Error -> Timber.e(it.exception)
                Result.Loading -> {}
                is Result.Success -> {
                    setState { copy(recents = savedPlaceManager.getRecentPlaces()) }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Copies the flow and location types from the navigation arguments into state, then requests
     * the plan. The multi-stop sheet opens afterwards when args.showEdit is set.
     */
    private fun requestTripDetails() {
        setState { copy(flowType = args.flowType, locationType = args.locationType) }
        getTripInfo(
            locationType = args.locationType,
            showMultiStop = args.showEdit
        )
    }

    /**
     * Two collectors run on the same flow, and both skip null scooters. The first updates model,
     * VIN and the call-support flag on each emission; the second reloads nearby chargers.
     */
    private fun observeSelectedScooter() {
        sessionManager.selectedScooterFlow.mapNotNull { it }.onEach { scooter ->
            scooterModel = scooter.model
            scooterVin = scooter.vin
            // Feature access is looked up per VIN, so switching scooters can change whether the
            // call-support button shows.
            val featureAccess = appAccessProviderFactory.createAppAccessProvider(scooter.vin)
                .getFeatureAccess(Features.CALL_SUPPORT_SAFETY_GUIDELINES)
            setState {
                copy(
                    selectedScooter = scooter,
                    showCallSupportButton = featureAccess
                )
            }
        }.launchIn(viewModelScope)
        // distinctUntilChanged compares scooters by equality, so an equal scooter emitted again
        // does not refetch nearby chargers.
        sessionManager.selectedScooterFlow.mapNotNull { it }.distinctUntilChanged().onEach {
            getGridLocationsNearToScooter()
        }.launchIn(viewModelScope)
    }


    /**
     * Resolves the stops for the selected scooter by location type, stores them in state under its
     * displayId and, when there are any, asks tripRepo for route suggestions. Defaults are read
     * from state at call time. Nothing happens while the scooter or its displayId is null. The
     * CACHED branch can finish without a network call, and an empty stop list ends the call before
     * any request.
     */
    private fun getTripInfo(
        locationType: LocationType,
        removeChargerSuggestions: Boolean = viewState.value.removeChargerSuggestions,
        tripLocationMap: Map<String, List<TripLocation>> = emptyMap(),
        showMultiStop: Boolean = viewState.value.openRouteList
    ) {
        // Getting trip locations registered for the selected scooter, a cached trip or the home/work location
        viewState.value.selectedScooter?.displayId?.run {
            // An empty map passed by the caller means "use the trip locations in state"; a
            // non-empty map replaces them for this call.
            val tripLocationList = (tripLocationMap.ifEmpty { viewState.value.tripLocation })
                .getTripLocations(this@run)
            // NORMAL and SERVICE use the stored stops. HOME and WORK build a single stop from the
            // saved address, or none when that address is missing or has no coordinates.
            val tripLocations = when (locationType) {
                LocationType.NORMAL, LocationType.SERVICE -> tripLocationList
                LocationType.CACHED -> {
                    val cachedTrip: CachedTrip? =
                        sessionManager.userSession.cachedTrip[viewState.value.selectedScooter!!.displayId]
                    // A cached trip with data is shown as it is: state gets its trip, routes are
                    // built for page 0 and the route items are rebuilt. The early return then
                    // skips both the tripLocation update and the request. Without cached data the
                    // stored stops are used, as for NORMAL.
                    if (cachedTrip?.tripData != null) {
                        setState {
                            copy(tripData = listOfNotNull(cachedTrip.tripData), isLoading = false)
                        }
                        generateRoutes(tripData = listOfNotNull(cachedTrip.tripData))
                        updateMultiStopRouteItems(currentPage = 0)
                        return
                    }
                    tripLocationList
                }
                LocationType.HOME -> sessionManager.userSession.homeAddress?.getTripLocationFromAddress(
                    true
                )?.let { listOf(it) } ?: emptyList()
                LocationType.WORK -> sessionManager.userSession.workAddress?.getTripLocationFromAddress(
                    false
                )?.let { listOf(it) } ?: emptyList()
            }
            // Only this scooter's entry is replaced; entries stored for other displayIds are kept.
            // An empty list is stored too, before the early return below.
            setState {
                copy(tripLocation = viewState.value.tripLocation.toMutableMap().apply {
                    set(viewState.value.selectedScooter?.displayId ?: "", tripLocations)
                })
            }

            if (tripLocations.isEmpty()) return

            viewState.value.selectedScooter?.let { scooter ->
                Timber.d("Bike Location ${scooter.getLocation()}")
                // Falls back to the user's location, then to the map default, when the scooter has no location
                val bikeLocationInfo = viewState.value.selectedScooter?.getLocation()
                    ?: viewState.value.userLocation?.first
                    ?: AtherMap.DEFAULT_LAT_LNG
                // The locations and waypoints lists both start with the scooter entry, so stop i
                // of tripLocations sits at index i + 1. Example: two stops give three waypoints,
                // and the first is flagged false as a charger. A battery level that does not parse
                // as a number is sent as 0.0. gridInfoObj carries only charger stops whose charger
                // data converts.
                tripRepo.getTripInfo(
                    request = TPV4Request(
                        locations = listOf(LocationInfo("Scooter's Location", "")) + tripLocations.map {
                            LocationInfo(it.name, it.address)
                        },
                        removeChargerSuggestions = removeChargerSuggestions,
                        googleMapAPIKey = googleMapsKey,
                        tpv4APIRequest = TPV4APIRequest(
                            id = scooter.displayId,
                            waypoints = listOf(
                                WayPoint(
                                    bikeLocationInfo.latitude, bikeLocationInfo.longitude, false
                                )
                            ) + tripLocations.map {
                                WayPoint(it.latLng.latitude, it.latLng.longitude, it.isCharger)
                            },
                            soc = scooter.bike.batterySOC.toDoubleOrNull() ?: 0.0,
                            gridInfoObj = tripLocations.filter { it.isCharger }.mapNotNull { it.chargerData?.toCuppaLocationV2Item() },
                            generation = scooter.generation,
                            model = scooter.model,
                            countryCode = scooterCountryProvider.getCountryCodeItem().isoCode
                        )
                    )
                ).onEach { result ->
                    when (result) {
                        is Result.Error -> {
                            Timber.e(result.exception)
                            // API failure
                            setState {
                                copy(isLoading = false)
                            }
                            // Not clearing data for No Internet Exception
                            if (result.exception !is NoInternetException) {
                                // Clearing markers and creating fail bottom sheet
                                viewState.value.atherMap?.clearCustomMarkers()
                                Timber.d("Showing on Error")
                                // This also sets showModalBottomSheet to true,
                                // while a successful response sets it back to false.
                                showTripPlannerBottomSheet(TripPlannerContract.TripPlannerModalBottomSheet.TP_API_FAIL)
                                setState {
                                    copy(
                                        offset = emptyList()
                                    )
                                }
                            }
                        }

                        // Loading turns the spinner on. The success branch clears it after routes
                        // are launched, and the error branch clears it at once.
                        Result.Loading -> {
                            setState {
                                copy(isLoading = true)
                            }
                        }

                        is Result.Success -> {
                            // Success on getting trip planner
                            setState {
                                // A plan loaded through a CACHED request is relabelled NORMAL, so
                                // back press and add-stop no longer treat it as a cached ride.
                                // scooterResponse is cleared and any open modal is closed.
                                copy(
                                    scooterResponse = emptyMap(),
                                    tripData = result.data,
                                    locationType = if (locationType == LocationType.CACHED) LocationType.NORMAL else locationType,
                                    showModalBottomSheet = false
                                )
                            }
                            // Route items are rebuilt from page 0 of the new trips. The charger
                            // pins of the other suggestions are then computed from the state's
                            // currentPage.
                            updateMultiStopRouteItems(currentPage = 0)
                            setState {
                                copy(
                                    selectTripLocations = getLatLngsApartFromCurrentPageAndFirstIndex(
                                        ignoreIndex = currentPage,
                                        tripData = tripData
                                    )
                                )
                            }
                            // showMultiStop comes from args.showEdit on the first request, and
                            // from state.openRouteList by default afterwards.
                            if (showMultiStop)
                                showMultiStopSearchSheet()
                            generateRoutes(tripData = result.data, currentPage = 0)
                            setState {
                                copy(
                                    isLoading = false
                                )
                            }

                        }
                    }
                }.launchIn(viewModelScope)
            } ?: Timber.d("Scooter Location is null")
        }
    }

    /**
     * Launches generateRoutesWork on the default dispatcher in viewModelScope, using the trips and
     * page read from state at call time unless they are passed in. Each call starts its own
     * coroutine.
     */
    private fun generateRoutes(
        tripData: List<TripData> = viewState.value.tripData,
        currentPage: Int = viewState.value.currentPage
    ) {
        viewModelScope.launch(Dispatchers.default) {
            generateRoutesWork(
                tripData = tripData,
                currentPage = currentPage,
            )
        }
    }

    /**
     * Stops stored for the given scooter id, or an empty list when the map has no entry for it.
     */
    private fun Map<String, List<TripLocation>>.getTripLocations(
        trip: String,
    ) = get(trip) ?: emptyList()

    /**
     * Turns a saved address into a stop titled with the home or work string. It returns null when
     * the address geometry yields no LatLng, and getTripInfo turns that into an empty stop list.
     */
    private fun User.Locations.Address.getTripLocationFromAddress(isHome: Boolean) = geometry.getLatLng()?.let {
        TripLocation(
            name = app.getString(
                if (isHome) com.obbetia.designsystem.R.string.home
                else com.obbetia.designsystem.R.string.work
            ),
            address = description,
            latLng = it
        )
    }

    /**
     * Picks which modal to show and opens it. The modal handlers close it again, and so does a
     * successful plan request.
     */
    private fun showTripPlannerBottomSheet(tripPlannerModalBottomSheet: TripPlannerContract.TripPlannerModalBottomSheet) {
        setState {
            copy(
                tripPlannerModalBottomSheet = tripPlannerModalBottomSheet,
                showModalBottomSheet = true
            )
        }
    }




    /**
     * Routes each screen event. Grouped events go to their handle* helpers; the rest change state
     * or emit effects here.
     */
    override fun handleEvents(event: TripPlannerContract.Event) {
        when (event) {
            // Back press closes the safety guidelines first. Otherwise it steps back one sheet,
            // and it leaves the screen or asks to discard only from ADD_STOP_DETAILS.
            TripPlannerContract.Event.BackPress -> {
                when {
                    viewState.value.showSafetyGuidelines -> setState { copy(showSafetyGuidelines = false) }
                    else -> {
                        when (viewState.value.bottomSheetType) {
                            TripPlannerContract.TripPlannerBottomSheetType.ADD_STOP_DETAILS -> {
                                // From the route overview, a plan that is not a cached ride asks
                                // before it is discarded; a cached one leaves straight away.
                                if (viewState.value.locationType != LocationType.CACHED) {
                                    Timber.d("Show on Back Press If Trip not cached")
                                    showTripPlannerBottomSheet(TripPlannerContract.TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN)
                                } else {
                                    setEffect { TripPlannerContract.Effect.Navigation.Back }
                                }
                            }

                            TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST -> {
                                setState { copy(bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH) }
                            }

                            TripPlannerContract.TripPlannerBottomSheetType.RECENT_PLACES -> {
                                setState { copy(bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH) }
                            }

                            TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH -> {
                                resetBottomSheet()
                            }

                            TripPlannerContract.TripPlannerBottomSheetType.CHARGER_DETAILS -> {
                                // Charger details return to the list they came from when
                                // previousSheet says so, and reload the issue list if it is still
                                // empty. Otherwise they return to the route overview.
                                if (viewState.value.previousSheet == TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST) {
                                    val list = viewState.value.chargerIssues
                                    if (list.isEmpty()) {
                                        getChargerIssuesList()
                                    }
                                    setState {
                                        copy(
                                            bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST
                                        )
                                    }
                                } else {
                                    setState { copy(bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.ADD_STOP_DETAILS) }
                                }
                            }
                        }
                    }
                }
            }

            is TripPlannerContract.Event.SearchCardEvent -> {
                handleSearchCardEvents(event)
            }

            is TripPlannerContract.Event.MapEvent -> {
                handleMapCardEvents(event)
            }

            is TripPlannerContract.Event.MultiStopEvent -> {
                handleMultiStopEvents(event)
            }

            is TripPlannerContract.Event.AddStopCardEvent -> {
                handleAddStopEvents(event)
            }

            is TripPlannerContract.Event.TripPlannerModalBottomSheetEvent -> {
                handleTripPlannerBottomSheetEvent(event)
            }

            is TripPlannerContract.Event.ChargerCardEvent -> {
                handleChargerCardEvent(event)
            }

            is TripPlannerContract.Event.OnPageChanged -> {
                Timber.d("${event.currentPage}")
                // Swipe right to left -> event.currentPage-previousRoutePage>0
                val diff = event.currentPage - previousRoutePage
                // Equal pages give 0 and log nothing. Example: moving from page 1 to page 0 gives
                // -1 and logs a right swipe.
                when {
                    diff > 0 -> logAnalyticEvent("tp_btm_card_left_swiped")
                    diff < 0 -> logAnalyticEvent("tp_btm_card_right_swiped")
                }
                // Stored so the next page change is compared with this one. The state then moves
                // to the new page, and the routes are regenerated for it.
                previousRoutePage = event.currentPage
                val tripData = viewState.value.tripData
                val currentPage = event.currentPage
                setState {
                    copy(
                        currentPage = currentPage,
                        selectTripLocations = getLatLngsApartFromCurrentPageAndFirstIndex(
                            currentPage,
                            tripData
                        )
                    )
                }
                generateRoutes(currentPage = currentPage)
            }

            // Location permission results only set the flag; nothing else here reacts to them.
            TripPlannerContract.Event.LocPermGranted -> {
                setState { copy(hasLocationPermission = true) }
            }

            TripPlannerContract.Event.LocPermDenied -> {
                setState { copy(hasLocationPermission = false) }
            }

            is TripPlannerContract.Event.UserLocReceived -> {
                // A received location replaces the stored pair exactly as the event gives it.
                setState { copy(userLocation = event.location) }
            }

            is TripPlannerContract.Event.SetPreviousBottomSheet -> {
                // A null previous sheet is ignored, and the recorded one stays in place.
                event.previousBottomSheet?.let { sheet ->
                    setState { copy(previousSheet = sheet) }
                }
            }

            TripPlannerContract.Event.NavHome -> {
                logAnalyticEvent("tp_btm_card_home_clicked")

                // Retrieve the home address from sessionManager
                val homeAddress = sessionManager.userSession.homeAddress

                // Check if the home address has a latitude or a longitude
                val hasValidCoordinates =
                    (homeAddress?.geometry?.lat != null || homeAddress?.geometry?.lng != null)

                // If the home address is invalid, trigger the effect to add/edit home
                if (homeAddress == null || !hasValidCoordinates) {
                    setEffect { TripPlannerContract.Effect.Navigation.AddHomeOrWork }
                } else {
                    // If the home address is valid, add it to the route
                    val place = Place(
                        "",
                        app.getString(com.obbetia.designsystem.R.string.home),
                        address = homeAddress.description,
                        latLng = homeAddress.geometry.getLatLng()!!
                    )
                    // The home stop joins the editable stops, up to five. No new plan is requested
                    // at this point.
                    addToRoute(place)
                }
            }

            TripPlannerContract.Event.NavWork -> {
                logAnalyticEvent("tp_btm_card_work_clicked")

                // Retrieve the work address from sessionManager
                val workAddress = sessionManager.userSession.workAddress

                // Check if the work address has a latitude or a longitude
                val hasValidCoordinates =
                    (workAddress?.geometry?.lat != null || workAddress?.geometry?.lng != null)

                // If the work address is invalid, trigger the effect to add/edit work
                if (workAddress == null || !hasValidCoordinates) {
                    setEffect { TripPlannerContract.Effect.Navigation.AddHomeOrWork }
                } else {
                    // If the work address is valid, add it to the route
                    val place = Place(
                        "",
                        app.getString(com.obbetia.designsystem.R.string.work),
                        address = workAddress.description,
                        latLng = workAddress.geometry.getLatLng()!!
                    )
                    // As for home, the work stop is appended and no plan is requested here.
                    addToRoute(place)
                }
            }

            is TripPlannerContract.Event.NavSavedPlace -> {
                // Opens the saved-places screen; the event decides whether it opens for editing.
                logAnalyticEvent(
                    eventName = "save_clicked",
                    customParam = hashMapOf("source" to "navigation")
                )
                setEffect {
                    TripPlannerContract.Effect.Navigation.SavedPlace(
                        event.isEditable
                    )
                }
            }
        }
    }

    /*
    * Collects the charger locations of every suggested trip except the first one
    * and the one shown on the current page.
    * */
    private fun getLatLngsApartFromCurrentPageAndFirstIndex(
        ignoreIndex: Int,
        tripData: List<TripData>
    ): List<LatLng> {
        // Extracting the nested lists of charger LatLng from tripData
        val listOfLists = tripData.map { it.tripInfoForRide.filter { ts -> ts.isCharger }.map { ride -> LatLng(ride.lat, ride.lng) } }
        Timber.d("Trip Suggested $listOfLists")

        // Early return with an empty list if listOfLists is empty
        if (listOfLists.isEmpty()) {
            return emptyList()
        }

        // If there's only one element, return an empty list
        if (listOfLists.size == 1) {
            return emptyList()
        }

        // Drop the initial element (first trip)
        val withoutFirst = listOfLists.drop(1)

        // If ignoreIndex is 0, flatten the remaining lists directly
        if (ignoreIndex == 0) {
            return withoutFirst.flatten()
        }

        // Otherwise, safely create a new list excluding the element at ignoreIndex
        val finalList = try {
            // ignoreIndex counts pages including the first trip, so page p is index p - 1 in
            // withoutFirst. Example: chargers per trip [[a],[b,c],[d]] with ignoreIndex 2 give
            // withoutFirst [[b,c],[d]], and dropping index 1 leaves [b,c]. An ignoreIndex past the
            // end removes nothing.
            withoutFirst.filterIndexed { index, _ ->
                index != ignoreIndex - 1
            }.flatten()
        } catch (ex: Exception) {
            // An exception while filtering is logged and yields no pins, so the caller's state
            // update still goes ahead.
            Timber.e(ex)
            emptyList()
        }
        Timber.d("Trip Suggested final $finalList")
        return finalList
    }

    /*
    * Refreshes the route items for the page, then adds the selected charger to the route
    * */
    private fun updateAndAddChargerToMultiStopRouteItem(
        currentPage: Int,
        selectedCharger: Pair<AtherMapDirections?, LocationsData?>?
    ) {
        // Rebuilding first matters. updateMultiStopRouteItems replaces multiStopItems as a whole,
        // so running it after the add would drop the charger just added.
        updateMultiStopRouteItems(currentPage)
        addChargerToMultiStopRoute(selectedCharger)
    }

    /*
    * Adds the selected charger (pin) to the route and returns to the multi-stop search sheet
    * */
    private fun addChargerToMultiStopRoute(selectedCharger: Pair<AtherMapDirections?, LocationsData?>?) {
        // Nothing happens when there is no selection or it has no charger data. Otherwise the
        // charger is appended, though the five-stop cap can skip it without a message; the
        // selection is then cleared and the map marker deselected.
        selectedCharger?.second?.let {
            addChargerToRoute(it)
            setState {
                copy(
                    selectedCharger = null,
                    bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH
                )
            }
            resetMarker()
        }
    }

    // Handles charger card events, adds chargers to a route, and resets the map marker selection.


    private fun handleChargerCardEvent(event: Event.ChargerCardEvent) {
        // Read before the when and used only by the favourite branch, which runs in its own
        // coroutine with this captured pair.
        val pair = viewState.value.selectedCharger
        when (event) {
            Event.OnFavoriteClick -> {
                viewModelScope.launch {
                    onChargerFavoriteClick(pair)
                }
            }

            is Event.AddChargerToRouteFromTripPlanner -> {
                logAnalyticEvent("tp_charger_card_add_to_route_clicked")
                // The trip-planner source skips the cached-ride check that AddChargerToRoute
                // applies below.
                addChargerToMultiStopRoute(event.selectedCharger)
            }

            is Event.AddChargerToRoute -> {
                logAnalyticEvent("tp_charger_card_add_to_route_clicked")
                // Adding a charger from the overview of a cached ride asks first. On continue, the
                // modal handler sees CHARGER_DETAILS and adds the state's selectedCharger, not
                // this event's pair.
                if (viewState.value.locationType ==
                    LocationType.CACHED &&
                    viewState.value.previousSheet ==
                    TripPlannerBottomSheetType.ADD_STOP_DETAILS
                ) {
                    Timber.d("Show on AddChargerToRoute")
                    showTripPlannerBottomSheet(
                        TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE,
                    )
                } else {
                    addChargerToMultiStopRoute(event.selectedCharger)
                }
            }

            is Event.SeeChargerDetails -> {
                // The charger is looked up first among chargers with directions and then among
                // plain grid markers. A hit among the markers only gets the noDirections
                // placeholder.
                val data = viewState.value
                val iChargingLocationsData = event.locationsData
                val location = iChargingLocationsData.getLatLng()
                moveCamera(location)
                // Fall back to the grid markers when the charger is not in the chargers list
                val chargerLocation =
                    data.chargersList.find { it.second.locationUUID == iChargingLocationsData.locationUUID }
                        ?: (
                                null to (
                                        data.gridMarkers.find
                                        { it.locationUUID == iChargingLocationsData.locationUUID }
                                        )
                                )
                // An id found in neither list closes the details and returns to the overview.
                if (chargerLocation.second == null) {
                    resetBottomSheet()
                } else {
                    if (viewState.value.chargerIssues.isEmpty()) getChargerIssuesList()
                    setState {
                        copy(
                            showBottomSheet = true,
                            selectedCharger = (chargerLocation.first ?: noDirections) to chargerLocation.second!!,
                            bottomSheetType = TripPlannerBottomSheetType.CHARGER_DETAILS,
                        )
                    }
                }
                // State is read again after the update above. A placeholder or an empty route
                // triggers a directions request; after a reset the selection is null, so that
                // request returns at once.
                val charger = viewState.value.selectedCharger
                if (charger?.first?.routes.isNullOrEmpty() || charger?.first?.distanceInMeters == 0.0) {
                    getSelectedChargerRouteAndDirections()
                }
            }

            // Closing keeps selectedCharger in state and only changes the sheet, returning to the
            // list or the overview according to previousSheet. The marker is deselected when a
            // charger was selected.
            Event.CloseChargerCard -> {
                if (viewState.value.previousSheet == TripPlannerBottomSheetType.CHARGER_LIST) {
                    setState { copy(bottomSheetType = TripPlannerBottomSheetType.CHARGER_LIST) }
                } else
                    setState {
                        copy(
                            bottomSheetType = TripPlannerBottomSheetType.ADD_STOP_DETAILS,
                        )
                    }
                val charger = viewState.value.selectedCharger
                if (charger?.second != null) {
                    resetMarker()
                }
            }

            is Event.OnReportChargerSubmitClick -> {
                reportChargerIssues(event.issues)
            }

            // Opens the report modal directly; reportChargerIssues later switches it to the
            // success type without closing it.
            Event.OnReportIssueClicked -> {
                setState {
                    copy(
                        tripPlannerModalBottomSheet = TripPlannerModalBottomSheet.REPORT_CHARGER,
                        showModalBottomSheet = true,
                    )
                }
            }

            Event.OnSafetyGuidelinesClicked -> {
                setState { copy(showSafetyGuidelines = true) }
            }

            Event.OnSafetyGuidelinesBackClicked -> {
                setState { copy(showSafetyGuidelines = false) }
            }

            Event.OnSafetyGuidelinesCallSupportClicked -> {
                // Uses the support number resolved for the scooter's city in init.
                setEffect { Effect.Navigation.CallSupport(supportNumber) }
            }
        }
    }

    /**
     * Turns the charger into a Place and then a RouteItem. Its locationsV2Item is kept so Done can
     * store it as chargerData, and the next plan request can send it in gridInfoObj.
     */
    private fun addChargerToRoute(chargerLocation: LocationsData) {
        val data = viewState.value
        val charger = Place(
            id = chargerLocation.locationUUID,
            title = chargerLocation.locationName,
            addressLong = chargerLocation.locationAddress,
            latLng = chargerLocation.getLatLng(),
            type = PlaceType.CHARGER,
        )

        val newMultiStopItems = data.multiStopItems.toMutableList()

        // Five stops is the cap; a sixth is dropped without any message.
        if (newMultiStopItems.size >= 5) return

        // The tag letter comes from the list size before adding. Example: with two stops already
        // listed, the charger gets alphabetList[2]. A blank shortName falls back to the title.
        newMultiStopItems.add(
            RouteItem(
                name = charger.shortName.ifBlank { null } ?: charger.title,
                latLng = charger.latLng!!,
                address = charger.addressLong,
                isCharger = true,
                tag = alphabetList[newMultiStopItems.size],
                locationsV2Item = chargerLocation.locationsV2Item,
            ),
        )
        setState {
            copy(
                multiStopItems = newMultiStopItems,
            )
        }
    }

    /**
     * Does nothing until the map has loaded.
     */
    private fun resetMarker() = viewState.value.atherMap?.resetMarkerSelection()

    // Handles multi-stop route events: cancelling, finishing, adding saved places, and reordering
    // or removing stops.

    private fun handleMultiStopEvents(event: TripPlannerContract.Event.MultiStopEvent) {

        // Snapshot taken before the when. The move, remove and Done branches work on it rather
        // than reading state again.
        val currentMultiStopList = viewState.value.multiStopItems

        when (event) {

            is TripPlannerContract.Event.CancelButtonClick -> {
                logAnalyticEvent("tp_btm_card_cancel_clicked")

                // resetBottomSheet rebuilds multiStopItems from the current trip, so unsaved edits
                // are discarded.
                resetBottomSheet()
            }

            is TripPlannerContract.Event.AddSavedPlaceToRoute -> {

                // The search sheet opens before the key is resolved. HOME and WORK hand over to
                // the NavHome or NavWork event and stop here; any other key is looked up in the
                // scooter's favorites, and nothing is added when it is not found.
                showMultiStopSearchSheet()

                val currentScooter = viewState.value.selectedScooter

                val savedPlace = when (event.savedPlaceKey) {
                    PlaceType.HOME.toString() -> {
                        setEvent(TripPlannerContract.Event.NavHome)
                        return
                    }

                    PlaceType.WORK.toString() -> {
                        setEvent(TripPlannerContract.Event.NavWork)
                        return
                    }

                    else -> currentScooter?.favorites?.get(event.savedPlaceKey)
                        ?.let { with(SavedPlaceManager) { it.toPlace() } }
                }

                if (savedPlace != null) {
                    addToRoute(savedPlace)
                }
            }

            is TripPlannerContract.Event.MultiStopItemMoved -> {

                // Log the analytics event
                logAnalyticEvent("tp_btm_card_location_rearrange_clicked")

                // Get the indices from the event
                val fromIndex = event.fromIndex
                val toIndex = event.toIndex

                val updatedList = currentMultiStopList.toMutableList().apply {
                    // The item is removed first, so toIndex counts positions in the shortened
                    // list. Example: [A, B, C] with fromIndex 0 and toIndex 2 becomes [B, C, A].
                    // Tags are not renumbered here; Done assigns them by position.
                    add(toIndex, removeAt(fromIndex))
                }

                setState { copy(multiStopItems = updatedList) }
            }

            is TripPlannerContract.Event.PlaceRemovedFromMultiStop -> {

                setState {
                    copy(
                        multiStopItems = with(currentMultiStopList.toMutableList()) {
                            // Removal is by index into the snapshot. The remaining items keep
                            // their tags until Done.
                            removeAt(event.index)
                            this.toList()
                        }
                    )
                }
            }

            is TripPlannerContract.Event.DoneButtonClick -> {
                logAnalyticEvent("tp_btm_card_done_clicked")

                // Done turns any cached ride into a NORMAL plan before the new request.
                setState {
                    copy(
                        locationType = LocationType.NORMAL
                    )
                }

                val scooterFavIds =
                    viewState.value.selectedScooter?.displayId ?: ""

                // Prepare "trip by selected Scooter Map"; an empty stop list gives an empty map
                val tripByScooterMap = currentMultiStopList.associate {
                    // Each element maps to the same key, so the map holds one entry with the whole
                    // list. Example: three stops get tags alphabetList[0], alphabetList[1] and
                    // null for the last.
                    scooterFavIds to (currentMultiStopList.mapIndexed { index, place ->
                        TripLocation(
                            name = place.name,
                            address = place.address,
                            isCharger = place.isCharger,
                            chargerData = place.locationsV2Item,
                            latLng = place.latLng,
                            // Every stop but the last one gets a letter
                            tag = if (index == currentMultiStopList.lastIndex) null else alphabetList[index]
                        )
                    })
                }

                setState {
                    copy(
                        tripLocation = tripLocation
                    )
                }

                // The sheet is reset before the request, which rebuilds the items from the
                // previous trip; a successful response rebuilds them again from the new trips.
                resetBottomSheet()

                viewModelScope.launch {

                    // Saving to the session runs in its own coroutine. The request below takes the
                    // map directly, so it does not wait for the save.
                    sessionManager.updateUserSession { session ->
                        session.copy(tripLocations = tripByScooterMap.toPersistentMap())
                    }
                }

                setState {
                    copy(
                        tripLocation = tripByScooterMap
                    )
                }

                // With no stops the map is empty. getTripInfo then falls back to the state's
                // tripLocation, which is now empty too, stores an empty list for the scooter and
                // sends no request.
                getTripInfo(locationType = LocationType.NORMAL, tripLocationMap = tripByScooterMap)
            }

        }
    }


    /**
     * Handles events triggered by user interactions on the search card.
     * This includes search text changes, search clicked charges, locate on map, etc
     *
     * @param event The search card event triggered by the user.
     */
    private fun handleSearchCardEvents(event: TripPlannerContract.Event.SearchCardEvent) {
        // Routes search-card events. Only text changes go through the debounced query flow; the
        // other branches act at once.
        when (event) {
            is TripPlannerContract.Event.SearchTextChanged -> {
                // User updated the search input
                onSearchChanged(event.searchText)

                // Reset the map view if the query is cleared
                if (event.searchText.isBlank()) recenterMap()
            }

            is TripPlannerContract.Event.OnChargersInAreaClick -> {
                // User clicked on "Chargers in Area" card
                logAnalyticEvent(
                    "tp_btm_card_chargers_in_area_clicked",
                    customParam = hashMapOf("area" to viewState.value.searchedArea?.title)
                )

                // Show the chargers already found in the area
                setState {
                    // Before any fetch, the list is filled with the chargers already found for the
                    // area, which may be none.
                    copy(
                        chargersList = chargersInArea
                    )
                }

                // Fetch chargers in the area if the list is empty and latLng is available
                if (viewState.value.chargersInArea.isEmpty() && viewState.value.searchedArea?.latLng != null) {
                    // The fetch sets isLoading and asks for radius 5, then retries once at radius
                    // 10 when nothing comes back.
                    getGridLocationsNearToArea(viewState.value.searchedArea?.latLng!!)
                }

                // Show the charger list only when the searched area has coordinates
                if (viewState.value.searchedArea?.latLng != null) {
                    setState { copy(bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST) }
                }
            }

            TripPlannerContract.Event.SeeAllChargers -> {
                // Track analytics event for "see all chargers"
                logAnalyticEvent("tp_btm_card_chargers_see_all_clicked")

                // See all shows the nearby chargers in the list sheet.
                setState {
                    copy(
                        isSeeAllViewOpen = true,
                        bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST,
                        chargersList = chargersNearYou
                    )
                }
            }

            is TripPlannerContract.Event.SearchResultClick -> {
                logAnalyticEvent(
                    "tp_btm_card_locations_clicked",
                    customParam = hashMapOf("order_id" to event.index.toString())
                )

                // The search is cleared at once. The place joins the route only after its
                // coordinates arrive, in fetchPlaceCoordinates.
                setState { copy(searchText = "", searchResults = emptyList()) }

                // Fetch coordinates for the selected place
                fetchPlaceCoordinates(event.place, true)
            }

            TripPlannerContract.Event.OnLocateOnMapClick -> {
                // Sets the flag for the UI to centre on the user, and clears the search text and
                // results.
                logAnalyticEvent("locate_map_clicked", customParam = hashMapOf("source" to "navigation"))

                // Recenter the map on current user location
                setState {
                    copy(
                        isSeeAllViewOpen = false,
                        searchText = "",
                        searchResults = emptyList(),
                        isCenterOnUserLocation = true
                    )
                }
            }

            is TripPlannerContract.Event.ChargerSelected -> {
                logAnalyticEvent(
                    "tp_btm_card_chargers_near_you_clicked",
                    customParam = hashMapOf("order_id" to event.index.toString())
                )
                // The issue list is loaded here while it is still empty.
                if (viewState.value.chargerIssues.isEmpty()) {
                    getChargerIssuesList()
                }
                val tripPlannerLocation = event.place
                // The selection is looked up by id, first in the nearby list and then in the shown
                // list; it becomes null when neither holds it. Unlike a marker tap, no directions
                // request follows.
                setState {
                    copy(
                        bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.CHARGER_DETAILS,
                        isSeeAllViewOpen = true,
                        selectedCharger = chargersNearYou.find { it.second.locationUUID == tripPlannerLocation.id }
                            ?: chargersList.find { it.second.locationUUID == tripPlannerLocation.id })
                }

                // The camera moves only when the place carries coordinates.
                tripPlannerLocation.latLng?.let { moveCamera(it) }

            }

            is TripPlannerContract.Event.OnRecentPlaceClick -> {
                logAnalyticEvent(
                    "tp_btm_card_recent_clicked",
                    customParam = hashMapOf("order_id" to event.index.toString())
                )

                // Clear the query input before adding the selected place to the route
                setState { copy(searchText = "", searchResults = emptyList()) }

                // Add the selected recent place to the route
                addToRoute(event.place)
            }

            is TripPlannerContract.Event.SeeAllRecent -> {
                // Track analytics for "see all recent places"
                logAnalyticEvent("tp_btm_card_recent_see_all_clicked")

                setState {
                    copy(
                        bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.RECENT_PLACES
                    )
                }
            }

            is TripPlannerContract.Event.CloseSeeAllView -> {
                setState {
                    copy(
                        bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH
                    )
                }

            }
        }
    }

    /**
     * Handles the logic when user clicks on the "Add Stop" or "Edit Stop" card events.
     * Determines whether to show a confirmation dialog (if a cached ride is in progress)
     * or directly open the multi-stop search screen.
     */
    private fun onClickAddAndEditStopEvents(currentPage: Int) {
        if (viewState.value.locationType == LocationType.CACHED) {
            Timber.d("Show on onClickAddAndEditStopEvents")
            // If a cached ride is already in progress, prompt user for confirmation
            showTripPlannerBottomSheet(TripPlannerContract.TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE)
        } else {
            // Otherwise, navigate directly to the multi-stop editing screen
            navigateMultiStopView(currentPage)
        }
    }

    /**
     * Prepares the multi-stop route items and displays the multi-stop search sheet.
     */
    private fun navigateMultiStopView(currentPage: Int) {
        // Initialize the list of multi-stop items for the current trip map page
        updateMultiStopRouteItems(currentPage)

        // Show the bottom sheet/card screen that allows editing of route stops
        showMultiStopSearchSheet()
    }

    /**
     * Handles all events related to the Add Stop Card.
     */
    private fun handleAddStopEvents(event: TripPlannerContract.Event.AddStopCardEvent) {
        when (event) {
            is TripPlannerContract.Event.AddStopButtonClick -> {
                // tripData must hold an entry at event.currentPage. stop_count counts the items
                // that are not chargers; example: home, a charger and an office give "2".
                val feasibilityId = when (viewState.value.tripData[event.currentPage].tripState) {
                    is TripState.AdditionalGridNeeded -> "AdditionalGridNeeded"
                    is TripState.NoGridNeeded -> "NoGridNeeded"
                    is TripState.NotFeasible -> "NotFeasible"
                    is TripState.Risky -> "Risky"
                    else -> "NotFeasible" // fallback for any other state
                }
                // Logs analytics event for "Add Stop button clicked"
                logAnalyticEvent(
                    eventName = "tp_btm_card_add_stop_clicked",
                    customParam = hashMapOf(
                        "feasibility_id" to feasibilityId,
                        "stop_count" to viewState.value.multiStopItems.filter { !it.isCharger }.size.toString() // Number of stops that are not chargers
                    )
                )
                // Opens the multiple stop search flow
                onClickAddAndEditStopEvents(event.currentPage)
            }

            is TripPlannerContract.Event.SendToScooter -> {
                // If the route is already plan from App then show modal
                if (viewState.value.hasRoutePlanned) {
                    // Within this view model hasRoutePlanned is set only by a successful send, so
                    // a later send from this screen asks for confirmation first.
                    Timber.d("Show on Send To Scooter")
                    showTripPlannerBottomSheet(TripPlannerContract.TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE)
                } else {
                    // Sends the trip to the scooter
                    sendLocationToScooter(event.tripData)
                }
            }

            is TripPlannerContract.Event.ModifyRoute -> {
                // Logs analytics event for "Edit Stop clicked"
                logAnalyticEvent(
                    eventName = "tp_btm_card_edit_clicked"
                )
                // Opens the multiple stop search flow
                onClickAddAndEditStopEvents(event.currentPage)
            }

            TripPlannerContract.Event.BottomSheetDismissed -> {
                // Dismissing the sheet hides the remove-charger banner.
                setState { copy(showRemoveChargerSuggestion = false) }
            }

            TripPlannerContract.Event.RemoveChargerSuggestionClick -> {
                setState {
                    copy(
                        showRemoveChargerSuggestion = true,
                    )
                }
            }

            TripPlannerContract.Event.RemoveChargerClick -> {
                setState {
                    copy(
                        showRemoveChargerSuggestion = false,
                    )
                }
                // The banner is hidden before the route is recalculated without charger
                // suggestions, so it does not stay up during the new calculation.
                getTripInfo(locationType = viewState.value.locationType, removeChargerSuggestions = true)
            }

            is TripPlannerContract.Event.OnLinkTextClicked -> {
                // When a link in the "not feasible" message is tapped
                viewState.value.let {
                    // tripData must hold an entry at currentPage. Only a NotFeasible trip whose
                    // action is CHARGER_SUGGESTION retries, with removeChargerSuggestions taken
                    // from state.
                    when (val tripState = it.tripData[it.currentPage].tripState) {
                        is TripState.NotFeasible -> {
                            if (tripState.ctaType == TripCTAType.CHARGER_SUGGESTION) {
                                // Retry trip info calculation
                                getTripInfo(locationType = viewState.value.locationType)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * Each of the three branches first closes the modal. Primary clicks act on the modal type and
     * secondary clicks keep the plan and log. In both, a modal type with no branch is reported as
     * a non-fatal error.
     */
    private fun handleTripPlannerBottomSheetEvent(event: TripPlannerModalBottomSheetEvent) {
        when (event) {
            is OnPrimaryClick -> {
                setState { this.copy(showModalBottomSheet = false) }
                when (event.tripPlannerModalBottomSheet) {
                    TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN -> {
                        // The confirm vibration is sent before the back navigation.
                        setEffect { TripPlannerContract.Effect.Vibrate(HapticFeedbackConstants.CONFIRM) }
                        logAnalyticEvent("tp_clear_route_discard_clicked")
                        setEffect { TripPlannerContract.Effect.Navigation.Back }
                    }

                    TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE -> {
                        logAnalyticEvent("tp_edit_route_continue_clicked")
                        // After confirming, a charger add rebuilds the route items first and then
                        // appends the state's selectedCharger. Other ways into this modal open the
                        // multi-stop editor for the current page.
                        if (viewState.value.bottomSheetType == CHARGER_DETAILS) {
                            updateAndAddChargerToMultiStopRouteItem(
                                viewState.value.currentPage, viewState.value.selectedCharger
                            )
                        } else {
                            navigateMultiStopView(viewState.value.currentPage)
                        }
                    }

                    TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE -> {
                        logAnalyticEvent("tp_btm_card_saved_ride_sts_clicked")
                        // Nothing is sent when the current page has no trip.
                        val tripData = viewState.value.tripData.getOrNull(viewState.value.currentPage)
                        tripData?.let { sendLocationToScooter(tripData) }
                    }

                    else -> logNonFatalErrorsCrashlytics(Throwable("TripPlannerViewModel - line:941 (Unreachable)"))
                }
            }

            is OnSecondaryClick -> {
                setState { this.copy(showModalBottomSheet = false) }
                when (event.tripPlannerModalBottomSheet) {
                    TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN -> {
                        if(viewState.value.routes.isEmpty())
                            setState { this.copy(
                                tempRoutes = tempRoutes
                            ) }
                        logAnalyticEvent("tp_clear_route_cancel_clickedd")
                    }

                    TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE -> {
                        logAnalyticEvent("tp_edit_route_cancel_clicked")
                    }

                    TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE -> {
                        logAnalyticEvent("tp_map_on_going_pop_up_cancel_clicked")
                    }

                    else -> logNonFatalErrorsCrashlytics(Throwable("TripPlannerViewModel - line:968 (Unreachable)"))
                }
            }

            is OnDismiss -> {
                setState { this.copy(showModalBottomSheet = false) }
            }
        }
    }

    /**
     * Rebuilds the editable stops from one suggested trip, falling back to page 0 when the page is
     * missing. It returns without a change when there are no trips or the scooter id is null or
     * blank.
     */
    private fun updateMultiStopRouteItems(currentPage: Int) {
        val tripData = viewState.value.tripData.getOrNull(currentPage)
            ?: viewState.value.tripData.getOrNull(0) ?: return

        val tempChargerLocationMap = viewState.value.tripLocation
        val key = viewState.value.selectedScooter?.displayId?.takeIf { it.isNotBlank() } ?: return
        // Suggested chargers are removed and the first entry, the source, is dropped; entry i is
        // kept only when the scooter's stored stops have an index i. Example: [source, A,
        // suggested, B] with two stored stops gives [A, B], and with one stored stop only A. A
        // missing tag becomes 'D'.
        val routeItems = tripData.tripInfoForRide
            .filter { it.chargerType != ChargerType.Suggested }
            .drop(1)
            .mapIndexedNotNull { index, data ->
                // Only stops with a matching saved trip location for this scooter are kept
                val tempChargerLocation = tempChargerLocationMap.getOrDefault(key, kotlin.collections.emptyList()).getOrNull(index)
                    ?: return@mapIndexedNotNull null
                data.run {
                    TripPlannerContract.RouteItem(
                        name = title,
                        latLng = LatLng(lat, lng),
                        tag = tag?.getOrNull(0) ?: 'D',
                        address = address,
                        isCharger = isCharger,
                        locationsV2Item = chargerData?.locationsV2Item?.toLocationV2Item()
                    )
                }
            }
        setState { this.copy(multiStopItems = routeItems) }
    }


    /**
     * Map events. Loading stores the map for later camera moves, and a tap outside markers resets
     * the sheet.
     */
    private fun handleMapCardEvents(event: TripPlannerContract.Event.MapEvent) {
        when (event) {
            is TripPlannerContract.Event.MapLoaded -> {
                setState { this.copy(atherMap = event.atherMap) }
            }
            is TripPlannerContract.Event.MapClick -> resetBottomSheet()

            TripPlannerContract.Event.RecenterMap -> recenterMap()

            is TripPlannerContract.Event.MapMoved -> {
                val center = event.center
                val radius = event.radius.toInt()
                // The float radius is truncated and the limit is ten per unit. Example: radius 3.7
                // asks for page 1 with radius 3 and limit 30. Results go through the default
                // MARKERS criterion and are merged into gridMarkers.
                getGridLocations(LocationsRequest(center.latitude, center.longitude, radius, 1, radius * 10, "public"))
                setState { this.copy(bounds = event.latLngBounds) }
            }

            is TripPlannerContract.Event.MarkerSelect -> {
                logAnalyticEvent("tp_map_grid_clicked")
                val markerOptions = event.atherMarkerOptions
                // Suggested-charger pins are ignored: no details open and the sheet stays as it
                // is.
                if (markerOptions.icon == AtherMarkerIcon.ChargerSuggested) return
                if (markerOptions.isSelected) {
                    val state = viewState.value
                    moveCamera(markerOptions.latLng)
                    // Chargers with directions are searched first. A hit among the markers only is
                    // paired with null and gets the noDirections placeholder below.
                    val gridResult =
                        state.chargersList.find { it.second.locationUUID == markerOptions.id } ?: state.gridMarkers.find { it.locationUUID == markerOptions.id }
                            ?.let { null to it }
                    if (gridResult?.second == null) {
                        resetBottomSheet()
                    } else {
                        if (viewState.value.chargerIssues.isEmpty()) getChargerIssuesList()
                        setState {
                            this.copy(
                                selectedCharger = (gridResult.first ?: noDirections) to gridResult.second!!,
                                bottomSheetType = CHARGER_DETAILS,
                                showBottomSheet = true
                            )
                        }
                    }
                    // Reads the state again after the setState above, so it checks the charger
                    // just picked.
                    if (viewState.value.selectedCharger?.first?.routes.isNullOrEmpty() || viewState.value.selectedCharger?.first?.distanceInMeters == 0.0) getSelectedChargerRouteAndDirections()
                } else resetBottomSheet()
            }

            is TripPlannerContract.Event.OnPinMoved -> {
                val resultLatLong = event.latLng
                // Reverse geocoding uses an en-IN Geocoder on the io dispatcher, and the callback
                // stores the address as locationPinData.
                CoroutineScope(Dispatchers.io).launch {
                    getAddress(Geocoder(app, Locale("en", "IN")), resultLatLong.latitude, resultLatLong.longitude) { address ->
                        setState { this.copy(locationPinData = address) }
                    }
                }
            }

            is TripPlannerContract.Event.LocationPickerBackClicked -> {
                // Leaving the picker clears the pin's address as well as hiding the picker.
                setState { this.copy(locationPinData = null, showLocationPicker = false) }
            }

            is TripPlannerContract.Event.LocateMapResultClicked -> {
                logAnalyticEvent("locate_on_map_confirm_clicked", customParam = hashMapOf("source" to "navigation"))
                setState {
                    copy(showLocationPicker = false, locationPinData = null)
                }
                // The confirmed address becomes a Place named by the event and is appended to the
                // stops, subject to the five-stop cap.
                addToRoute(event.address.toPlace(event.placeName))
            }
        }
    }


    /**
     * Fits the camera to the given points with a padding of 200; nothing moves until the map has
     * loaded.
     */
    private fun moveCamera(vararg list: LatLng) {
        viewState.value.atherMap?.moveCamera(list.toList(), MapPadding(200))
    }

    private fun showMultiStopSearchSheet() {
        setState {
            copy(
                showBottomSheet = true,
                bottomSheetType = TripPlannerBottomSheetType.MULTI_STOPS_SEARCH
            )
        }
    }

    /**
     * Sends a RecenterMap effect that fits each drawn route point plus the scooter location,
     * falling back to the user's location and then the map default. It does nothing while a plan
     * is loading or before the map has loaded, and an exception is printed and dropped.
     */
    fun recenterMap() {
        try {
            Timber.d("Ather Map Type is ${viewState.value.atherMap?.mapType}")
            if (viewState.value.isLoading) return
            val currentLocation =
                viewState.value.selectedScooter?.getLocation() ?: viewState.value.userLocation?.first ?: DEFAULT_LAT_LNG
            val centerPoints = viewState.value.routes.flatMap { it.second } + currentLocation
            viewState.value.atherMap?.let { map ->
                setEffect { Effect.RecenterMap(map, centerPoints) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getGridLocationsNearToScooter(radius: Int = 5) {
        // Reads the scooter from the session rather than from state. Example: the default radius 5
        // asks for page 1 with a limit of 50, and the retry at 10 asks for 100.
        val currentScooter = sessionManager.userSession.selectedScooter.getLocation()
            ?: sessionManager.userSession.userLocation
            ?: DEFAULT_LAT_LNG
        getGridLocations(
            LocationsRequest(
                latitude = currentScooter.latitude,
                longitude = currentScooter.longitude,
                radius = radius,
                page = 1,
                limit = radius * 10,
                type = "public"
            ),
            GridCriteria.CHARGERS_NEAR_YOU,
            true
        )
    }

    private fun getGridLocationsNearToArea(areaLatLng: LatLng, radius: Int = 5) {
        // isLoading stays set until the CHARGERS_IN_AREA branch or the error branch of
        // getGridLocations clears it.
        setState {
            copy(
                isLoading = true
            )
        }
        getGridLocations(
            LocationsRequest(
                latitude = areaLatLng.latitude,
                longitude = areaLatLng.longitude,
                radius = radius,
                page = 1,
                limit = radius * 10,
                type = "public"
            ),
            GridCriteria.CHARGERS_IN_AREA,
            true
        )
    }

    private fun getGridLocations(
        locationsRequest: LocationsRequest, gridCriteria: GridCriteria = GridCriteria.MARKERS,
        computeDistance: Boolean = false
    ) {
        // A null flow from the repository means no request at all. Errors clear isLoading whatever
        // the criterion, and successes are handled by criterion.
        ciRepo.getGridLocations(locationsRequest)?.onEach { result ->
            when (result) {
                Result.Loading -> Unit
                is Result.Error -> {
                    Timber.e(result.exception)
                    setState {
                        this.copy(
                            isLoading = false
                        )
                    }
                }

                is Result.Success -> {
                    result.data.let { data ->
                        Timber.d(
                            "Charges Scooter location " +
                                    "${locationsRequest.longitude},${locationsRequest.latitude};" +
                                    data.joinToString(";") { "${it.longitude},${it.latitude}" }
                        )
                        when (gridCriteria) {
                            GridCriteria.MARKERS -> {
                                // Existing markers enter the set first, and distinctBy keeps the
                                // first of each locationUUID, so a marker already shown wins over
                                // a newer copy with the same id.
                                val updatedList =
                                    viewState.value.gridMarkers.toMutableSet().apply { addAll(data) }
                                        .distinctBy { it.locationUUID }
                                setState {
                                    this.copy(
                                        gridMarkers = updatedList
                                    )
                                }
                            }

                            GridCriteria.CHARGERS_NEAR_YOU -> {
                                // Nothing found nearby: retry once with a radius of 10
                                if (data.isEmpty() && locationsRequest.radius != 10) {
                                    this@TripPlannerViewModel.getGridLocationsNearToScooter(10)
                                } else {
                                    // Example: radius 5 with no results retries at 10; if that is
                                    // empty too, the empty list goes on to getDirectionsInfo.
                                    if (computeDistance) {
                                        this@TripPlannerViewModel.getDirectionsInfo(
                                            data,
                                            criteria = gridCriteria
                                        )
                                    }
                                }
                            }

                            GridCriteria.CHARGERS_IN_AREA -> {
                                setState { this.copy(isLoading = false) }
                                // The same retry as for nearby chargers applies here, and the
                                // retried call sets isLoading again before its own request.
                                if (data.isEmpty() && locationsRequest.radius != 10) {
                                    getGridLocationsNearToArea(
                                        LatLng(
                                            locationsRequest.latitude!!,
                                            locationsRequest.longitude!!
                                        ), 10
                                    )
                                } else {
                                    if (computeDistance) {
                                        this@TripPlannerViewModel.getDirectionsInfo(
                                            data,
                                            criteria = gridCriteria
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }?.launchIn(viewModelScope)
    }

    /**
     * Shows the chargers at once, reusing directions already known for the same locationUUID in
     * chargersList. When the matrix request succeeds, it replaces them with results sorted by
     * distance. The callers here pass no origin, so distances start at the scooter, then the user,
     * then the map default.
     */
    private fun getDirectionsInfo(
        publicChargers: List<LocationsData>, origin: LatLng? = null,
        criteria: GridCriteria = GridCriteria.MARKERS
    ) {
        val chargersList = viewState.value.chargersList
        if (chargersList.isEmpty()) {
            val resultedList = publicChargers.map {
                Pair(null, it)
            }
            updateStateWithCriteria(resultedList, criteria)
        } else {
            // Example: a charger already listed with directions keeps them, while a new one gets
            // null until the matrix result arrives.
            val mergedList = publicChargers.map { locationsData ->
                Pair(chargersList.firstOrNull { it.second.locationUUID == locationsData.locationUUID }?.first, locationsData)
            }
            updateStateWithCriteria(mergedList, criteria)
        }
        val location: LatLng = origin ?: viewState.value.selectedScooter.getLocation()
        ?: sessionManager.userSession.userLocation
        ?: DEFAULT_LAT_LNG


        // Destinations are sent in publicChargers order, and destinationIndex refers back to that
        // order.
        mapRepo.getDirectionsMatrix(location, publicChargers.map { it.getLatLng() })
            .onEach { result ->
                when (result) {
                    is Result.Error -> Timber.e(result.exception)
                    Result.Loading -> Unit
                    is Result.Success -> handleDirectionsSuccess(result.data, publicChargers, criteria)
                    else -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Every criterion updates locationsListWithDistance. Only CHARGERS_NEAR_YOU also stores
     * chargersList, which getDirectionsInfo reads to reuse directions. Only CHARGERS_IN_AREA
     * stores chargersInArea.
     */
    private fun updateStateWithCriteria(list: List<Pair<AtherMapDirections?, LocationsData>>, criteria: GridCriteria) {
        setState {
            when (criteria) {
                GridCriteria.MARKERS -> this.copy(
                    locationsListWithDistance = list
                )

                // Chargers without directions are left out of chargersList, so until the matrix
                // succeeds it can hold fewer entries than locationsListWithDistance.
                GridCriteria.CHARGERS_NEAR_YOU -> this.copy(
                    locationsListWithDistance = list,
                    chargersList = list.mapNotNull { (directions, charger) -> directions?.let { it to charger } }
                )

                GridCriteria.CHARGERS_IN_AREA -> this.copy(
                    locationsListWithDistance = list,
                    chargersInArea = list.mapNotNull { (directions, charger) -> directions?.let { it to charger } }
                )
            }
        }
    }

    /**
     * An empty result leaves the first-stage list in place. Chargers missing from the result drop
     * out, and an exception while mapping or sorting is logged with state left unchanged. Example:
     * distances 900 and 300 end up ordered 300, 900.
     */
    private fun handleDirectionsSuccess(
        mapDirections: List<AtherMapDirections>,
        publicChargers: List<LocationsData>, criteria: GridCriteria
    ) {
        if (mapDirections.isNotEmpty()) {
            try {
                val updatedList = mapDirections.map { item ->
                    Pair(item, publicChargers[item.destinationIndex])
                }.sortedBy { it.first.distanceInMeters }
                updateStateWithCriteria(updatedList, criteria)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }




    /**
     * Takes the trip's last entry as the destination and the rest as stops, then in one coroutine
     * creates the trip, caches it and writes it to the scooter. The timestamp id serves both as
     * the push time and as the cached trip's id.
     */
    private fun sendLocationToScooter(tripData: TripData) {
        logSendToScooter(tripData)
        val location = viewState.value.selectedScooter?.getLocation()
        val scooterLatLng = if (location == null) "" else "${location.latitude},${location.longitude}"
        val id = System.currentTimeMillis().toString()
        val destination = tripData.tripInfoForRide.lastOrNull()

        val listOfDestinations =
            getListOfDestinations(tripData.tripInfoForRide, tripData.routeInfo)

       val navigationDetails =  Navigation.LocationDetails(
                address = destination?.address.orEmpty(),
                coordinates = destination?.run {
                    Coordinates(lat, lng)
                },
                latitude = destination?.lat,
                longitude = destination?.lng,
                distance = destination?.distance.orEmpty(),
                isCharger = destination?.isCharger == true && destination.chargerType == ChargerType.Preferred,
                title = tripData.title,
                type = "Destination"
            )
        val navigation = Navigation(
            destination = navigationDetails,
            isTripPlan = true,
            tripPlan = listOfDestinations,
            pushTime = id,
        )

        viewModelScope.launch {
            /**
             * Create trip with its locations (excluding source)
             */
            val scooterId = viewState.value.selectedScooter?.displayId.orEmpty()
            // toTripLocations removes suggested chargers, and drop(1) then removes the source.
            val chargingStations = tripData.toTripLocations().drop(1)
            sessionManager.createTrip(scooterId, chargingStations)
            // Cached under the scooter's displayId, the same key that getTripInfo's CACHED branch
            // looks up.
            sessionManager.cacheTrip(scooterId, CachedTrip(id, tripData, navigation))
            scooterRepo.updateScooterNavigation(
                navigation = navigation,
            ).onEach {
                // Each emission, Loading included, is handled 100 ms after it arrives; collect
                // holds this coroutine until the update flow completes.
                delay(100)
                scooterNavigationUpdated(navigation, it)
            }.collect()
        }
    }

    /**
     * Result of writing the trip to the scooter: on success the user is taken home, where the
     * "sent to scooter" confirmation shows.
     */
    private suspend fun scooterNavigationUpdated(navigation: Navigation, result: Result<Unit>) {
        when (result) {
            // Loading shows sending progress; success and error both clear it.
            Result.Loading -> setState { copy(isSendingToScooter = true) }
            is Result.Success -> {
                Timber.d("Navigation sent to scooter: ${navigation.destination.title}")
                setState { copy(isSendingToScooter = false, hasRoutePlanned = true) }
                // Success counts the send for in-app review and then leaves for home.
                inAppReview.updateSendToScooterCount()
                setEffect { Effect.Navigation.Home }
            }
            is Result.Error -> {
                Timber.e(result.exception)
                setState { copy(isSendingToScooter = false) }
                // A blank error message falls back to the generic string resource.
                setEffect { Effect.ShowToast(result.errorMessage.ifBlank { app.getString(R.string.something_went_wrong) }) }
            }
        }
    }

    private fun logSendToScooter(
        tripData: TripData,
    ) {
        val state = viewState.value
        // Starts from the shared analytics params and adds route and stop figures. Example: page 1
        // with home, a charger and an office gives route_number "1", stop_count "2" and
        // charger_count "1".
        val params = getTpAnalyticsParams().apply {
            put("route_number", state.currentPage.toString())
            put("stop_count", state.multiStopItems.filter { !it.isCharger }.size.toString())
            put("charger_count", state.multiStopItems.filter { it.isCharger }.size.toString())
            put(
                "feasibility_id",
                when (tripData.tripState) {
                    is TripState.AdditionalGridNeeded -> "AdditionalGridNeeded"
                    is TripState.NoGridNeeded -> "NoGridNeeded"
                    is TripState.NotFeasible -> "NotFeasible"
                    is TripState.Risky -> "Risky"
                    else -> "NotFeasible"
                },
            )
        }
        logAnalyticEvent("send_to_scooter_clicked", customParam = params)
    }


    // Stands in for the directions of a charger found only among the grid markers; its zero
    // distance makes the callers fetch the real route.
    private val noDirections = AtherMapDirections(
        routes = emptyList(), points = "", legs = emptyList(), formattedDistance = "",
        distanceInMeters = 0.0, durationInSeconds = 0.0, formattedDuration = ""
    )

    /**
     * Turns each entry after the source into a stop whose type depends on its tag and charger
     * flag. Example: entries [source, charger tagged A, office with no tag] give a "Grid" stop
     * with the first leg's distance and a "Stop Destination" with the second. A missing route or
     * leg leaves the distance empty.
     */
    fun getListOfDestinations(
        listOfBottomDestinations: List<TripInfoForRide>,
        routeInfo: List<RouteInfo>,
    ) : MutableList<Navigation.LocationDetails> {
        val list = mutableListOf<Navigation.LocationDetails>()
        Timber.d(listOfBottomDestinations.size.toString())
        // The first entry is the source; leg[index] leads to the stop at index + 1
        listOfBottomDestinations.drop(1).forEachIndexed { index, it ->
            list.add(Navigation.LocationDetails(
                address = it.address,
                coordinates = Coordinates(it.lat, it.lng),
                latitude = it.lat,
                longitude = it.lng,
                title = it.title,
                isCharger = it.chargerType == ChargerType.Preferred,
                distance = routeInfo.getOrNull(0)?.legs?.getOrNull(index)?.distance?.text ?: "",
                type = if (it.isCharger && !it.tag.isNullOrBlank()) {
                    "Grid"
                } else if (!it.tag.isNullOrBlank()) {
                    "Intermediate stop"
                } else {
                    "Stop Destination"
                }
            ))
        }
        return list
    }

    /**
     * The default origin is read at call time: the scooter location, then the session's user
     * location, then the map default. The successful result is paired with the charger captured at
     * call time and written as the selection.
     */
    private fun getSelectedChargerRouteAndDirections(origin: LatLng? = viewState.value.selectedScooter?.getLocation() ?: sessionManager.userSession.userLocation) {
        val selectedCharger = viewState.value.selectedCharger ?: return
        mapRepo.getDirections(
            routeOptions = RouteOptions(
                origin = origin ?: AtherMap.DEFAULT_LAT_LNG,
                destination = selectedCharger.second.getLatLng()
            )
        ).onEach { result ->
            when (result) {
                is Result.Error -> Timber.e(result.exception)
                Result.Loading -> Unit
                is Result.Success -> setState {
                    copy(
                        selectedCharger = Pair(
                            result.data,
                            selectedCharger.second,
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns to the route overview. The selection is cleared, both the current and previous sheet
     * become ADD_STOP_DETAILS, and the route items are rebuilt from the current page, dropping
     * unsaved edits.
     */
    private fun resetBottomSheet() {
        setState {
            copy(
                chargersNearYou = chargersNearYou,
                selectedCharger = null,
                selectedChargerDetails = null,
                bottomSheetType = TripPlannerBottomSheetType.ADD_STOP_DETAILS,
                showChargerDetails = false,
                previousSheet = TripPlannerBottomSheetType.ADD_STOP_DETAILS,
            )
        }
        updateMultiStopRouteItems(viewState.value.currentPage)
    }

    private fun onSearchChanged(data: String) {
        // Text longer than 50 characters is ignored entirely: neither the field nor the query flow
        // changes, so a 51st character does not appear.
        if (data.length <= 50) {
            setState { copy(searchText = data) }
            searchContent.value = data
        }
    }




    /**
     * Base analytics parameters in a mutable map, so callers such as logSendToScooter can add
     * keys.
     */
    fun getTpAnalyticsParams(): HashMap<String, Any?> {
        val mapType = viewState.value.atherMap?.mapType?.mapType
        return hashMapOf(
            "source" to TripPlannerSource.Navigation.source,
            "mapType" to mapType,
            "flowType" to viewState.value.flowType.flowType
        )
    }

    fun searchPlaces(input: String) {
        Timber.tag("SearchInput").d(input)
        // Results are biased around the scooter, then the user, then the map default, and the
        // collection job is kept in searchJob.
        searchJob = mapRepo
            .searchPlaces(
                input,
                viewState.value.selectedScooter.getLocation()
                    ?: viewState.value.userLocation?.first ?: AtherMap.DEFAULT_LAT_LNG,
                locationRestrictionRadius = 200000
            )
            .onEach {
                when (it) {
                    is Result.Error -> setEffect { Effect.ShowToast(it.errorMessage) }
                    Result.Loading -> {}
                    is Result.Success -> {
                        val places: List<Place> = it.data.orEmpty()
                        Timber.d("Places $places")
                        setState {
                            // A first result of type AREA becomes the searched area and its
                            // coordinates are fetched, which then loads that area's chargers;
                            // otherwise searchedArea is cleared.
                            if (places.isNotEmpty() && places.first().type == PlaceType.AREA) {
                                fetchPlaceCoordinates(places.first(), isSearchedArea = true)
                                copy(
                                    searchResults = places,
                                    searchedArea = places.first()
                                )
                            } else copy(searchResults = places, searchedArea = null)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Looks up a place's coordinates and moves the camera there. With isSearchedArea it stores
     * them on searchedArea and loads chargers around them; with fromSearchClick it appends the
     * place with those coordinates. With both flags false only the camera moves, and errors are
     * logged.
     */
    private fun fetchPlaceCoordinates(
        place: Place,
        fromSearchClick: Boolean = false,
        isSearchedArea: Boolean = false
    ) {
        mapRepo
            .getPlaceCoordinates(place.id)
            .onEach {
                when (it) {
                    is Result.Error -> Timber.e(it.exception)
                    Result.Loading -> {}
                    is Result.Success -> {
                        Timber.d("Area Lat Lng ${it.data}")
                        val location = it.data
                        viewState.value.atherMap?.moveCamera(location)
                        if (isSearchedArea)
                            setState {
                                copy(searchedArea = searchedArea?.copy(latLng = location))
                            }.also { getGridLocationsNearToArea(location) }
                        if (fromSearchClick) addToRoute(place.copy(latLng = it.data))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Appends a place to the editable stops without requesting a plan; Done does that.
     */
    private fun addToRoute(place: Place) {
        val newlist = viewState.value.multiStopItems.toMutableList()
        // A route holds at most five stops
        if (newlist.count() >= 5) return
        // The tag letter is the next free position; example: an empty list gives alphabetList[0].
        // The place must carry coordinates, since latLng is unwrapped.
        newlist.add(
            RouteItem(
                name = place.shortName.ifBlank { place.title },
                address = place.addressLong,
                latLng = place.latLng!!,
                isCharger = place.type == PlaceType.CHARGER,
                tag = alphabetList[newlist.size]
            )
        )
        setState {
            copy(multiStopItems = newlist)
        }
    }

    /**
     * Turns a suggested trip into stored stops, each with no address, the first character of its
     * tag, and its charger data converted when present.
     */
    private fun TripData.toTripLocations(): List<TripLocation> =
        tripInfoForRide
            // Suggested chargers are left out of the trip locations
            .filter { it.chargerType != ChargerType.Suggested }
            .map { ride ->
                val item: LocationsV2Item? = ride.chargerData?.locationsV2Item?.toLocationV2Item()
                TripLocation(
                    name = ride.title,
                    address = "",
                    isCharger = ride.isCharger,
                    chargerData = item,
                    latLng = LatLng(ride.lat, ride.lng),
                    tag = ride.tag?.firstOrNull()
                )
            }

    /**
     * Loads the issue types for charger reports into state. CustomError shows a toast and
     * GenericError only logs; other results are ignored, and callers ask again while the list is
     * empty.
     */
    private fun getChargerIssuesList() {
        ciRepo.getAllChargerIssues()
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        setState { this.copy(chargerIssues = result.data) }
                        logAnalyticEvent("list_of_issues_fetch_success")
                    }

                    is Result.CustomError -> {
                        Timber.e(result.exception)
                        setEffect { Effect.ShowToast("Something went wrong") }
                        logAnalyticEvent("list_of_issues_fetch_failure")
                    }

                    is Result.GenericError -> {
                        Timber.e(result.exception)
                        logAnalyticEvent("list_of_issues_fetch_failure")
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    private fun getSupportNumber(cityName: String): String {
        val cityWiseSupportNumbers = remoteConfig.cityWiseSupportNumbers
        // The remote-config value is read as a JSON object mapping cities to numbers. The lookup
        // key is the lowercased city, so "Cityname" looks up "cityname"; an empty city or a
        // missing entry gives the fixed fallback.
        val map: Map<String, String>? =
            Gson().fromJson(cityWiseSupportNumbers, object : TypeToken<Map<String, String>>() {}.type)
        return map?.get(cityName.takeIf { it.isNotEmpty() }?.lowercase())
            ?: "08012345678"
    }

    /**
     * apiCallInProgress is set on Loading and cleared on every terminal result except
     * unexpected ones caught by no branch. The success sheet is shown only on Success.
     */
    private fun reportChargerIssues(data: ReportIssueApiRequest) {
        ciRepo.reportChargerIssues(data)
            .onEach {
                when (it) {
                    is Result.Success -> {
                        // Only the modal type changes, so the open report modal stays shown with
                        // the success content.
                        setState {
                            this.copy(
                                tripPlannerModalBottomSheet = TripPlannerModalBottomSheet.REPORT_CHARGER_SUCCESSFUL,
                                apiCallInProgress = false
                            )
                        }
                        logAnalyticEvent("charger_reporting_success")
                    }

                    is Result.CustomError -> {
                        setState {
                            this.copy(apiCallInProgress = false)
                        }
                        Timber.e(it.exception)
                        setEffect { Effect.ShowToast("Something went wrong") }
                        logAnalyticEvent("charger_reporting_failure")
                    }

                    is Result.GenericError -> {
                        Timber.e(it.exception)
                        setState {
                            this.copy(apiCallInProgress = false)
                        }
                        logAnalyticEvent("charger_reporting_failure")
                    }

                    Result.Loading -> {
                        setState {
                            this.copy(apiCallInProgress = true)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
