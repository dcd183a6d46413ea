package com.midetia.scooternavigation.ui.tripplanner

import android.app.Application
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Place
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.navigation.models.LocationType
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

class TripPlannerViewModel(
    private val app: Application,
    val sessionManager: SessionManager,
) : BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>() {

    private var previousRoutePage = 0

    override fun handleEvents(event: TripPlannerContract.Event) {
        when (event) {
            TripPlannerContract.Event.BackPress -> {
                // An open safety guidelines view takes precedence: back only closes it and leaves
                // the bottom sheet unchanged.
                when {
                    viewState.value.showSafetyGuidelines -> setState { copy(showSafetyGuidelines = false) }
                    else -> {
                        when (viewState.value.bottomSheetType) {
                            TripPlannerContract.TripPlannerBottomSheetType.ADD_STOP_DETAILS -> {
                                // A cached trip leaves without asking. Any other trip first asks
                                // for confirmation through the discard sheet.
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
                                // Back from charger details returns to the sheet it was opened
                                // from: the charger list or the add-stop details.
                                if (viewState.value.previousSheet == TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST) {
                                    val list = viewState.value.chargerIssues
                                    // Issues are fetched only when none are loaded, so an existing
                                    // list is reused rather than refetched.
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
                when {
                    diff > 0 -> logAnalyticEvent("tp_btm_card_left_swiped")
                    diff < 0 -> logAnalyticEvent("tp_btm_card_right_swiped")
                }
                // This is updated before the state change so the next page event compares against
                // this page.
                previousRoutePage = event.currentPage
                // Trip data is read once here so the excluded-charger list and the route
                // generation use the same page index.
                val tripData = viewState.value.tripData
                val currentPage = event.currentPage
                setState {
                    copy(
                        swipedRouteIndex = currentPage,
                        updateLatLngsApartFromSelectedIndex = getLatLngsApartFromCurrentPageAndFirstIndex(
                            currentPage,
                            tripData
                        )
                    )
                }
                generateRoutes(currentPage = currentPage)
            }

            TripPlannerContract.Event.LocPermGranted -> {
                setState { copy(showRational = true) }
            }

            TripPlannerContract.Event.LocPermDenied -> {
                setState { copy(showRational = false) }
            }

            is TripPlannerContract.Event.UserLocReceived -> {
                setState { copy(userLocation = event.location) }
            }

            is TripPlannerContract.Event.SetPreviousBottomSheet -> {
                // A null previous sheet is ignored and the last recorded sheet is kept.
                event.previousBottomSheet?.let {
                    setState { copy(previousSheet = it) }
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
                        placeLocation = homeAddress.description,
                        latLng = homeAddress.geometry?.latLng!!
                    )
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
                        placeLocation = workAddress.description,
                        latLng = workAddress.geometry?.latLng!!
                    )
                    addToRoute(place)
                }
            }

            is TripPlannerContract.Event.NavSavedPlace -> {
                logAnalyticEvent(
                    eventName = "save_clicked",
                    analyticEvent = hashMapOf("source" to "navigation")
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
            // An ignoreIndex past the end matches no element, so nothing is excluded.
            withoutFirst.filterIndexed { index, _ ->
                index != ignoreIndex - 1
            }.flatten()
        } catch (ex: Exception) {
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
        // Route items are refreshed for the page first, so the charger is added to the updated
        // route and not to a stale one.
        updateMultiStopRouteItems(currentPage)
        addChargerToMultiStopRoute(selectedCharger)
    }

    /*
    * Adds the selected charger (pin) to the route and returns to the multi-stop search sheet
    * */
    private fun addChargerToMultiStopRoute(selectedCharger: Pair<AtherMapDirections?, LocationsData?>?) {
        // Nothing happens when the pair or its charger data is null, and the sheet stays as it is.
        selectedCharger?.second?.let {
            addChargerToRoute(it)
            // Clearing selectedCharger stops the same charger from being added again, and the
            // sheet returns to multi-stop search.
            setState {
                copy(
                    selectedCharger = null,
                    bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH
                )
            }
            resetMarker()
        }
    }
}
