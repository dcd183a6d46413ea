/*
 * Runs a saved-places screen: it shows home, work, favourite and recent places, lets the user add,
 * edit or delete them through search, a map pin or a confirmation sheet, and sends a chosen place
 * either to in-app navigation or to an external maps URL. Events come in through handleEvents, and
 * screen data changes only through setState copies of SavedPlaceContract.State. One-off navigation
 * goes out as effects through setEffect. Search text goes through a debounced MutableStateFlow
 * into the map repository, which exists only after OnMapLoaded has stored a map in state.
 * Repository results come back as Result flows that switch isLoading and refresh the lists and the
 * session copy.
 */
package com.midetia.scooternavigation.ui.savedplace

import android.app.Application
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.models.User
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.SavedPlaceUtil
import com.obbetia.common.utils.createURLAndNavigate
import com.obbetia.common.utils.getAddress
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.isMMIScooter
import com.obbetia.designsystem.components.navigation.AddPlaceConstant
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.navigation.models.LocationType
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.userrepo.UserRepo
import com.midetia.helpers.SavedPlaceManager
import com.midetia.scooternavigation.navigation.args.SavedPlaceArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Reads the signed-in user's session synchronously for the scooter, addresses and location, and
 * writes favourites, addresses, trip locations and the place being saved back into it, so other
 * screens see the same data.
 */
