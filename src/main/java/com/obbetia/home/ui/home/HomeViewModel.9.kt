package com.obbetia.home.ui.home

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.TimeUtils
import com.obbetia.common.utils.getBestOfMonthForHighlight
import com.obbetia.common.utils.getScooterIdDigits
import com.obbetia.common.utils.isRideStatsEnabled
import com.obbetia.connectedplatformlib.dataModels.responseModels.OdoSavingsHighlightsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RidesData
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.repos.rideStatsRepo.RideStatsRepo
import com.obbetia.ridestories.ui.model.OdoSavingCardContent
import com.obbetia.ridestories.ui.model.RecentRideData
import com.obbetia.ridestories.ui.model.RideMetricDetails
import com.obbetia.ridestories.ui.odoSavingCard.OdoSavingPath
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeViewModel(
    private val rideStats: RideStatsRepo,
    private val remoteConfig: RemoteConfig,
    private val sessionManager: SessionManager,
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    private fun observeHomeWorkLocation() {
        // Emissions are compared by coordinates only, so session updates that leave the work
        // location's lat/lng unchanged do not trigger another navigation refresh.
        sessionManager.userSessionFlow.map { it.workAddress }.distinctUntilChanged { old, new ->
            old?.geometry?.latLng == new?.geometry?.latLng
        }.onEach { workLocation ->
            // Refresh nav info
            setState { copy(workLocation = workLocation) }
            // With a scooter that has navigation data, navigation info is recomputed. With no
            // scooter, the preload is refreshed instead. A scooter without navigation data
            // triggers neither.
            viewState.value.scooter?.let { scooter ->
                scooter.navigation?.let { navigation ->
                    getNavigationInfo(navigation)
                }
            } ?: run { updatePreload() }
        }.launchIn(viewModelScope)

        // Same refresh rule as the work address, applied to the home address.
        sessionManager.userSessionFlow.map { it.homeAddress }.distinctUntilChanged { old, new ->
            old?.geometry?.latLng == new?.geometry?.latLng
        }.onEach { homeLocation ->
            // Refresh nav info
            setState { copy(homeAddress = homeLocation) }
            viewState.value.scooter?.let { scooter ->
                scooter.navigation?.let { navigation ->
                    getNavigationInfo(navigation)
                }
            } ?: run { updatePreload() }
        }.launchIn(viewModelScope)
    }

    private fun updatePreload() {
        // Don't load the preload while a planned route is in progress
        if (viewState.value.navStatusType !is NavStatusType.PlannedRoute){
            this.getPreload()
        }
    }

    private fun getRideStatsDetails(scooter: Scooter) {
        // Nothing ride-related is fetched unless the scooter has ride stats enabled.
        if (scooter.isRideStatsEnabled()) {
            // Recent ride details are refetched only when the stored ride card belongs to a
            // different scooter, so repeated calls for the same scooter do not start duplicate
            // collectors.
            if (viewState.value.rideStatsData?.scooterId != scooter.displayId) {
                viewModelScope.launch {
                    rideStats.getRecentRideDetails(scooter.getScooterIdDigits())
                        .onEach {
                            onRecentRideDetails(scooter = scooter, it)
                        }
                        .collect()
                }
            }
            // Odo and savings highlights load once per ViewModel, and only while no card content
            // is set yet.
            if (viewState.value.odoSavingCardContent == null) {
                viewModelScope.launch {
                    rideStats.getHomeOdoSavingsHighlightsData(scooter.getScooterIdDigits())
                        .onEach {
                            onHomeOdoSavings(it)
                        }
                        .collect()
                }
            }
        }
    }

    /**
     * Updates the recent ride data in the state.
     *
     * @param ridesData The rides data to be updated.
     * @param scooterId The ID of the scooter.
     */
    internal fun updateRidesData(ridesData: RidesData?, scooterId: String) {
        ridesData?.let {
            // A rides response with no trips clears the ride card. A null response leaves the
            // current state untouched.
            if (!it.trips.isNullOrEmpty()) {
                // Only the first trip in the list is shown on the home card.
                it.trips?.firstOrNull()?.let { tripsData ->
                    setState {
                        copy(
                            rideStatsData = RecentRideData(
                                monthlyBestText = getBestOfMonthForHighlight(remoteConfig.getRideStatsConfig().monthlyHighlightVisibleDate),
                                rideHighlights = tripsData.tags,
                                metricDetails = RideMetricDetails(
                                    rideDuration = tripsData.durationSecsInMinutes,
                                    distance = tripsData.distanceInKM,
                                    efficiency = tripsData.sEfficiencyKmPerUnit,
                                    topSpeed = tripsData.sTopSpeedInKMPH
                                ),
                                polylineDetails = tripsData.polylineDetails,
                                rideId = tripsData.rideId,
                                scooterId = scooterId,
                                isAnimationShown = shouldShowMetricAnimation()
                            )
                        )
                    }
                    // Runs after the ride card is set, so trip locations are applied to state that
                    // already holds this trip.
                    setTripLocationDetails(tripsData)
                }
            } else {
                setState { copy(rideStatsData = null) }
            }
        }
    }

    private fun shouldShowMetricAnimation(): Boolean {
        val userSession = sessionManager.getUserSession()
        // Once the session marks the animation as shown, it is never shown again, regardless of
        // the date.
        if (!userSession.isEfficiencyMetricAnimationShown) {
            userSession.efficiencyMetricAnimationDate?.let {
                val daysDifference = TimeUtils.getDaysDifference(it)
                // The animation keeps showing while the days since the first show stay below the
                // remote-config limit. An unparseable date counts as 0 days, so it still shows.
                // For example, a limit of 3 shows it on days 0, 1 and 2.
                return (daysDifference ?: 0L) < remoteConfig.getRideStatsConfig().efficiencyLottieAnimationShown
            } ?: run {
                viewModelScope.launch {
                    sessionManager.updateUserSession {
                        it.copy(efficiencyMetricAnimationDate = TimeUtils.getCurrentDate())
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Update the odometer and savings card content in the UI.
     *
     * If the provided `odoSavingsHighlightsData` is null or its savings list is null or empty,
     * the function does nothing.
     *
     * @param odoSavingsHighlightsData The data containing odometer and savings highlights.
     */
    internal fun updateOdoAndSaving(odoSavingsHighlightsData: OdoSavingsHighlightsData? = null) {
        // Both cards are built together and only when savings exist. Odo fields may still be null
        // inside the odo card.
        if (!odoSavingsHighlightsData?.savings.isNullOrEmpty()) {
            setState {
                copy(
                    odoSavingCardContent = listOf(
                        OdoSavingCardContent(
                            path = OdoSavingPath.ODO.path,
                            averageDailyDistanceKm = odoSavingsHighlightsData?.odo?.averageDailyDistanceInKm,
                            longestDistanceKm = odoSavingsHighlightsData?.odo?.longestDistanceInKm,
                            totalDistanceKm = odoSavingsHighlightsData?.odo?.totalDistanceInKm
                        ),
                        OdoSavingCardContent(
                            path = OdoSavingPath.SAVING.path,
                            savings = odoSavingsHighlightsData?.savings
                        )
                    )
                )
            }
        }
    }
}
