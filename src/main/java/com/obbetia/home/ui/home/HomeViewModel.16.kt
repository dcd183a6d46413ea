package com.obbetia.home.ui.home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.models.User
import com.obbetia.common.datastore.models.getRangeModeList
import com.obbetia.common.utils.getRangeModeKey
import com.obbetia.common.utils.getRangeModeValue
import com.obbetia.common.utils.hasAllRangeModes
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.common.utils.isSmartEcoEnabled
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.home.model.isCharging
import com.obbetia.maps.AtherMapType
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.networkutils.Result
import com.obbetia.repos.cirepo.CIRepo
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val application: Application,
    private val sessionManager: SessionManager,
    private val savedStateHandle: SavedStateHandle,
    private val refreshNotifier: RefreshNotifier,
    private val eventTracker: EventTracker,
    private val userRepo: UserRepo,
    private val linkedDevicesRepo: LinkedDevicesRepo,
    private val remoteConfig: RemoteConfig,
    private val networkManager: NetworkManager,
    private val scooterRepo: ScooterRepo,
    internal val rideStartActionHandler: RideStartActionHandler,
    private val ciRepo: CIRepo,
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>(), HomeDataSource {
    private fun getLocations(params: LocationsRequest) {
        ciRepo.getGridLocations(params).onEach { result ->
            when (result) {
                is Result.Error -> {
                    // On error, only overwrite the nav status when it is idle or already showing
                    // chargers, so an active navigation status is kept; zero marks no chargers
                    // found.
                    if (viewState.value.navStatusType == NavStatusType.None ||
                        viewState.value.navStatusType is NavStatusType.NearbyChargers
                    ) {
                        setState { copy(navStatusType = NavStatusType.NearbyChargers(0)) }
                    }
                    Timber.e(result.exception)
                }

                Result.Loading -> Unit
                is Result.Success -> {
                    setState { copy(gridLocations = result.data) }
                    // Scooters with navigation access keep their own nav status; others show the
                    // count of chargers received.
                    if (!viewState.value.scooter.hasNavigationAccess()) {
                        setState {
                            copy(
                                navStatusType = NavStatusType.NearbyChargers(
                                    result.data.size
                                )
                            )
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun setRange(index: Int) {
        setState {
            val currentScooter = scooter
            val rangeModeKeys = ranges.map { it.modeRangeKey }
            val currentHasAllRangeModes = currentScooter.hasAllRangeModes(rangeModeKeys)
            val isLowBattery =
                !scooter.isSmartEcoEnabled() && chargingData.isLowBattery && !isCharging(
                    chargingData.chargingState
                )
            val selectedIndex =
                when {
                    // Low battery always forces the first mode, even when the caller passed an
                    // explicit index.
                    isLowBattery -> {
                        0
                    }

                    // An explicit index is honoured only when the scooter reports every listed
                    // mode and is not charging; -1 means no saved choice.
                    index != -1 && currentHasAllRangeModes && !isCharging(chargingData.chargingState) -> {
                        index
                    }

                    else -> {
                        findModeIndex(
                            this,
                            scooter
                                ?.bike
                                ?.mode,
                        )
                    }
                }.takeIf { it != -1 } ?: 0
            copy(
                selectedRange = getTrueRange(
                    selectedIndex,
                    !isLowBattery && index == -1,
                    !currentHasAllRangeModes
                ),
                hasMissingRangeModes = !currentHasAllRangeModes,
                selectedModePosition = selectedIndex,
            )
        }
    }

    // Matches the scooter's mode by display name or through the remote-config system mode names.
    private fun findModeIndex(s: HomeContract.State, mode: String?) =
        s.ranges.indexOfFirst {
            // Display names compare case-insensitively, but the system-mode value must match the
            // display name exactly.
            it.displayName.equals(mode, true) ||
                remoteConfig.rangeModes
                    ?.systemModes
                    ?.any { (k, v) ->
                        k.equals(
                            mode,
                            true
                        ) && v.equals(it.displayName)
                    } == true
        }

    private fun getTrueRange(
        selectedPosition: Int,
        loadDefaultRange: Boolean,
        disableRange: Boolean,
    ): String? {
        // Reads the state at call time; inside setRange's reducer this is the state before the
        // pending copy, so the ranges and charging data come from the previous state.
        val currentState = viewState.value
        // With missing modes, no saved choice, or while charging, the range comes straight from
        // the bike instead of a per-mode value.
        val shouldManualUpdateRange =
            disableRange || loadDefaultRange || isCharging(currentState.chargingData.chargingState)
        // Called for its side effect before the early return, so the stored position is updated on
        // both paths; a default-range load stores -1 so the next call keeps defaulting.
        updateSelectedModePosition(
            selectedPosition = if (loadDefaultRange) -1 else selectedPosition,
        )
        if (shouldManualUpdateRange) {
            return currentState.scooter?.bike?.range
        }
        // An index beyond the list, or a mode without a value, falls back to the first listed
        // mode; an empty list gives null.
        return currentState.ranges
            .getOrNull(selectedPosition)
            ?.modeRangeKey
            ?.let {
                getRangeModeValue(currentState.scooter, it)
            } ?: currentState.ranges.firstOrNull()?.modeRangeKey?.let {
            getRangeModeValue(currentState.scooter, it)
        }
    }

    /**
     * The session write is asynchronous, so a read right after may still see the old position.
     */
    private fun updateSelectedModePosition(selectedPosition: Int = -1) {
        viewModelScope.launch {
            sessionManager.updateUserSession {
                copy(lastSelectedModePosition = selectedPosition)
            }
        }
    }

    private fun setRangeList(scooter: Scooter?) {
        val list: List<ModeDetails> =
            remoteConfig.rangeModes?.let { rm ->
                val modeList = rm.getRangeModeList(
                    scooter.getRangeModeKey(),
                    scooter.isSmartEcoEnabled(),
                    isCharging(viewState.value.chargingData.chargingState)
                )
                // Keeps remote-config order of modeDetails, not the order of modeList; a null
                // modeList or null rangeModes gives an empty list.
                rm.modeDetails
                    ?.filter { modeList?.contains(it.key) == true }
                    ?.values
                    ?.toList()
            } ?: emptyList()
        // Skips the state update when the filtered list equals the current one, avoiding a
        // redundant emission.
        if (list != viewState.value.ranges) {
            setState {
                copy(ranges = list)
            }
        }
        // Runs even when the list is unchanged, so the range is recomputed whenever this is
        // called.
        setRange(sessionManager.userSession.lastSelectedModePosition)
    }

    override suspend fun updateScooterSelectionState(key: Boolean) {
        sessionManager.updateScooterSelectionKey(key)
    }

    private suspend fun saveTripLocation(tripLocation: TripLocation) {
        // A scooter with no display id stores the trip under an empty key.
        val displayId = viewState.value.scooter?.displayId.orEmpty()
        sessionManager.updateUserSession {
            // Replaces the whole map, so only the latest trip for the current scooter is kept.
            copy(tripLocations = persistentMapOf(displayId to listOf(tripLocation)))
        }
    }

    private fun navigateToHomeOrWork(address: User.Locations.Address, isHome: Boolean) {
        // Without a map there is nothing to route on, so nothing is saved or emitted.
        viewState.value.atherMap ?: return
        // Addresses without coordinates are ignored silently.
        address.geometry.latLng?.let { latLng ->
            val tripLocation =
                TripLocation(
                    if (isHome) "Home" else "Work",
                    address.description,
                    latLng = latLng
                )
            // Saving is launched separately, so the navigation effect may be handled before the
            // trip location is stored.
            viewModelScope.launch {
                saveTripLocation(tripLocation)
            }
            val navigationFlow = if (isHome) FlowType.HOME else FlowType.WORK
            // MMI maps show the route directly; every other map type goes through the trip
            // planner.
            if (viewState.value.atherMap?.mapType != AtherMapType.MMI) {
                setEffect {
                    HomeContract.Effect.Navigation.TripPlanner(
                        isSkipTripPlanner = false,
                        locationFlow = if (isHome) LocationType.HOME else LocationType.WORK,
                        flowType = navigationFlow
                    )
                }
            } else {
                setEffect {
                    HomeContract.Effect.Navigation.ShowMMIRoute(
                        locationType = if (isHome) LocationType.HOME else LocationType.WORK,
                        flowType = navigationFlow
                    )
                }
            }
        }
    }
}