@HiltViewModel
internal class SavedPlaceViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    savedStateHandle: SavedStateHandle,
    private val scooterRepo: ScooterRepo,
    private val userRepo: UserRepo,
    val sessionManager: SessionManager,
    private val savedPlaceManger: SavedPlaceManager,
) : BaseViewModel<SavedPlaceContract.State, SavedPlaceContract.Event, SavedPlaceContract.Effect>(
    app
) {
    /**
     * Holds the raw query for observeQueryChange. Only onSearchChanged writes it, and only for
     * texts of at most 50 characters.
     */
    private val searchContent = MutableStateFlow("")
    /**
     * Holds the running place-search collection so the next query or a blank query can cancel it
     * before new results reach placesList.
     */
    private var searchJob: Job? = null
    /**
     * Filled in init from the selected scooter. It stays an empty string when no scooter is
     * selected, and the same holds for scooterVin.
     */
    private var scooterModel: String = ""
    private var scooterVin: String = ""
    /**
     * Read from navigation arguments and may be null. It picks multi-stop versus direct routing in
     * navigateToLocation and is reported as the analytics source.
     */
    private val source = SavedPlaceArgs(savedStateHandle).source

    /**
     * The order matters: addresses and the favourites fetch start first, then the debounced search
     * observer is attached, and last the scooter and recent places are copied into state.
     */
    init {
        val userData = sessionManager.getUserSession()
        val scooter: Scooter? = userData.selectedScooter
        scooterVin = scooter?.vin ?: ""
        scooterModel = scooter?.model ?: ""

        getHomeAndWork()
        getSavedPlaceData()
        observeQueryChange()
        val selectedScooter = sessionManager.getUserSession().selectedScooter

        setState {
            copy(
                scooter = selectedScooter,
                recentPlaces = savedPlaceManger.getRecentPlaces(),
            )
        }

    }

    /**
     * Home and work start as empty Address objects rather than null, and isLoading starts true
     * until getHomeAndWork or the favourites result clears it.
     */
    override fun setInitialState(): SavedPlaceContract.State {
        return SavedPlaceContract.State(
            atherMap = null,
            scooter = null,
            savedPlaceList = emptyList(),
            isLoading = true,
            recentPlaces = emptyList(),
            placesList = emptyList(),
            homeAddress = User.Locations.Address(),
            workAddress = User.Locations.Address(),
            selectedSavedPlaceType = SavedPlaceType.NONE,
            showDeleteBottomSheet = false,
            savedPlaceToDelete = null,
            selectedActionType = SavedPlaceActionType.NONE,
            editedPlaceKey = "",
            searchText = "",
            showSearchLocationView = false,
            showLocationPicker = false,
            locationPinData = Address(Locale.ENGLISH),
            hasLocationPermission = false,
            userLocation = null,
            bottomSheetType = AddPlaceConstant.SheetType.NONE
        )
    }

    /**
     * Each event either changes state, starts a repository or geocoder call, or emits a navigation
     * effect. Several branches depend on fields set by earlier events, such as the selected place
     * type and savedPlaceToDelete.
     */
    override fun handleEvents(event: SavedPlaceContract.Event) {
        when (event) {
            is SavedPlaceContract.Event.SavedPlaceClick -> {
                // Home and work are reported by name and every other location type as favourites.
                // For example, LocationType.WORK gives "work", and any other type gives
                // "favourites".
                logAnalyticEvent(
                    eventName = "saved_place_result_clicked",
                    customParam = hashMapOf(
                        "source" to source?.name?.lowercase(Locale.ROOT),
                        "address_type" to when (event.locationType) {
                            LocationType.HOME -> SavedPlaceType.HOME.name.lowercase(Locale.ROOT)
                            LocationType.WORK -> SavedPlaceType.WORK.name.lowercase(Locale.ROOT)
                            else -> SavedPlaceType.FAVOURITES.name.lowercase(
                                Locale.ROOT
                            )
                        },
                    )
                )

                navigateToLocation(
                    place = event.place,
                    locationType = event.locationType,
                )
            }

            is SavedPlaceContract.Event.OnSavedPlaceBackPress -> {
                // Leaves the screen only when no add or edit is in progress. Otherwise the first
                // back press just closes the search sheet and resets the action type, so a second
                // press leaves.
                if (viewState.value.selectedActionType == SavedPlaceActionType.NONE) {
                    setEffect { SavedPlaceContract.Effect.Navigation.Back }
                } else {
                    closeSearchLocation()
                }
            }

            is SavedPlaceContract.Event.OnBackPress -> {
                setEffect { SavedPlaceContract.Effect.Navigation.Back }
            }

            is SavedPlaceContract.Event.OnScreenLoaded -> {
                // Refreshes addresses from the session and refetches favourites, so changes made
                // on the add/edit screen show up when the user returns.
                getHomeAndWork()
                getSavedPlaceData()
            }

            is SavedPlaceContract.Event.OnAddClick -> {
                logAnalyticEvent(
                    eventName = "saved_add_clicked",
                    customParam = hashMapOf("address_type" to event.savedPlaceType.name.lowercase(
                        Locale.ROOT))
                )
                // Adding always opens the search sheet first. The place chosen there later reaches
                // showAddEditPlace through LocationSelected.
                setState {
                    copy(
                        selectedSavedPlaceType = event.savedPlaceType,
                        selectedActionType = SavedPlaceActionType.ADD,
                        showSearchLocationView = true,
                        showLocationPicker = false,
                        bottomSheetType = AddPlaceConstant.SheetType.SEARCH
                    )
                }
            }


            is SavedPlaceContract.Event.OnEditClick -> {
                logAnalyticEvent(
                    eventName = "saved_edit_clicked",
                    customParam = hashMapOf("address_type" to event.savedPlaceType.name.lowercase(
                        Locale.ROOT))
                )
                // This state must be set before showAddEditPlace, because that function reads
                // selectedActionType and editedPlaceKey from state to build the navigation key.
                setState {
                    copy(
                        selectedSavedPlaceType = event.savedPlaceType,
                        selectedActionType = SavedPlaceActionType.EDIT,
                        editedPlaceKey = event.place.favKey ?: "",
                        showLocationPicker = false,
                    )
                }
                showAddEditPlace(event.place)
            }

            is SavedPlaceContract.Event.OnDeleteClick -> {
                logAnalyticEvent(
                    eventName = "saved_delete_clicked",
                    customParam = hashMapOf("address_type" to event.savedPlaceType.name.lowercase(
                        Locale.ROOT))
                )
                // Only opens the confirmation sheet. DeleteSavedPlace later reads the place and
                // type stored here, so they must stay untouched until the sheet is dismissed or
                // the deletion completes.
                setState {
                    copy(
                        showDeleteBottomSheet = true,
                        savedPlaceToDelete = event.place,
                        selectedSavedPlaceType = event.savedPlaceType,
                    )
                }
            }

            is SavedPlaceContract.Event.DismissBottomSheet -> {
                logAnalyticEvent("saved_delete_btm_notif_cancel_clicked")
                updateDeletedState()
            }

            is SavedPlaceContract.Event.DeleteSavedPlace -> {
                // Favourites are deleted by a key built from their coordinates. A favourite
                // without latLng is silently not deleted, and NONE does nothing.
                val selectedPlaceType = viewState.value.selectedSavedPlaceType
                logAnalyticEvent("saved_delete_btm_notif_delete_clicked")

                when (selectedPlaceType) {
                    SavedPlaceType.FAVOURITES -> {
                        viewState.value.savedPlaceToDelete?.latLng?.let {
                            deleteSavedPlace(SavedPlaceUtil.getFavoriteKey(it))
                        }
                    }

                    SavedPlaceType.HOME -> {
                        // true selects the home address and false selects work, both in the
                        // repository call and in the state and session reset on success.
                        deleteHomeAndWorkAddress(true)
                    }

                    SavedPlaceType.WORK -> {
                        deleteHomeAndWorkAddress(false)
                    }

                    else -> {}
                }
            }

            is SavedPlaceContract.Event.OnSearchChange -> {
                onSearchChanged(event.text)
            }

            is SavedPlaceContract.Event.LocationSelected -> {
                logAnalyticEvent(
                    eventName = "map_btm_card_locations_clicked",
                    customParam = hashMapOf("source" to "savedPlace")
                )
                // Clearing locationPinData makes sure no address from an earlier pin is carried
                // into the chosen place.
                setState { copy(showSearchLocationView = true, showLocationPicker = false, locationPinData = null) }
                getPlaceCoordinates(event.place)
            }

            is SavedPlaceContract.Event.OnMapLoaded -> {
                setState { copy(atherMap = event.atherMap) }
            }

            SavedPlaceContract.Event.CloseSearchLocation -> closeSearchLocation()
            SavedPlaceContract.Event.ShowSearchLocation -> {
                setState {
                    copy(
                        showSearchLocationView = true,
                        bottomSheetType = AddPlaceConstant.SheetType.SEARCH
                    )
                }
            }
            is SavedPlaceContract.Event.SetSheet -> {
                setState { copy(bottomSheetType = event.sheetType) }
            }
            is SavedPlaceContract.Event.LocationPickerBackClicked -> {
                // Going back from the map picker returns to the search sheet with an empty query,
                // no results and no pin address, so the user starts a new search.
                setState { copy(showSearchLocationView = true, bottomSheetType = AddPlaceConstant.SheetType.SEARCH, placesList = emptyList(), searchText = "", showLocationPicker = false, locationPinData = null) }
            }

            is SavedPlaceContract.Event.OnPinMoved -> {
                // The geocoder runs on the IO dispatcher with an English/India locale. The address
                // arrives through a callback and becomes the pin's data shown by the picker.
                CoroutineScope(Dispatchers.io).launch {
                    val geocoder = Geocoder(app, Locale("en", "IN"))
                    getAddress(
                        geocoder = geocoder,
                        latitude = event.latLng.latitude,
                        longitude = event.latLng.longitude
                    ) { address ->
                        setState { copy(locationPinData = address) }
                    }
                }
            }

            is SavedPlaceContract.Event.LocationPermissionDenied -> {
                setState { copy(hasLocationPermission = false) }
            }
            is SavedPlaceContract.Event.LocationPermissionGranted -> {
                setState { copy(hasLocationPermission = true) }
            }
            is SavedPlaceContract.Event.LocateOnMapClick -> setState { copy(showSearchLocationView = false, showLocationPicker = true, locationPinData = null) }
            is SavedPlaceContract.Event.OnUserLocationReceived -> {
                setState { copy(userLocation = event.location) }
            }
        }
    }

    /**
     * Resets every search, sheet and action field together, so the screen is back in its idle
     * state and the next OnSavedPlaceBackPress leaves the screen.
     */
    private fun closeSearchLocation() {
        setState {
            copy(
                showSearchLocationView = false,
                bottomSheetType = AddPlaceConstant.SheetType.NONE,
                searchText = "",
                placesList = emptyList(),
                locationPinData = null,
                selectedActionType = SavedPlaceActionType.NONE,
                selectedSavedPlaceType = SavedPlaceType.NONE
            )
        }
    }


    /**
     * The place is stored in the session under placeToSave, as a pair keyed by its id, before the
     * effect is emitted in the same coroutine, so the add/edit destination can read it when it
     * opens.
     */
    private fun showAddEditPlace(place: Place) {
        viewModelScope.launch {
            sessionManager.updateUserSession {
                it.copy(
                    placeToSave = Pair(
                        place.id, place
                    )
                )
            }

            setEffect {
                SavedPlaceContract.Effect.Navigation.ShowAddEditPlace(
                    savedPlaceType = viewState.value.selectedSavedPlaceType,
                    savedPlaceActionType = viewState.value.selectedActionType ?: SavedPlaceActionType.ADD,
                    key = if (viewState.value.selectedActionType == SavedPlaceActionType.EDIT) {
                        viewState.value.editedPlaceKey
                    } else {
                        place.favKey ?: ""
                    },
                )
            }
        }
    }

    /**
     * Search results may have only an id. Coordinates are then fetched, and only a Success result
     * opens add/edit; loading and error results are ignored. A place without latLng and with a
     * blank id is passed on unchanged.
     */
    private fun getPlaceCoordinates(place: Place) {
        if (place.latLng == null && place.id.isNotBlank()) {
            mapRepo?.getPlaceCoordinates(place.id)?.onEach { placeResult ->
                if (placeResult is Result.Success) {
                    showAddEditPlace(place.copy(latLng = placeResult.data))
                }
            }?.launchIn(viewModelScope)
        } else {
            showAddEditPlace(place)
        }
    }

    /**
     * Picks one of three paths. With appNavigation equal to 1 and a NAVIGATION source, the place
     * is added as a multi-stop. With appNavigation equal to 1 otherwise, a direct route is set.
     * Without it, an external maps URL is built, and only when both the user and destination
     * locations are known.
     */
    private fun navigateToLocation(place: Place, locationType: LocationType) {
        val scooter = sessionManager.getUserSession().selectedScooter
        val location = TripLocation(
            name = place.shortName.ifBlank { null } ?: place.title,
            address = place.addressLong,
            latLng = place.latLng!!
        )
        val currentUserLocation = sessionManager.getUserSession().userLocation
        val destinationLocation = place.latLng

        if (scooter?.features?.appNavigation == 1) {
            if (source == SavedPlaceNavigation.NAVIGATION) {
                destinationLocation?.let { location ->
                    val key = when (place.type) {
                        PlaceType.HOME -> PlaceType.HOME.toString()
                        PlaceType.WORK -> PlaceType.WORK.toString()
                        else -> SavedPlaceManager.getFavoriteKey(location)
                    }
                    setEffect {
                        SavedPlaceContract.Effect.Navigation.AddToMultiStop(
                            key = key
                        )
                    }
                }
            } else {
                val isMMIScooter = scooter.isMMIScooter()
                viewModelScope.launch {
                    val displayId = scooter.displayId
                    // Replaces the whole tripLocations map with one entry for this scooter's
                    // display id, holding only this destination, so earlier stops are dropped.
                    sessionManager.updateUserSession {
                        it.copy(
                            tripLocations = persistentMapOf(displayId to listOf(location))
                        )
                    }
                    // Emitted after the session update inside the same coroutine, so the route
                    // screen reads the new trip location.
                    setEffect {
                        SavedPlaceContract.Effect.Navigation.NavigateToRoute(
                            isMMI = isMMIScooter,
                            locationType = locationType
                        )
                    }
                }
            }
        } else if (currentUserLocation != null && destinationLocation != null) {
            logAnalyticEvent(eventName = "map_location_base_sent_to_maps")
            app.createURLAndNavigate(
                origin = currentUserLocation,
                destination = destinationLocation,
            )
        }
    }

    @OptIn(FlowPreview::class)
    private fun observeQueryChange() {
        viewModelScope.launch {
            // A 500 ms pause is needed before a query is used. For example, typing "c", "ca",
            // "caf", "cafe" quickly gives one search for "cafe". collectLatest drops work for a
            // query once a newer one arrives.
            searchContent.debounce(500).collectLatest { searchText: String ->
                if (searchText.isBlank()) {
                    // A blank query also cancels a search that is still running, so late results
                    // cannot refill the list after it was cleared.
                    searchJob?.cancel()
                    setState { copy(placesList = emptyList()) }
                    return@collectLatest
                }

                searchPlaces(searchText)
            }
        }
    }

    /**
     * Sends the scooter's location as origin and replaces any earlier search. Before a map is
     * loaded, mapRepo is null, so nothing runs and searchJob becomes null.
     */
    internal fun searchPlaces(query: String) {
        searchJob?.cancel()
        searchJob = mapRepo?.searchPlaces(
            query = query,
            origin = viewState.value.scooter?.getLocation()
        )?.onEach { result ->
            when (result) {
                is Result.Error -> Timber.e(result.exception)
                // Loading leaves the previous results on screen, and an error only logs, so the
                // list keeps showing the last successful results.
                Result.Loading -> Unit
                is Result.Success -> setState { copy(placesList = result.data.orEmpty()) }
            }
        }?.launchIn(viewModelScope)
    }

    /**
     * A null key is sent as an empty string. On success the sheet state is reset and favourites
     * are refetched, so the list matches the server.
     */
    private fun deleteSavedPlace(savedPlaceKey: String?) {
        scooterRepo.deleteSavedPlace(
            key = savedPlaceKey.orEmpty()
        )?.onEach {
            when (it) {
                is Result.Loading -> {
                    setState { copy(isLoading = true) }
                }

                is Result.Success -> {
                    updateDeletedState()
                    getSavedPlaceData()
                }

                is Result.Error -> {
                    // On failure the sheet is closed but savedPlaceToDelete and the selected type
                    // are kept, unlike on success.
                    setState { copy(isLoading = false, showDeleteBottomSheet = false) }
                    Timber.e(it.exception)
                }
            }
        }?.launchIn(viewModelScope)
    }

    private fun updateDeletedState() {
        setState {
            copy(
                isLoading = false,
                showDeleteBottomSheet = false,
                savedPlaceToDelete = null,
                selectedSavedPlaceType = SavedPlaceType.NONE
            )
        }
    }

    /**
     * On success the deleted address is reset to an empty Address in both the state and the
     * session, and the delete sheet state is cleared.
     */
    private fun deleteHomeAndWorkAddress(isHome: Boolean) {
        userRepo.deleteHomeAndWork(isHome = isHome)
            .onEach {
                when (it) {
                    is Result.Error -> {
                        setState { copy(isLoading = false) }
                        Timber.e(it.exception)
                    }

                    Result.Loading -> setState { copy(isLoading = true) }
                    is Result.Success -> {
                        if (isHome) {
                            setState { copy(homeAddress = User.Locations.Address()) }
                        } else {
                            setState { copy(workAddress = User.Locations.Address()) }
                        }
                        sessionManager.updateAddress(
                            address = User.Locations.Address(),
                            isHome = isHome
                        )
                        updateDeletedState()
                        setState { copy(isLoading = false) }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Reads both addresses synchronously from the session and replaces a missing one with an empty
     * Address, so the UI never gets null. isLoading is cleared here while the favourites fetch may
     * still be running.
     */
    private fun getHomeAndWork() {
        setState {
            copy(
                isLoading = false,
                homeAddress = sessionManager.getUserSession().homeAddress
                    ?: User.Locations.Address(),
                workAddress = sessionManager.getUserSession().workAddress
                    ?: User.Locations.Address()
            )
        }
    }

    /**
     * Converts each stored favourite to a Place and sorts them by ascending timestamp. For
     * example, timestamps 300, 0 and 100 are ordered 100, 300, 0. The raw map is then written onto
     * the selected scooter in the session.
     */
    private fun getSavedPlaceData() {
        scooterRepo.getFavorites()
            .onEach {
                when (it) {
                    is Result.Loading -> setState { copy(isLoading = true) }
                    is Result.Success -> {
                        // Places without a timestamp (missing or zero) go last
                        val favorites = it.data.values.map { favorite ->
                            with(SavedPlaceManager) { favorite.toPlace() }
                        }.sortedBy { place ->
                            place.timeStamp.takeIf { ts -> ts != 0L } ?: Long.MAX_VALUE
                        }
                        setState { copy(savedPlaceList = favorites, isLoading = false) }
                        sessionManager.updateSelectedScooter { scooter ->
                            scooter.copy(favorites = it.data)
                        }
                    }

                    is Result.Error -> {
                        // A plain Error only empties the screen list and keeps the session's
                        // favourites. GenericError below also clears them on the selected scooter.
                        setState { copy(savedPlaceList = emptyList(), isLoading = false) }
                        Timber.e(it.exception)
                    }

                    is Result.GenericError -> {
                        setState { copy(savedPlaceList = emptyList(), isLoading = false) }
                        sessionManager.updateSelectedScooter {
                            it.copy(favorites = emptyMap())
                        }
                        Timber.e(it.exception)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun onSearchChanged(searchText: String) {
        // Longer input is dropped entirely: both the state and the search flow keep their previous
        // value. For example, pasting 51 characters changes nothing.
        if (searchText.length <= 50) {
            setState {
                copy(
                    searchText = searchText
                )
            }
            searchContent.value = searchText
        }
    }

    /**
     * Derived from the map currently held in state, so it is null until OnMapLoaded. Searches and
     * coordinate lookups do nothing before then.
     */
    private val mapRepo: AtherMapRepo?
        get() = viewState.value.atherMap?.mapRepo
}
