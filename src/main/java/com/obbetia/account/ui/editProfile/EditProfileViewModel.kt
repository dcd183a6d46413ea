/*
 * Drives the edit-profile screen by keeping the state for home and work addresses, place search
 * and map-pin picking, and by turning UI events into state changes and one-shot effects. On
 * creation it starts the debounced search pipeline, subscribes to the user's home and work
 * addresses, and fills in email, scooter, phone and recent places from the session. Typed text
 * goes through onSearchChanged into searchContent, which observeQueryChange debounces before
 * searchPlaces queries the map repository. Picking a place fills in any missing coordinates,
 * stores the place in the session as placeToSave, then emits navigation to the save-place screen
 * with the current savePlaceType and savedPlaceAction.
 */
package com.obbetia.account.ui.editProfile

import android.app.Application
import android.location.Address
import android.location.Geocoder
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.obbetia.account.ui.editProfile.EditProfileContract.Effect
import com.obbetia.account.ui.editProfile.EditProfileContract.Event
import com.obbetia.account.ui.editProfile.EditProfileContract.State
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.User
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.getAddress
import com.obbetia.common.utils.getLocation
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.networkutils.Result
import com.obbetia.repos.userrepo.UserRepo
import com.midetia.helpers.SavedPlaceManager
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val userRepo: UserRepo,
    private val savedPlaceManager: SavedPlaceManager

) : BaseViewModel<State, Event, Effect>(app) {
    // Raw search input; debounced in observeQueryChange before searching
    private val searchContent = MutableStateFlow("")
    /**
     * Holds the collection of the latest search flow so that a newer query can cancel it before
     * starting its own.
     */
    private var searchJob: Job? = null

    /**
     * Read again from state on each access, so it stays null until OnMapLoaded stores a map; while
     * it is null, the ?. chains in searchPlaces and updateHomeAndWorkLocation make no request.
     */
    private val mapRepo: AtherMapRepo?
        get() = viewState.value.atherMap?.mapRepo

    /**
     * The query observer and the address subscription both launch in viewModelScope, so they live
     * as long as this view model.
     */
    init {
        observeQueryChange()
        getHomeAndWork()

        val scooter = sessionManager.userSession.selectedScooter
        setState {
            copy(
                email = sessionManager.userSession.email,
                scooter = scooter,
                phoneNumber = sessionManager.userSession.contactNo,
                recentPlaces = savedPlaceManager.getRecentPlaces(),
            )
        }
    }

    /**
     * Lists start empty and the types start at NONE; locationPinData starts as an empty
     * English-locale Address, while later events set it to null.
     */
    override fun setInitialState(): State = State(
        savedPlace = null,
        savedPlaceAction = SavedPlaceActionType.NONE,
        savePlaceType = SavedPlaceType.NONE,
        atherMap = null,
        email = "",
        scooter = null,
        searchText = "",
        phoneNumber = "",
        homeAddress = User.Locations.Address(),
        workAddress = User.Locations.Address(),
        addressType = AddressType.NONE,
        placesList = mutableStateListOf(),
        recentPlaces = emptyList(),
        showSearchLocationView = false,
        showLocationPicker = false,
        locationPinData = Address(Locale.ENGLISH),
        hasLocationPermission = false,
        userLocation = null,
        sheetType = SheetType.SEARCH,
    )

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.OnSearchChange -> onSearchChanged(event.text)
            is Event.AddAddressClicked -> {
                // Any type other than HOME is logged as a work click.
                if (event.addressType == AddressType.HOME) {
                    logAnalyticEvent("profile_add_home_clicked")
                } else {
                    logAnalyticEvent("profile_add_work_clicked")
                }
                setState {
                    copy(
                        savedPlace = event.place,
                        savedPlaceAction = SavedPlaceActionType.ADD,
                        savePlaceType = if (event.addressType == AddressType.HOME) SavedPlaceType.HOME else SavedPlaceType.WORK,
                        addressType = event.addressType,
                        searchText = "",
                        placesList = mutableStateListOf(),
                        showSearchLocationView = true,
                        sheetType = SheetType.SEARCH,
                    )
                }
            }
            is Event.EditAddressClicked -> {
                // This runs before updateUserAddress because that method reads savePlaceType and
                // savedPlaceAction from state when it builds the navigation effect.
                setState {
                    copy(
                        savedPlace = event.place,
                        savedPlaceAction = SavedPlaceActionType.EDIT,
                        savePlaceType = if (event.addressType == AddressType.HOME) SavedPlaceType.HOME else SavedPlaceType.WORK,
                        addressType = event.addressType,
                        )
                }
                updateUserAddress(event.place)
            }
            is Event.RemoveAddressClicked -> {
                if (event.addressType == AddressType.HOME) {
                    logAnalyticEvent("profile_delete_home_clicked")
                } else {
                    logAnalyticEvent("profile_delete_work_clicked")
                }
                setState {
                    copy(
                        savedPlaceAction = SavedPlaceActionType.DELETE,
                        savePlaceType = SavedPlaceType.HOME,
                    )
                }
                // NONE makes no request; in every case addressType is then reset to NONE.
                when (event.addressType) {
                    AddressType.HOME -> deleteHomeAndWorkAddress(true)
                    AddressType.WORK -> deleteHomeAndWorkAddress(false)
                    AddressType.NONE -> Unit
                }
                setState { copy(addressType = AddressType.NONE) }
            }
            is Event.LocationSelected -> {
                // The analytics event follows the addressType kept from the earlier Add or Edit
                // click, not any field of this event.
                if(viewState.value.addressType == AddressType.HOME){
                    logAnalyticEvent("my_profile_home_saved")
                }else{
                    logAnalyticEvent("my_profile_work_saved")
                }
                // The address save may wait on a coordinate lookup, but the search and picker
                // state below resets at once.
                updateHomeAndWorkLocation(event.place)
                setState {
                    copy(
                        searchText = "", placesList = emptyList(),
                        showSearchLocationView = true, showLocationPicker = false, locationPinData = null,
                    )
                }
            }
            Event.LocateOnMapClick -> {
                logAnalyticEvent("map_btm_card_locate_on_map_clicked")
                setState {
                    copy(showSearchLocationView = false, showLocationPicker = true, locationPinData = null)
                }
            }
            is Event.OnPinMoved -> {
                // Reverse-geocodes the pin position off the main thread with an English-India
                // locale; getAddress passes its result to the callback, which stores it as
                // locationPinData.
                CoroutineScope(Dispatchers.io).launch {
                    getAddress(Geocoder(app, Locale("en", "IN")), event.latLng.latitude, event.latLng.longitude){ address ->
                        setState {
                            copy(locationPinData = address)
                        }
                    }
                }
            }
            is Event.SetSheet -> {
                setState { copy(sheetType = event.sheetType) }
            }
            Event.OnBackPress -> {
                logAnalyticEvent("my_profile_back_clicked")
                setEffect { Effect.Navigation.Back }
            }
            is Event.OnMapLoaded -> {
                setState {
                    copy(atherMap = event.atherMap)
                }
            }
            is Event.ShowSearchLocation -> {
                // Opens search with an empty query and empty results, keeping addressType as it
                // is.
                setState { copy(searchText = "", placesList = mutableStateListOf(),showSearchLocationView = true, sheetType = SheetType.SEARCH) }
            }
            is Event.CloseSearchLocation -> {
                // Closing the search also clears addressType and hides both the search view and
                // the map picker.
                setState { copy(searchText = "", addressType = AddressType.NONE, placesList = mutableStateListOf(),showSearchLocationView = false, showLocationPicker = false) }
            }
            // Both back actions share one analytics event and the same reset as
            // CloseSearchLocation.
            Event.AddAddressBackClicked,
            Event.LocationPickerBackClicked -> {
                logAnalyticEvent("my_profile_add_address_back_clicked")
                setState { copy(searchText = "", addressType = AddressType.NONE, placesList = emptyList(),showSearchLocationView = false, showLocationPicker = false) }
            }

            Event.LocationPermissionGranted -> {
                setState { copy(hasLocationPermission = true) }
            }
            Event.LocationPermissionDenied -> {
                setState { copy(hasLocationPermission = false) }
            }
            is Event.OnUserLocationReceived -> {
                setState { copy(userLocation = event.location) }
            }
        }
    }

    /**
     * On success the addresses go into both state and session. On error the session copies are
     * used, but only when home and work are both non-null; if either one is missing, state is left
     * unchanged.
     */
    private fun getHomeAndWork() {
        userRepo.observeHomeAndWork().onEach { apiResponse ->
            when (apiResponse) {
                is Result.Error -> {
                    Timber.e(apiResponse.exception)
                    val userSession = sessionManager.userSession
                    userSession.homeAddress?.let { home ->
                        userSession.workAddress?.let { work ->
                            setState {
                                copy(
                                    homeAddress = home,
                                    workAddress = work,
                                )
                            }
                        }
                    }
                }
                // Each Loading emission shows progress; DataLoaded on success is what clears it.
                Result.Loading -> setEffect { Effect.ShowProgress() }
                is Result.Success -> {
                    setEffect { Effect.DataLoaded() }
                    setState {
                        copy(
                            homeAddress = apiResponse.data.home,
                            workAddress = apiResponse.data.work,
                        )
                    }
                    // The boolean picks the slot: true writes home and false writes work, the same
                    // meaning as setHome in deleteHomeAndWorkAddress.
                    sessionManager.updateAddress(apiResponse.data.home, true)
                    sessionManager.updateAddress(apiResponse.data.work, false)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Text longer than 50 characters is ignored completely, so a 51-character paste leaves the
     * earlier text in place.
     */
    private fun onSearchChanged(searchText: String) {
        if (searchText.length > 50) return
        setState { copy(searchText = searchText) }
        searchContent.value = searchText
    }

    /**
     * With a 500 ms debounce, typing p, pu, pun, pune quickly sends only "pune", and only once
     * input has been quiet for 500 ms. The search flow is launched in viewModelScope and not
     * inside this block, so collectLatest alone would not stop it; searchJob.cancel does.
     */
    private fun observeQueryChange() {
        viewModelScope.launch {
            searchContent
                .debounce(500L)
                .collectLatest { newQuery ->
                    searchJob?.cancel()
                    // A blank query such as "   " clears the results without calling the
                    // repository.
                    if (newQuery.isBlank()) {
                        setState { copy(placesList = emptyList()) }
                    } else {
                        searchPlaces(newQuery)
                    }
                }
        }
    }

    /**
     * Searches places for the query near the selected scooter's location and sorts them by distance
     */
    private fun searchPlaces(newQuery: String) {
        // With no selected scooter the origin is null and the search runs without it.
        val scooterLocation = viewState.value.scooter?.getLocation()
        // With no map repository this whole chain is null, so searchJob becomes null and no search
        // runs.
        searchJob = mapRepo?.searchPlaces(query = newQuery, origin = scooterLocation)
            ?.onEach { apiResult ->
                when (apiResult) {
                    is Result.Error -> {
                        setEffect { Effect.Error() }
                        Timber.e(apiResult.exception)
                    }
                    // Loading changes nothing, so the earlier results stay visible until new ones
                    // arrive.
                    Result.Loading -> Unit
                    is Result.Success -> {
                        // Null data becomes an empty list; distances of 1200, 300 and 850 come out
                        // as 300, 850, 1200.
                        val sortedList = apiResult.data.orEmpty().sortedBy { it.distanceInMeters }
                        setState { copy(placesList = sortedList) }
                    }
                }
            }?.launchIn(viewModelScope)
    }

    /**
     * A place with no coordinates but a non-blank id gets its coordinates from the map repository
     * first; on an error or while loading nothing is saved and no navigation follows. Every other
     * place, including one with a blank id and no coordinates, is passed on unchanged.
     */
    private fun updateHomeAndWorkLocation(place: Place) {
        when {
            place.latLng == null && place.id.isNotBlank() -> {
                mapRepo?.getPlaceCoordinates(placeId = place.id)?.onEach { apiResult ->
                    when (apiResult) {
                        is Result.Success -> {
                            updateUserAddress(place.copy(latLng = apiResult.data))
                        }
                        is Result.Error,
                        Result.Loading,-> {}
                    }
                }?.launchIn(viewModelScope)
            }
            else -> {
                updateUserAddress(place)
            }
        }
    }

    /**
     * The session update comes first inside the coroutine, so the session holds placeToSave, keyed
     * by the place id, by the time the navigation effect is emitted; a null favKey is sent as an
     * empty string.
     */
    private fun updateUserAddress(place: Place){
        viewModelScope.launch {
            sessionManager.updateUserSession {
                copy(placeToSave = Pair(place.id, place))
            }

            setEffect { Effect.Navigation.NavigateToSavePlace(viewState.value.savePlaceType, viewState.value.savedPlaceAction, place.favKey ?: "") }

        }
    }

    /**
     * setHome chooses which address the repository deletes; on success that slot becomes an empty
     * Address in both state and session, and the other slot is left alone.
     */
    private fun deleteHomeAndWorkAddress(setHome: Boolean) {
        userRepo.deleteHomeAndWork(isHome = setHome).onEach { apiResponse ->
            when (apiResponse) {
                is Result.Error -> {
                    setEffect { Effect.Error() }
                    Timber.e(apiResponse.exception)
                }

                Result.Loading -> setEffect { Effect.ShowProgress() }

                is Result.Success -> {
                    setEffect { Effect.DataLoaded() }
                    if (setHome) {
                        setState { copy(homeAddress = User.Locations.Address()) }
                    } else {
                        setState { copy(workAddress = User.Locations.Address()) }
                    }
                    sessionManager.updateAddress(User.Locations.Address(), setHome)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Used from outside the event flow to start with a given address type; the search view opens
     * only for HOME or WORK, and NONE hides it.
     */
    fun populateViewModel(addressType: AddressType){
        setState {
            copy(
                searchText = "",
                addressType = addressType,
                placesList = mutableStateListOf(),
                showSearchLocationView = addressType != AddressType.NONE,
            )
        }
    }

}
