package com.midetia.scooternavigation.ui.search

import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Features
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.NavigationStatus
import com.obbetia.common.utils.createURLAndNavigate
import com.obbetia.common.utils.getAddress
import com.obbetia.common.utils.getLocation
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.AtherMap
import com.obbetia.maps.MapPadding
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.maps.utils.getLatLng
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.networkutils.Result
import com.obbetia.repos.cirepo.CIRepo
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.tprepo.TripPlannerRepo
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.helpers.AtherGridManager
import com.midetia.helpers.SavedPlaceManager
import com.midetia.scooternavigation.navigation.args.SearchScreenArgs
import com.midetia.scooternavigation.ui.search.SearchContract.BottomSheetType
import com.midetia.scooternavigation.ui.search.SearchContract.Effect
import com.midetia.scooternavigation.ui.search.SearchContract.Event
import com.midetia.scooternavigation.ui.search.SearchContract.GridCriteria
import com.midetia.scooternavigation.ui.search.SearchContract.State
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerModalBottomSheet
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Search screen: place search through the scooter's map repository, nearby Grid chargers from
 * CIRepo, the charger card (favourite, route, send to scooter, report an issue, safety guidelines),
 * recent places and locate my scooter.
 */
@OptIn(FlowPreview::class)
@HiltViewModel
class SearchViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    savedStateHandle: SavedStateHandle,
    private val ciRepo: CIRepo,
    private val scooterRepo: ScooterRepo,
    val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig,
    val atherConfigManager: AtherConfigManager,
    private val mapRepositoryFactory: MapRepositoryFactory,
    private val tripRepo: TripPlannerRepo,
    private val scooterCountryProvider: ScooterCountryProvider,
    private val appAccessProviderFactory: AppAccessProviderFactory,
    val savedPlaceManager: SavedPlaceManager,
    private val atherGridManager: AtherGridManager,
    private val inAppReview: InAppReview,
    @Named("api-key-google-places") private val googleMapsKey: String,
) : BaseViewModel<State, Event, Effect>(app) {

    private val args = SearchScreenArgs(savedStateHandle)
    private val searchContent = MutableStateFlow("")
    private var searchJob: Job? = null
    private var backToHome: (() -> Unit)? = null
    private var fromVehicleService = false

    /** Map repository of the selected scooter's model, built again when the scooter changes */
    private var mapRepo: AtherMapRepo? = null
    private var mapRepoKey: Pair<String, String>? = null

    init {
        val scooter = sessionManager.userSession.selectedScooter
        setState {
            copy(
                selectedScooter = scooter,
                isFullyExpanded = args.expandSheet,
                bottomSheetType = args.sheetType,
                locationType = args.locationType,
                flowType = args.flowType,
                userLocation = sessionManager.userSession.userLocation?.let { it to 0f },
                recentPlaces = savedPlaceManager.getRecentPlaces(scooter),
                isRoutePlaned = scooter?.navigation?.let { NavigationStatus.hasPlannedRoute(it) } ?: false,
            )
        }
        observeSelectedScooter()
        observeQueryChange()
        observeRecentPlaces()
        getChargerIssuesList()
        viewModelScope.launch { savedPlaceManager.getSavedPlaces() }
    }

    override fun setInitialState(): State = State.initialState

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.OnUserLocationReceived -> {
                setState { copy(userLocation = event.location, hasLocationPermission = true) }
                if (viewState.value.chargersNearYou.isEmpty()) getChargersNearYou()
            }

            is Event.ShowBottomSheet -> setState {
                copy(
                    isFullyExpanded = event.fullyExpanded,
                    previousSheet = bottomSheetType,
                    bottomSheetType = event.sheetType,
                    locationType = event.locationType,
                    flowType = event.flowType,
                )
            }

            is Event.SearchCardEvent -> handleSearchCardEvent(event)
            is Event.ChargerCardEvent -> handleChargerCardEvent(event)
            is Event.MapEvent -> handleMapEvent(event)
            is Event.TripPlannerModalBottomSheetEvent -> handleModalSheetEvent(event)
            is Event.MMIPlaceCardEvent -> handlePlaceCardEvent(event)
            is Event.LocateMyScooterEvent -> handleLocateMyScooterEvent(event)

            is Event.OnMapLoaded -> {
                setState { copy(atherMap = event.atherMap) }
                recenterMap()
            }

            Event.LocationPermissionGranted -> {
                setState { copy(hasLocationPermission = true) }
                getChargersNearYou()
            }

            Event.PermissionDenied -> setState { copy(hasLocationPermission = false) }

            Event.OnBackPress -> onBackPress()

            is Event.OnPinMoved -> onPinMoved(event.latLng)

            is Event.FromVehicleService -> {
                fromVehicleService = event.fromVehicleService
                backToHome = event.backToHome
            }

            is Event.SetPreviousBottomSheet -> setState {
                copy(previousSheet = event.previousSheet ?: BottomSheetType.SEARCH)
            }

            Event.UpdateFirstRunStatus -> setState { copy(isFirstRun = false) }

            is Event.SwitchBottomSheetTo -> switchSheet(event.bottomSheetType)

            is Event.LocateMapResultClicked -> {
                val latLng = event.address.geometry.getLatLng() ?: return
                val place = Place(
                    id = SavedPlaceManager.getFavoriteKey(latLng),
                    placeId = event.address.placeId,
                    name = event.placeName,
                    title = event.placeName,
                    address = event.address.description,
                    addressLong = event.address.description,
                    latLng = latLng,
                )
                setState { copy(showLocationPicker = false) }
                selectPlace(place)
            }

            Event.LocationPickerBackClicked -> setState { copy(showLocationPicker = false) }

            Event.NavigateToHomeClick -> navigateToSavedAddress(isHome = true)
            Event.NavigateToWorkClick -> navigateToSavedAddress(isHome = false)
            is Event.NavigateToSavedClick -> setEffect { Effect.Navigation.SavedPlace(event.isEditable) }
        }
    }

    // region search card
    private fun handleSearchCardEvent(event: Event.SearchCardEvent) {
        when (event) {
            is Event.OnSearchChange -> onSearchChanged(event.searchText)

            Event.OnChargerSeeAllClick -> showChargerList(viewState.value.chargersNearYou)

            Event.OnChargersInAreaClick -> showChargerList(viewState.value.chargersInArea)

            Event.OnRecentSeeAllClick -> switchSheet(BottomSheetType.RECENT_PLACES)

            Event.OnLocateOnMapClick -> setState { copy(showLocationPicker = true, searchBoxClicked = false) }

            is Event.OnNearByChargerClick -> {
                val charger = viewState.value.chargersNearYou.firstOrNull { it.second.getLatLng() == event.place.latLng }
                    ?: viewState.value.chargersNearYou.getOrNull(event.index)
                charger?.let { selectCharger(it) }
            }

            is Event.OnSearchResultClick -> {
                logAnalyticEvent("search_result_clicked", customParam = hashMapOf("position" to event.index))
                onPlaceClicked(event.place)
            }

            is Event.OnRecentPlaceClick -> {
                logAnalyticEvent("recent_place_clicked", customParam = hashMapOf("position" to event.index))
                onPlaceClicked(event.place)
            }
        }
    }

    private fun onSearchChanged(text: String) {
        setState { copy(searchText = text, searchBoxClicked = true) }
        searchContent.value = text
    }

    private fun observeQueryChange() {
        viewModelScope.launch {
            searchContent.debounce(500L).distinctUntilChanged().collectLatest {
                searchJob?.cancel()
                onQueryChange(it)
            }
        }
    }

    /**
     * Searches [query] around the scooter (else the user) through the map repository of the
     * selected scooter.
     */
    fun searchPlaces(query: String) {
        val origin = viewState.value.selectedScooter.getLocation() ?: viewState.value.userLocation?.first
        searchJob = getMapRepo()?.searchPlaces(query = query, origin = origin)?.onEach { result ->
            when (result) {
                is Result.Error -> {
                    Timber.e(result.exception)
                    setEffect { Effect.ShowToast(result.errorMessage) }
                }

                Result.Loading -> Unit
                is Result.Success -> setState { copy(searchResults = result.data.orEmpty()) }
            }
        }?.launchIn(viewModelScope)
    }

    /**
     * An area shows the chargers around it; any other place opens the place card.
     */
    private fun onPlaceClicked(place: Place) {
        if (place.type == PlaceType.AREA) {
            setState { copy(searchedArea = place) }
            withCoordinates(place) { located ->
                setState { copy(searchedArea = located) }
                located.latLng?.let {
                    moveCamera(it)
                    getChargersInArea(it)
                }
            }
        } else {
            withCoordinates(place) { selectPlace(it) }
        }
    }

    /** Runs [block] with [place] once it has coordinates, looking them up by place id if needed. */
    private fun withCoordinates(place: Place, block: (Place) -> Unit) {
        if (place.latLng != null) {
            block(place)
            return
        }
        val placeId = place.placeId.ifBlank { place.id }
        if (placeId.isBlank()) return
        getMapRepo()?.getPlaceCoordinates(placeId)?.onEach { result ->
            when (result) {
                is Result.Success -> block(place.copy(latLng = result.data))
                is Result.Error -> setEffect { Effect.ShowToast(result.errorMessage) }
                Result.Loading -> Unit
            }
        }?.launchIn(viewModelScope)
    }

    private fun selectPlace(place: Place) {
        setState {
            copy(
                selectedPlace = place,
                previousSheet = bottomSheetType,
                bottomSheetType = BottomSheetType.MMI_PLACE,
                searchBoxClicked = false,
            )
        }
        place.latLng?.let { latLng ->
            moveCamera(latLng)
            val origin = viewState.value.selectedScooter.getLocation() ?: viewState.value.userLocation?.first
                ?: return@let
            getMapRepo()?.getDirections(origin, latLng)?.onEach { result ->
                if (result is Result.Success) {
                    setState {
                        copy(
                            selectedPlace = selectedPlace?.takeIf { it.latLng == latLng }?.copy(
                                distance = result.data.formattedDistance,
                                duration = result.data.formattedDuration,
                                distanceInMeters = result.data.distanceInMeters.toInt(),
                            ) ?: selectedPlace,
                            selectedRoute = result.data.routes,
                        )
                    }
                }
            }?.launchIn(viewModelScope)
        }
    }
    // endregion

    // region charger card
    private fun handleChargerCardEvent(event: Event.ChargerCardEvent) {
        val selected = viewState.value.selectedCharger
        when (event) {
            Event.OnFavoriteClick -> viewModelScope.launch { handleChargerCardEvents(selected) }

            Event.OnNavigateToMap -> selected?.let { charger ->
                logAnalyticEvent("map_charger_card_navigate_clicked")
                app.createURLAndNavigate(
                    origin = viewState.value.userLocation?.first ?: viewState.value.selectedScooter.getLocation(),
                    destination = charger.second.getLatLng(),
                    distance = charger.first.distanceInMeters,
                )
            }

            is Event.OnSeeRouteClick -> selected?.let { charger ->
                planRoute(listOf(chargerTripLocation(charger.second)), showMultiStop = false, flowType = event.flowType)
            }

            is Event.OnSeeDetailsClick -> {
                val charger = (viewState.value.chargersList + viewState.value.chargersNearYou + viewState.value.chargersInArea)
                    .firstOrNull { it.second.locationUUID == event.locationsData.locationUUID }
                    ?: (null to event.locationsData)
                selectCharger(charger)
            }

            Event.RecentChargerCloseClick -> {
                viewState.value.atherMap?.resetMarkerSelection()
                setState {
                    copy(
                        selectedCharger = null,
                        onChargerSelected = false,
                        selectedRoute = emptyList(),
                        bottomSheetType = previousSheet.takeIf { it != BottomSheetType.CHARGER_DETAILS }
                            ?: BottomSheetType.SEARCH,
                    )
                }
            }

            Event.OnAddToRouteClick -> selected?.let { charger ->
                val scooterId = viewState.value.selectedScooter?.displayId.orEmpty()
                val current = sessionManager.userSession.tripLocations[scooterId].orEmpty()
                planRoute(current + chargerTripLocation(charger.second), showMultiStop = true, flowType = FlowType.CHARGER)
            }

            is Event.OnSendToGridScooterClick -> selected?.let { charger ->
                sendToScooter(
                    Scooter.Navigation.LocationDetails(
                        title = charger.second.locationName,
                        address = charger.second.locationAddress,
                        distance = charger.first?.formattedDistance.orEmpty(),
                        type = event.flowType.name,
                        latitude = charger.second.latitude,
                        longitude = charger.second.longitude,
                        isCharger = true,
                        chargerType = charger.second.locationType,
                        coordinates = Scooter.Navigation.LocationDetails.Coordinates(
                            charger.second.latitude,
                            charger.second.longitude
                        ),
                    )
                )
            }

            Event.OnSafetyGuidelinesClicked -> setState {
                copy(
                    showSafetyGuidelines = true,
                    showCallSupportButton = appAccessProviderFactory
                        .createAppAccessProvider(selectedScooter?.vin.orEmpty())
                        .getFeatureAccess(Features.CALL_SUPPORT_SAFETY_GUIDELINES),
                )
            }

            Event.OnSafetyGuidelinesBackClicked -> setState { copy(showSafetyGuidelines = false) }

            Event.OnSafetyGuidelinesCallSupportClicked -> {
                val number = getSupportNumber(viewState.value.selectedScooter?.city.orEmpty())
                setEffect { Effect.Navigation.CallSupport(number) }
            }

            Event.OnReportIssueClicked -> setState {
                copy(
                    tripPlannerModalBottomSheet = TripPlannerModalBottomSheet.REPORT_CHARGER,
                    showModalBottomSheet = true,
                )
            }

            is Event.OnReportChargerSubmitClick -> reportChargerIssues(event.issues)
        }
    }

    private fun selectCharger(charger: Pair<AtherMapDirections?, LocationsData>) {
        setState {
            copy(
                selectedCharger = charger.first?.let { it to charger.second } ?: selectedCharger?.takeIf {
                    it.second.locationUUID == charger.second.locationUUID
                },
                onChargerSelected = true,
                previousSheet = bottomSheetType,
                bottomSheetType = BottomSheetType.CHARGER_DETAILS,
            )
        }
        moveCamera(charger.second.getLatLng())
        val origin = viewState.value.selectedScooter.getLocation() ?: viewState.value.userLocation?.first ?: return
        getMapRepo()?.getDirections(origin, charger.second.getLatLng())?.onEach { result ->
            if (result is Result.Success) {
                setState {
                    copy(
                        selectedCharger = result.data to charger.second,
                        selectedRoute = result.data.routes,
                    )
                }
            }
        }?.launchIn(viewModelScope)
    }

    private fun showChargerList(list: List<Pair<AtherMapDirections, LocationsData>>) {
        setState {
            copy(
                chargersList = list,
                previousSheet = bottomSheetType,
                bottomSheetType = BottomSheetType.CHARGERS_LIST,
            )
        }
    }

    private fun chargerTripLocation(charger: LocationsData) = TripLocation(
        name = charger.locationName,
        address = charger.locationAddress,
        isCharger = true,
        chargerData = charger.locationsV2Item,
        latLng = charger.getLatLng(),
    )

    /**
     * Stores [locations] as the scooter's stops and opens the trip planner on them.
     */
    private fun planRoute(locations: List<TripLocation>, showMultiStop: Boolean, flowType: FlowType) {
        val scooterId = viewState.value.selectedScooter?.displayId ?: return
        viewModelScope.launch {
            sessionManager.updateUserSession {
                it.copy(tripLocations = (it.tripLocations + (scooterId to locations)).toPersistentMap())
            }
            setEffect {
                Effect.Navigation.TripPlanner(
                    showMultiStop = showMultiStop,
                    locationType = viewState.value.locationType,
                    flowType = flowType,
                )
            }
        }
    }

    private fun getChargerIssuesList() {
        ciRepo.getAllChargerIssues().onEach { result ->
            when (result) {
                is Result.Success -> setState { copy(chargerIssues = result.data) }
                is Result.Error -> Timber.e(result.exception)
                Result.Loading -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun reportChargerIssues(request: ReportIssueApiRequest) {
        ciRepo.reportChargerIssues(request).onEach {
            when (it) {
                Result.Loading -> setState { copy(apiCallInProgress = true) }
                is Result.Success -> {
                    setState {
                        copy(
                            apiCallInProgress = false,
                            tripPlannerModalBottomSheet = TripPlannerModalBottomSheet.REPORT_CHARGER_SUCCESSFUL,
                            showModalBottomSheet = true,
                        )
                    }
                    logAnalyticEvent("charger_reporting_success")
                }

                is Result.Error -> {
                    setState { copy(apiCallInProgress = false) }
                    setEffect { Effect.ShowToast(it.errorMessage.ifBlank { "Something went wrong" }) }
                    logAnalyticEvent("charger_reporting_failure")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Support number for the scooter's city from remote config, else the default one.
     */
    private fun getSupportNumber(cityName: String): String {
        val map: Map<String, String>? = runCatching {
            Gson().fromJson<Map<String, String>>(remoteConfig.cityWiseSupportNumbers, SupportNumberTypeToken().type)
        }.getOrNull()
        return map?.get(cityName.takeIf { it.isNotEmpty() }?.lowercase()) ?: DEFAULT_SUPPORT_NUMBER
    }
    // endregion

    // region map
    private fun handleMapEvent(event: Event.MapEvent) {
        when (event) {
            is Event.OnMapClick -> {
                if (viewState.value.bottomSheetType == BottomSheetType.CHARGER_DETAILS) {
                    handleChargerCardEvent(Event.RecentChargerCloseClick)
                }
            }

            is Event.OnMarkerSelected -> {
                val options = event.atherMarkerOptions
                val charger = viewState.value.gridMarkers.firstOrNull { it.locationUUID == options.id }
                if (charger == null || !options.isSelected) {
                    handleChargerCardEvent(Event.RecentChargerCloseClick)
                } else {
                    selectCharger(null to charger)
                }
            }

            is Event.OnFetchMarkers -> {
                setState { copy(latlngBounds = event.latLngBounds) }
                getGridLocations(
                    LocationsRequest(
                        latitude = event.center.latitude,
                        longitude = event.center.longitude,
                        radius = event.radius.toInt().coerceIn(1, MAX_RADIUS_KM),
                        limit = MARKER_LIMIT,
                        type = "public",
                    ),
                    GridCriteria.MARKERS,
                )
            }

            Event.OnRecenterClick -> recenterMap()
        }
    }

    private fun recenterMap() {
        val map = viewState.value.atherMap ?: return
        val points = listOfNotNull(
            viewState.value.selectedScooter.getLocation(),
            viewState.value.userLocation?.first,
        ).ifEmpty { listOf(AtherMap.DEFAULT_LAT_LNG) }
        setEffect { Effect.RecenterMap(map, points) }
    }

    private fun moveCamera(latLng: LatLng) {
        viewState.value.atherMap?.moveCamera(listOf(latLng), MapPadding(CAMERA_PADDING))
    }

    private fun onPinMoved(latLng: LatLng) {
        getAddress(Geocoder(app, Locale.getDefault()), latLng.latitude, latLng.longitude) { address ->
            setState { copy(locationPinData = address) }
        }
    }
    // endregion

    // region grid
    private fun getChargersNearYou(radius: Int = DEFAULT_RADIUS_KM) {
        val center = viewState.value.selectedScooter.getLocation() ?: viewState.value.userLocation?.first
            ?: AtherMap.DEFAULT_LAT_LNG
        setState { copy(isGridLoading = true) }
        getGridLocations(
            LocationsRequest(center.latitude, center.longitude, radius, 1, radius * 10, "public"),
            GridCriteria.CHARGERS_NEAR_YOU,
        )
    }

    private fun getChargersInArea(center: LatLng, radius: Int = DEFAULT_RADIUS_KM) {
        setState { copy(chargersInAreaLoading = true) }
        getGridLocations(
            LocationsRequest(center.latitude, center.longitude, radius, 1, radius * 10, "public"),
            GridCriteria.CHARGERS_IN_AREA,
            origin = center,
        )
    }

    private fun getGridLocations(request: LocationsRequest, criteria: GridCriteria, origin: LatLng? = null) {
        ciRepo.getGridLocations(request)?.onEach { result ->
            when (result) {
                Result.Loading -> Unit
                is Result.Error -> {
                    Timber.e(result.exception)
                    setState { copy(isGridLoading = false, chargersInAreaLoading = false) }
                }

                is Result.Success -> {
                    val data = result.data
                    when (criteria) {
                        GridCriteria.MARKERS -> setState {
                            copy(gridMarkers = (gridMarkers + data).distinctBy { it.locationUUID })
                        }

                        GridCriteria.CHARGERS_NEAR_YOU ->
                            if (data.isEmpty() && request.radius != WIDER_RADIUS_KM) {
                                getChargersNearYou(WIDER_RADIUS_KM)
                            } else {
                                getDirectionsInfo(data, criteria, origin)
                            }

                        GridCriteria.CHARGERS_IN_AREA ->
                            if (data.isEmpty() && request.radius != WIDER_RADIUS_KM && origin != null) {
                                getChargersInArea(origin, WIDER_RADIUS_KM)
                            } else {
                                getDirectionsInfo(data, criteria, origin)
                            }
                    }
                }
            }
        }?.launchIn(viewModelScope)
    }

    /**
     * Distance matrix from the scooter (else [origin], the user or the default point) to each
     * charger; the list is kept nearest first.
     */
    private fun getDirectionsInfo(chargers: List<LocationsData>, criteria: GridCriteria, origin: LatLng?) {
        if (chargers.isEmpty()) {
            updateChargers(emptyList(), criteria)
            return
        }
        val from = viewState.value.selectedScooter.getLocation() ?: origin ?: viewState.value.userLocation?.first
            ?: AtherMap.DEFAULT_LAT_LNG
        val repo = getMapRepo() ?: return
        repo.getDirectionsMatrix(from, chargers.map { it.getLatLng() }).onEach { result ->
            when (result) {
                is Result.Success -> {
                    val list = result.data.mapNotNull { directions ->
                        chargers.getOrNull(directions.destinationIndex)?.let { directions to it }
                    }.sortedWith(DirectionsDistanceComparator<LocationsData>())
                    updateChargers(list, criteria)
                }

                is Result.Error -> {
                    Timber.e(result.exception)
                    setState { copy(isGridLoading = false, chargersInAreaLoading = false) }
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun updateChargers(list: List<Pair<AtherMapDirections, LocationsData>>, criteria: GridCriteria) {
        setState {
            when (criteria) {
                GridCriteria.CHARGERS_IN_AREA -> copy(chargersInArea = list, chargersInAreaLoading = false)
                else -> copy(
                    chargersNearYou = list,
                    isGridLoading = false,
                    gridMarkers = (gridMarkers + list.map { it.second }).distinctBy { it.locationUUID },
                )
            }
        }
    }
    // endregion

    // region place card, locate my scooter, modal sheet
    private fun handlePlaceCardEvent(event: Event.MMIPlaceCardEvent) {
        when (event) {
            is Event.SendToScooter -> {
                val latLng = event.place.latLng ?: return
                sendToScooter(
                    Scooter.Navigation.LocationDetails(
                        title = event.place.title.ifBlank { event.place.name },
                        address = event.place.addressLong.ifBlank { event.place.address },
                        distance = event.place.distance,
                        type = event.flowType.name,
                        latitude = latLng.latitude,
                        longitude = latLng.longitude,
                        coordinates = Scooter.Navigation.LocationDetails.Coordinates(latLng.latitude, latLng.longitude),
                    )
                )
            }

            Event.CloseClick -> setState {
                copy(
                    selectedPlace = null,
                    selectedRoute = emptyList(),
                    bottomSheetType = previousSheet.takeIf { it != BottomSheetType.MMI_PLACE } ?: BottomSheetType.SEARCH,
                )
            }
        }
    }

    private fun handleLocateMyScooterEvent(event: Event.LocateMyScooterEvent) {
        when (event) {
            Event.OnLocateMyScooterNavigateClick -> {
                logAnalyticEvent("locate_my_scooter_navigate_clicked")
                viewModelScope.launch { inAppReview.updateFindMyScooterClickCount() }
                app.createURLAndNavigate(
                    origin = viewState.value.userLocation?.first,
                    destination = viewState.value.selectedScooter.getLocation(),
                    distance = viewState.value.actualDistance,
                )
            }

            Event.OnLocateMyScooterCloseClick -> setState {
                copy(bottomSheetType = previousSheet.takeIf { it != BottomSheetType.LOCATE_MY_SCOOTER } ?: BottomSheetType.SEARCH)
            }
        }
    }

    /** Pending navigation kept while the "replace planned ride" sheet is open */
    private var pendingNavigation: Scooter.Navigation.LocationDetails? = null

    private fun handleModalSheetEvent(event: Event.TripPlannerModalBottomSheetEvent) {
        when (event) {
            Event.OnDismiss -> {
                pendingNavigation = null
                setState { copy(showModalBottomSheet = false) }
            }

            is Event.OnPrimaryClick -> {
                setState { copy(showModalBottomSheet = false) }
                if (event.tripPlannerModalBottomSheet == TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE) {
                    pendingNavigation?.let { sendToScooter(it, confirmed = true) }
                }
                pendingNavigation = null
            }

            is Event.OnSecondaryClick -> {
                pendingNavigation = null
                setState { copy(showModalBottomSheet = false) }
            }
        }
    }

    /**
     * Writes [destination] as the scooter's navigation. A ride already planned on the scooter is
     * only replaced after the user confirms.
     */
    private fun sendToScooter(destination: Scooter.Navigation.LocationDetails, confirmed: Boolean = false) {
        if (viewState.value.isRoutePlaned && !confirmed) {
            pendingNavigation = destination
            setState {
                copy(
                    tripPlannerModalBottomSheet = TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE,
                    showModalBottomSheet = true,
                )
            }
            return
        }
        val scooterId = viewState.value.selectedScooter?.displayId ?: return
        val navigation = Scooter.Navigation(
            status = SEND_STATUS,
            pushTime = System.currentTimeMillis().toString(),
            isTripPlan = false,
            destination = destination,
        )
        scooterRepo.updateScooterNavigation(scooterId = scooterId, navigation = navigation).onEach { result ->
            when (result) {
                Result.Loading -> setState { copy(isSendingToScooter = true) }
                is Result.Success -> {
                    setState { copy(isSendingToScooter = false, isRoutePlaned = true) }
                    logAnalyticEvent("send_to_scooter_success")
                    inAppReview.updateSendToScooterCount()
                    setEffect { Effect.Navigation.SendToScooter }
                }

                is Result.Error -> {
                    setState { copy(isSendingToScooter = false) }
                    setEffect { Effect.ShowToast(result.errorMessage.ifBlank { "Could not send to scooter" }) }
                }
            }
        }.launchIn(viewModelScope)
    }
    // endregion

    private fun navigateToSavedAddress(isHome: Boolean) {
        val address = sessionManager.userSession.let { if (isHome) it.homeAddress else it.workAddress }
        val latLng = address?.geometry?.getLatLng()
        if (address == null || latLng == null) {
            setEffect { Effect.Navigation.AddHomeOrWork }
            return
        }
        val label = if (isHome) PlaceType.HOME else PlaceType.WORK
        selectPlace(
            Place(
                id = label.name,
                name = label.name,
                title = label.name,
                address = address.description,
                addressLong = address.description,
                latLng = latLng,
                type = label,
                isSaved = true,
            )
        )
    }

    private fun switchSheet(sheetType: BottomSheetType) {
        setState { copy(previousSheet = bottomSheetType, bottomSheetType = sheetType) }
    }

    private fun onBackPress() {
        val state = viewState.value
        when {
            state.showSafetyGuidelines -> setState { copy(showSafetyGuidelines = false) }
            state.showLocationPicker -> setState { copy(showLocationPicker = false) }
            state.showModalBottomSheet -> setState { copy(showModalBottomSheet = false) }
            state.bottomSheetType != BottomSheetType.SEARCH -> setState {
                copy(
                    bottomSheetType = previousSheet.takeIf { it != bottomSheetType } ?: BottomSheetType.SEARCH,
                    previousSheet = BottomSheetType.SEARCH,
                    selectedCharger = null,
                    selectedPlace = null,
                    selectedRoute = emptyList(),
                )
            }

            fromVehicleService -> backToHome?.invoke() ?: setEffect { Effect.Navigation.Back }
            else -> setEffect { Effect.Navigation.Back }
        }
    }

    private fun observeSelectedScooter() {
        sessionManager.selectedScooterFlow.onEach { scooter ->
            setState {
                copy(
                    selectedScooter = scooter,
                    isRoutePlaned = scooter?.navigation?.let { NavigationStatus.hasPlannedRoute(it) } ?: false,
                )
            }
            scooter?.navigation?.let { onPlannedRoute(it) }
            scooter?.let { updateLocateMyScooter(it) }
        }.launchIn(viewModelScope)
    }

    private fun observeRecentPlaces() {
        scooterRepo.getRecentPlaces().onEach {
            if (it is Result.Success) {
                setState { copy(recentPlaces = savedPlaceManager.getRecentPlaces(selectedScooter)) }
            }
        }.launchIn(viewModelScope)
    }

    /** Name, address and distance of the parked scooter for the locate my scooter card */
    private fun updateLocateMyScooter(scooter: Scooter) {
        val location = scooter.getLocation() ?: return
        getAddress(Geocoder(app, Locale.getDefault()), location.latitude, location.longitude) { address ->
            val update = SetLocateMyScooterDataUpdate(this@SearchViewModel, scooter, address?.getAddressLine(0).orEmpty())
            setState { update(this) }
        }
        val userLocation = viewState.value.userLocation?.first ?: return
        getMapRepo()?.getDirections(userLocation, location)?.onEach { result ->
            if (result is Result.Success) {
                val update = ScooterParkedDistanceUpdate(result.data)
                setState { update(this) }
            }
        }?.launchIn(viewModelScope)
    }

    private fun getMapRepo(): AtherMapRepo? {
        val scooter = viewState.value.selectedScooter ?: sessionManager.userSession.selectedScooter ?: return null
        val key = scooter.model to scooter.vin
        if (mapRepo == null || mapRepoKey != key) {
            mapRepo = mapRepositoryFactory.createMapRepository(scooter.model, scooter.vin)
            mapRepoKey = key
        }
        return mapRepo
    }

    private companion object {
        const val DEFAULT_RADIUS_KM = 5
        const val WIDER_RADIUS_KM = 10
        const val MAX_RADIUS_KM = 200
        const val MARKER_LIMIT = 100
        const val CAMERA_PADDING = 200
        const val SEND_STATUS = "PENDING"
        const val DEFAULT_SUPPORT_NUMBER = "08012345678"
    }
}
