package com.midetia.scooternavigation.ui.tripplanner

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.toLocationV2Item
import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.dataModels.responseModels.alphabetList
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.AtherMap
import com.obbetia.navigation.models.TripPlannerSource
import com.obbetia.networkutils.Result
import com.obbetia.repos.cirepo.CIRepo
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Effect
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.RouteItem
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerModalBottomSheet
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
class TripPlannerViewModel :
    BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>() {

    private val ciRepo: CIRepo = AtherRepoFactory.createCIRepo(sharedUserPreferences)
    private val remoteConfig: RemoteConfig = AtherFirebaseFactory.createRemoteConfig()

    /**
     * mapType is null when no map is attached yet. The map keeps null values rather than dropping
     * the key.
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
        getMapRepo()
            .searchPlaces(
                input,
                viewState.value.selectedScooter.getLocation()
                    ?: viewState.value.userLocation?.first ?: AtherMap.DEFAULT_LAT_LNG,
                length = 200000
            )
            .onEach {
                when (it) {
                    is Result.Error -> setEffect { Effect.ShowToast(it.errorMessage) }
                    Result.Loading -> {}
                    is Result.Success -> {
                        val places: List<Place> = it.data
                        Timber.d("Places $places")
                        setState {
                            // When the top result is an area, its coordinates are fetched here so
                            // the camera and the nearby grid search can follow. The state keeps it
                            // as searchedArea until those coordinates arrive.
                            if (places.isNotEmpty() && places.first().type == PlaceType.AREA) {
                                fetchPlaceCoordinates(places.first(), isSearchedArea = true)
                                copy(
                                    places = places,
                                    searchedArea = places.first()
                                )
                            } else copy(places = places, searchedArea = null)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchPlaceCoordinates(
        place: Place,
        fromSearchClick: Boolean = false,
        isSearchedArea: Boolean = false
    ) {
        // Called both for areas from search and for places tapped in search. The flags decide
        // which follow-up runs, and both can run for one result.
        getMapRepo()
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
                                // This copies whatever searchedArea holds when the coordinates
                                // arrive. If a later search has already cleared it, it stays null,
                                // but the grid lookup below still runs for this location.
                                copy(searchedArea = searchedArea?.copy(latLng = location))
                            }.also { getGridLocationsNearToArea(location) }
                        // Search results can arrive without coordinates, and addToRoute asserts
                        // latLng is non-null. So the fetched location is copied in before adding.
                        if (fromSearchClick) addToRoute(place.copy(latLng = it.data))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun addToRoute(place: Place) {
        val newlist = viewState.value.multiStopItems.toMutableList()
        // A route holds at most five stops
        if (newlist.count() >= 5) return
        // The letter is picked before the add, so the first stop gets alphabetList[0], the second
        // alphabetList[1], and so on. This depends on alphabetList holding at least five entries.
        newlist.add(
            RouteItem(
                title = place.shortName.ifBlank { place.title },
                address = place.addressLong,
                latLng = place.latLng!!,
                alphabet = alphabetList[newlist.size]
            )
        )
        setState {
            copy(multiStopItems = newlist)
        }
    }

    /**
     * Each location gets an empty address and only the first tag of the ride. The charger data
     * stays null when the ride has none.
     */
    private fun TripData.toTripLocations(): List<TripLocation> =
        tripInfoForRide
            // Suggested chargers are left out of the trip locations
            .filter { it.chargerType != ChargerType.Suggested }
            .map { ride ->
                val item: LocationsV2Item? = ride.chargerData?.locationsV2Item?.toLocationV2Item()
                TripLocation(
                    title = ride.title,
                    address = "",
                    isCharger = ride.isCharger,
                    chargerData = item,
                    latLng = LatLng(ride.lat, ride.lng),
                    tag = ride.tag?.firstOrNull()
                )
            }

    private fun getChargerIssuesList() {
        ciRepo.getAllChargerIssues()
            .onEach {
                when (it) {
                    is Result.Success -> {
                        setState { this.copy(chargerIssuesList = it.data) }
                        logAnalyticEvent("list_of_issues_fetch_success")
                    }

                    is Result.CustomError -> {
                        Timber.e(it.exception)
                        setEffect { Effect.ShowToast("Something went wrong") }
                        logAnalyticEvent("list_of_issues_fetch_failure")
                    }

                    is Result.GenericError -> {
                        Timber.e(it.exception)
                        logAnalyticEvent("list_of_issues_fetch_failure")
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    private fun getSupportNumber(cityName: String): String {
        val cityWiseSupportNumbers = remoteConfig.getCityWiseSupportNumbers()
        // An empty or missing config string makes Gson return null, and lookups then fall through
        // to the default number.
        val map: Map<String, String>? =
            Gson().fromJson(cityWiseSupportNumbers, object : TypeToken<Map<String, String>>() {}.type)
        // Keys are matched in lowercase. An empty city name becomes a null key, so it never
        // matches and the default is returned.
        return map?.get(cityName.takeIf { it.isNotEmpty() }?.lowercase())
            ?: "08012345678"
    }

    /**
     * isReportChargerLoading is set on Loading and cleared on every terminal result except
     * unexpected ones caught by no branch. The success sheet is shown only on Success.
     */
    private fun reportChargerIssues(data: ReportIssueApiRequest) {
        ciRepo.reportChargerIssues(data)
            .onEach {
                when (it) {
                    is Result.Success -> {
                        setState {
                            this.copy(
                                tpModalBottomSheetState = TripPlannerModalBottomSheet.REPORT_CHARGER_SUCCESSFUL,
                                isReportChargerLoading = false
                            )
                        }
                        logAnalyticEvent("charger_reporting_success")
                    }

                    is Result.CustomError -> {
                        setState {
                            this.copy(isReportChargerLoading = false)
                        }
                        Timber.e(it.exception)
                        setEffect { Effect.ShowToast("Something went wrong") }
                        logAnalyticEvent("charger_reporting_failure")
                    }

                    is Result.GenericError -> {
                        Timber.e(it.exception)
                        setState {
                            this.copy(isReportChargerLoading = false)
                        }
                        logAnalyticEvent("charger_reporting_failure")
                    }

                    Result.Loading -> {
                        setState {
                            this.copy(isReportChargerLoading = true)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

}
