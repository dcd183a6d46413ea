/*
 * Defines the events the previous-rides screen receives, the state it renders and the one-shot
 * effects it emits. A ride click carries a nullable id, and the navigation effect carries the same
 * nullable id type. The initial state is loading, with no ride data, no next page and a limit of
 * five.
 */
package com.obbetia.ridestories.ui.previousRides

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.ridestories.ui.model.RideData
import kotlin.Pair

class PreviousRidesContract {
    sealed class Event : ViewEvent {
        class OnRideClicked(val rideId: Long?) : Event()
        data object LoadMoreRides : Event()
    }

    /**
     * While isLoading is true, PreviousRideLoadingItem shows its skeleton.
     */
    data class State(
        val showRideMap: Boolean,
        val showRideLocations: Boolean,
        val showIncognitoRideInfoCard: Boolean,
        val rideStatData: List<Pair<String, List<RideData>>>?,
        val nextPage: Long?,
        val limit: Int,
        val totalRidesCount: Int,
        val isLoading: Boolean,
    ) : ViewState {
        companion object {
            val initialState = State(
                showRideMap = false,
                showRideLocations = true,
                showIncognitoRideInfoCard = false,
                rideStatData = null,
                nextPage = null,
                limit = 5,
                totalRidesCount = 0,
                isLoading = true,
            )
        }
    }

    sealed class Effect : ViewSideEffect {
        class NavigateToRideDetails(val rideId: Long?) : Effect()
    }
}
