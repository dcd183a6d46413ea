package com.obbetia.home.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.NavigationStatus
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.home.ui.home.HomeContract.Effect
import com.obbetia.home.ui.home.HomeContract.Event
import com.obbetia.home.ui.home.HomeContract.State
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.ridestories.utils.getTripLocationDetails
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripsData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel(
    val app: Application,
    private val scooterRepo: ScooterRepo,
    private val sessionManager: SessionManager
) : BaseViewModel<State, Event, Effect>() {

    private var navJob: Job? = null

    /**
     * Resolves the location details of the given trip and stores them in the state
     */
    private fun setTripLocationDetails(tripsData: TripsData) {
        viewModelScope.launch {
            val tripLocationDetails = getTripLocationDetails(
                app, tripsData.rideStartLat, tripsData.rideStartLon,
                tripsData.rideEndLat, tripsData.rideEndLon,
                tripsData.sRideStartDateTime, tripsData.sRideEndDateTime
            )
            setState {
                copy(
                    tripLocationDetails = tripLocationDetails
                )
            }
        }
    }

    /**
     * Fetches the scooter database URLs and stores them in the session.
     *
     * - Loading: shows the loading state
     * - Success: saves the URLs per scooter, marks the shards as updated and fetches the shards;
     *   with no databases, clears the saved URLs and navigates to the not linked / booked screen
     * - CustomError: stops loading; on 404 clears the saved URLs and navigates to the
     *   not linked / booked screen; shows an error toast and logs the error
     * - GenericError: logs the error
     */
    private fun getScooterShards() {
        scooterRepo.getScooterShards()
            .onEach { result ->
                when (result) {
                    is Result.CustomError -> {
                        setState {
                            copy(
                                isLoading = false
                            )
                        }
                        // On 404 both the navigation effect and the error toast are emitted.
                        if (result.errorCode == 404) {
                            sessionManager.updateScooterDbUrls(emptyMap())
                            setEffect {
                                Effect.Navigation.NavigateToScooterNotLinkOrBooked
                            }
                        }
                        setEffect {
                            Effect.ShowToast("Something went wrong")
                        }
                        Timber.e((result).exception)
                    }

                    is Result.GenericError -> {
                        Timber.e((result).exception)
                    }

                    is Result.Loading -> {
                        setState {
                            copy(
                                isLoading = true,
                            )
                        }
                    }

                    is Result.Success -> {
                        (result).data.let {
                            setState {
                                copy(
                                    isLoading = getViewState().value.scooter == null
                                )
                            }
                            // An empty database list is treated like a 404: saved URLs are cleared
                            // and the user is sent to the not linked / booked screen.
                            if (it.scooterDatabases.isEmpty()) {
                                sessionManager.updateScooterDbUrls(emptyMap())
                                setEffect {
                                    Effect.Navigation.NavigateToScooterNotLinkOrBooked
                                }
                                // Returning here skips saving URLs and the shard update for this
                                // emission only; later emissions are still handled.
                                return@onEach
                            }
                            // If two entries share a scooter id, associate keeps the last URL.
                            sessionManager.updateScooterDbUrls(it.scooterDatabases.associate { x ->
                                x.scooterId to x.databaseUrl
                            })
                            sessionManager.updateScooterShared()

                            checkAndFetchScooterShards()
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun getNavigationInfo(navInfo: Scooter.Navigation) {
        // Cancelling the previous job keeps an older update from finishing after a newer one and
        // overwriting its state.
        navJob?.cancel()
        navJob = viewModelScope.launch {
            // Debounce: a newer navigation update within 500 ms cancels this job before any work
            // runs, so only the latest update is handled.
            delay(500)
            if (getViewState().value.scooter.hasNavigationAccess()) {
                val navStatus = NavigationStatus.find(navInfo.status)

                when (navStatus) {
                    NavigationStatus.ACCEPTED, NavigationStatus.UNKNOWN -> {
                        checkForCachedTrip(navInfo)
                    }

                    NavigationStatus.REJECTED, NavigationStatus.CANCELLED, NavigationStatus.COMPLETED -> {
                        // The status type is read from state before launching, so the handler gets
                        // the value as it stood when this terminal status arrived.
                        val navStatusType = getViewState().value.navStatusType
                        // Launched in viewModelScope rather than as a child of navJob, so a later
                        // update cancelling navJob does not stop the terminal handling.
                        viewModelScope.launch {
                            handleTerminalNavigation(navStatusType, this@HomeViewModel)
                        }
                    }

                }
            } else {
                // Without navigation access, cached trips and navigation are cleared and the
                // nearby charger status is shown instead.
                setState {
                    copy(
                        cachedTripData = emptyList()
                    )
                }
                clearCachedTrip()
                resetNavigation()
                showNearbyChargerStatus()
            }
        }
    }

    private fun checkForCachedTrip(navInfo: Scooter.Navigation) {
        viewModelScope.launch {
            val session = sessionManager.userSessionFlow.firstOrNull()
            val cachedTrip = session?.cachedTrip?.get(getSelectedScooterId())

            // A cached trip is reused only when its push time matches this update; any other push
            // time means a new navigation request, and the cache is ignored.
            if (cachedTrip != null && cachedTrip.pushTime == navInfo.pushTime) {
                // Check if trip plan is enabled
                val isTripPlanEnabled = navInfo.isTripPlan && cachedTrip.tripData != null
                parseCacheTrip(cachedTrip, isTripPlanEnabled)
            } else {
                // Clear cached trip state
                setState { copy(cachedTripData = emptyList()) }

                // Whether the destination or any trip-plan stop is a preferred charger, the
                // preload path is taken; a trip is created only when none is.
                if (!navInfo.destination.isPreferredCharger) {
                    when (navInfo.tripPlan.any { it.isPreferredCharger }) {
                        true -> getPreload()
                        else -> createTrip(navInfo)
                    }
                } else {
                    getPreload()
                }
            }
        }
    }

}
