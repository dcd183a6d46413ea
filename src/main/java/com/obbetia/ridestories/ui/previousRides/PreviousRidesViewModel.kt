/*
 * Loads a selected scooter's previous rides page by page and keeps them in state grouped by month
 * key for the previous rides screen. Each load collects a repository flow whose loading, success
 * and error results toggle the shimmer flag. Successful pages become RideData with resolved place
 * names and are merged into the rides already held, and the stored cursor and ride count decide
 * whether another page may be requested.
 */
package com.obbetia.ridestories.ui.previousRides

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.getScooterIdDigits
import com.obbetia.common.utils.is450sScooter
import com.obbetia.common.utils.orFalse
import com.obbetia.connectedplatformlib.dataModels.responseModels.PreviousRidesData
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.utils.getPlaceName
import com.obbetia.networkutils.Result
import com.obbetia.repos.rideStatsRepo.RideStatsRepo
import com.obbetia.ridestories.ui.model.RideData
import com.obbetia.ridestories.utils.getPolylineImage
import com.obbetia.ridestories.utils.distanceInKM
import com.obbetia.ridestories.utils.durationSecsInMinutes
import com.obbetia.ridestories.utils.sRideDisplayTime
import com.obbetia.ridestories.utils.sRideEndTime
import com.obbetia.ridestories.utils.sRideStartTime
import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PreviousRidesViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val rideStatsRepo: RideStatsRepo,
) : BaseViewModel<PreviousRidesContract.State, PreviousRidesContract.Event, PreviousRidesContract.Effect>(
    app
) {

    /**
     * The map flag is set before the first load, and the first page is requested only while state
     * holds no ride data.
     */
    init {
        initRideMap()
        if (viewState.value.rideStatData.isNullOrEmpty()) loadPreviousRides()
    }

    override fun setInitialState(): PreviousRidesContract.State =
        PreviousRidesContract.State.initialState

    override fun handleEvents(event: PreviousRidesContract.Event) {
        when (event) {
            is PreviousRidesContract.Event.OnRideClicked -> {
                setEffect {
                    PreviousRidesContract.Effect.NavigateToRideDetails(
                        event.rideId
                    )
                }
                logAnalyticEvent(
                    "previous_rides_ride",
                    EventType.CLICKED,
                    hashMapOf("ride_id" to event.rideId.toString())
                )
            }
            PreviousRidesContract.Event.LoadMoreRides -> {
                // More rides load only while fewer than 20 are counted, a positive cursor exists
                // (a null cursor counts as false through orFalse) and no load is running; with a
                // limit of 10, two pages reach 20 and stop further loads.
                if (viewState.value.totalRidesCount < 20 &&
                    viewState.value.nextPage?.let { it > 0 }.orFalse() &&
                    !viewState.value.isLoading
                )
                    loadPreviousRides()
            }
        }
    }

    private fun initRideMap() {
        // Maps are hidden for scooter models that is450sScooter matches; a missing scooter or
        // model is checked as an empty string.
        setState {
            copy(
                showRideMap = !is450sScooter(sessionManager.userSession.selectedScooter?.model.orEmpty())
            )
        }
    }

    private fun loadPreviousRides() {
        // The request uses the limit and next page cursor held in state, so each page starts where
        // the last stored cursor points.
        viewModelScope.launch {
            rideStatsRepo.getPreviousRidesDetails(
                getScooterIdDigits(sessionManager.userSession.selectedScooterId),
                viewState.value.limit,
                viewState.value.nextPage
            ).onEach {
                when (it) {
                    is Result.Success -> {
                        // A success without ride data takes the same logging path as an error,
                        // which also ends the shimmer.
                        it.data.previousRide?.let { data ->
                            parsePreviousRideData(data)
                        } ?: loadErrorStateUi(
                            "Previous Rides data not available"
                        )
                    }

                    is Result.Loading -> setShimmerState(true)
                    is Result.Error -> loadErrorStateUi(it.errorMessage)
                }
            }.collect()
        }
    }

    /**
     * The shimmer is cleared at the end even when the page holds no groups and state is left
     * unchanged.
     */
    private suspend fun parsePreviousRideData(previousRide: PreviousRidesData) {
        // When false, the polyline image is still built for each ride but dropped before it
        // reaches RideData.
        val isPolylineShown = !is450sScooter(sessionManager.userSession.selectedScooter?.model.orEmpty())
        val listData = previousRide.previousRide?.map { (key, value) ->
            key to value.map { data ->
                val startRegion = coroutineScope {
                    // Each async is awaited at once in its own scope, so start and end lookups run
                    // one after another for every ride; missing coordinates are looked up as 0.0,
                    // 0.0.
                    async {
                        getPlaceName(
                            app,
                            data.rideStartLat ?: 0.0,
                            data.rideStartLon ?: 0.0
                        ).first()
                    }.await()
                }

                val endRegion = coroutineScope {
                    async {
                        getPlaceName(
                            app,
                            data.rideEndLat ?: 0.0,
                            data.rideEndLon ?: 0.0
                        ).first()
                    }.await()
                }
                // Empty duration or distance strings become null instead of blank text.
                RideData(
                    rideTime = data.durationSecsInMinutes.ifEmpty { null },
                    rideDistance = data.distanceInKM.ifEmpty { null },
                    rideDateTime = data.sRideDisplayTime,
                    startLocation = startRegion,
                    startTime = data.sRideStartTime,
                    endLocation = endRegion,
                    endTime = data.sRideEndTime,
                    rideId = data.rideId,
                    polyline = getPolylineImage(data.polylineDetails?.polyline).takeIf {
                        isPolylineShown
                    }
                )
            }.toMutableList()
        }?.toMutableList()

        if (listData != null) setState {
            // Old and new pairs are grouped by month key and deduplicated by ride id, so a month
            // split across pages merges: ("Jan", [a, b]) plus ("Jan", [b, c]) gives ("Jan", [a, b,
            // c]); the count then grows by the requested limit, not by the rides returned.
            copy(
                rideStatData = (rideStatData.orEmpty() + listData).groupBy({ it.first }, { it.second })
                    .toMutableMap()
                    .map { (month, rides) ->
                        month to rides.flatten().distinctBy {
                            it.rideId
                        }.toMutableList()
                    },
                nextPage = previousRide.page?.nextStartTime,
                totalRidesCount = totalRidesCount + limit,
            )
        }
        setShimmerState(false)
    }

    private fun setShimmerState(isLoading: Boolean = false) {
        setState { copy(isLoading = isLoading) }
    }

    private fun loadErrorStateUi(errorMessage: String) {
        // The message is only logged and the shimmer cleared; no error value is written to state.
        Timber.e(Exception(errorMessage))
        setShimmerState(false)
    }
}
