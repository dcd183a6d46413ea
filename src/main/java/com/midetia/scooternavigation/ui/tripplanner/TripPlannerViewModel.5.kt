package com.midetia.scooternavigation.ui.tripplanner

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.connectedplatformlib.dataModels.responseModels.alphabetList
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.navigation.models.LocationType
import com.midetia.helpers.SavedPlaceManager
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.launch

// Handles multi-stop route events: cancelling, finishing, adding saved places, and reordering
// or removing stops.
class TripPlannerViewModel(
    // Unified User Session Manager
    private val sessionManager: SessionManager
) : BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>() {

    private fun handleMultiStopEvents(event: TripPlannerContract.Event.MultiStopEvent) {

        // This snapshot is taken before any setState below, so every branch works from the stop
        // list as it was when the event arrived.
        val currentMultiStopList = viewState.value.multiStopItems

        when (event) {

            is TripPlannerContract.Event.CancelButtonClick -> {
                logAnalyticEvent("tp_btm_card_cancel_clicked")

                resetBottomSheet()
            }

            is TripPlannerContract.Event.AddSavedPlaceToRoute -> {

                showMultiStopSearchSheet()

                val currentScooter = viewState.value.selectedScooter

                // Home and work are sent on as their own events and return early, so addToRoute is
                // skipped for them. The search sheet has already been opened by then.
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
                        ?.let { SavedPlaceManager.toPlace(it) }
                }

                // An unknown key, a missing scooter or no favorites all give null, and then no
                // stop is added.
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
                    // The toIndex position is counted after the item is removed. For example,
                    // moving index 0 to 2 in [A,B,C] gives [B,C,A]. An index out of range throws
                    // IndexOutOfBoundsException.
                    add(toIndex, removeAt(fromIndex))
                }

                setState { copy(multiStopItems = updatedList) }
            }

            is TripPlannerContract.Event.PlaceRemovedFromMultiStop -> {

                setState {
                    copy(
                        multiStopItems = with(currentMultiStopList.toMutableList()) {
                            // An index outside the list throws here and leaves the state
                            // unchanged.
                            removeAt(event.index)
                            this.toList()
                        }
                    )
                }
            }

            is TripPlannerContract.Event.DoneButtonClick -> {
                logAnalyticEvent("tp_btm_card_done_clicked")

                setState {
                    copy(
                        tripType = LocationType.NORMAL
                    )
                }

                // This id becomes the single key of the map built below.
                val scooterFavIds =
                    viewState.value.selectedScooter?.displayId ?: ""

                // Prepare "trip by selected Scooter Map"; an empty stop list gives an empty map
                val tripByScooterMap = currentMultiStopList.associate {
                    // Every stop maps to the same key, so the map holds at most one entry, and its
                    // value is the full ordered stop list.
                    scooterFavIds to (currentMultiStopList.mapIndexed { index, place ->
                        TripLocation(
                            title = place.name,
                            displayAddress = place.address,
                            isCharger = place.isCharger,
                            locationsV2Item = place.locationsV2Item,
                            latLng = place.latLng,
                            // Every stop but the last one gets a letter
                            label = if (index == currentMultiStopList.lastIndex) null else alphabetList[index]
                        )
                    })
                }

                setState {
                    copy(
                        tripLocation = tripLocation
                    )
                }

                resetBottomSheet()

                // The session write runs asynchronously. The state update and getTripInfo below do
                // not wait for it to finish.
                viewModelScope.launch {

                    sessionManager.updateUserSession { session ->
                        session.copy(tripByScooterMap = tripByScooterMap.toPersistentMap())
                    }
                }

                setState {
                    copy(
                        tripByScooterMap = tripByScooterMap
                    )
                }

                // This uses the local map rather than viewState, so it does not depend on when the
                // setState above is applied.
                getTripInfo(currentScooterMap = tripByScooterMap)
            }

        }
    }
}
