package com.obbetia.home.ui.home

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.theme.toSurfaceColorToken
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.model.WidgetXState
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class HomeViewModel(
    private val scooterRepo: ScooterRepo,
    private val atherConfigManager: AtherConfigManager,
    private val sessionManager: SessionManager,
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {
    var previousSelectedScooter: String? = null

    /**
     * Does nothing while the state has no scooter.
     */
    private fun setScooterConfigData(imageType: AtherConfigManager.ImageType) {
        viewState.value.scooter?.let { scooter ->
            setState { copy(scooterConfigData = getScooterConfigData(scooter.toBasicScooterInfo(), imageType)) }
        }
    }

    private fun getScooterConfigData(
        basicScooterInfo: BasicScooterInfo,
        imageType: AtherConfigManager.ImageType
    ) = HomeContract.ScooterConfigData(
        isDarkTheme = atherConfigManager.isDarkThemeColor(basicScooterInfo),
        scooterColorToken = atherConfigManager.getColorName(basicScooterInfo).toSurfaceColorToken(),
        scooterName = atherConfigManager.getScooterNameByModel(basicScooterInfo),
        scooterImage = atherConfigManager.getScooterImage(basicScooterInfo, imageType),
    )

    /**
     * Shows the cached scooter at once only when the requested id matches the one from the
     * previous call; a first call or a changed id waits for the fetch instead.
     */
    private fun getSelectedScooterDetail(scooterId: String = sessionManager.userSession.selectedScooterId) {
        val isSameScooter = scooterId == previousSelectedScooter
        Timber.d("Is $previousSelectedScooter Previous Selected Scooter = $isSameScooter")
        // Recorded before the fetch, so a repeated call with the same id counts as the same
        // scooter even if the earlier fetch failed.
        previousSelectedScooter = scooterId
        val scooter = sessionManager.userSession.selectedScooter
        if (isSameScooter && scooter != null) {
            setState {
                copy(
                    scooterInfo = scooter.toBasicScooterInfo(),
                    selectedScooter = scooter
                )
            }
            updateScooterData(scooter)
            observeRemainingScooterData()
        }
        // Runs in every case, also after the cached path above, so a cached view is always
        // refreshed by the fetch result.
        scooterRepo.getScooterDetails(scooterId)
            .onEach { result ->
                when (result) {
                    is Result.CustomError -> {
                        // Clears loading on failure so the indicator set during Loading does not
                        // stay on.
                        setState { copy(isGetScooterInfoLoading = false) }
                        Timber.e(result.exception)
                        setEffect {
                            HomeContract.Effect.ShowToast("Something went wrong")
                        }
                    }

                    is Result.GenericError -> {
                        setState { copy(isGetScooterInfoLoading = false) }
                        Timber.e(result.exception)
                    }

                    Result.Loading -> {
                        // Only show loading when the scooter changed; the cached one is already shown
                        setState { copy(isGetScooterInfoLoading = !isSameScooter) }
                    }

                    is Result.Success -> {
                        val data = result.data
                        Timber.d("Selected Scooter Fetch Success ${data.displayId}")
                        // The fetched scooter replaces the state value and is written back to the
                        // session, so the next call's cached read returns it.
                        setState { copy(isGetScooterInfoLoading = false, selectedScooter = data) }
                        sessionManager.updateSelectedScooter(data)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * iconClick selects the alternate action for PlannedRoute and Preload; the other status types
     * ignore it.
     */
    private fun handleNavStatus(iconClick: Boolean) {
        when (val type =
            viewState.value.navStatusType) {
            is NavStatusType.NearbyChargers -> {
                logAnalyticEvent("home_map_btm_notif_pub_charger_clicked")
                setEffect { HomeContract.Effect.Navigation.NavigateToNearByCharger }
            }

            // Logs the click only; no navigation effect is sent for this type.
            NavStatusType.None -> {
                logAnalyticEvent("home_map_btm_notif_clicked", params = hashMapOf("map_id" to "Default"))
            }

            // No analytics event is logged for this type, unlike the others that navigate.
            NavStatusType.Riding -> {
                setEffect { HomeContract.Effect.Navigation.MapSearch(false) }
            }

            is NavStatusType.Parked -> {
                logAnalyticEvent("home_map_btm_notif_clicked", params = hashMapOf("map_id" to "Default"))
                setEffect {
                    HomeContract.Effect.Navigation.LocateMyScooter
                }
            }

            is NavStatusType.PlannedRoute -> {
                logAnalyticEvent("home_map_btm_notif_clicked", params = hashMapOf("map_id" to "Planned"))
                if (iconClick) {
                    // Clears parkedDistance and asks for confirmation through a dialog instead of
                    // navigating straight to the route.
                    setState { copy(parkedDistance = null, showPlannedRouteRequestDialog = true) }
                } else {
                    goToPlannedRoute()
                }
            }

            is NavStatusType.Preload -> {
                val isHome = type.isHome
                if (iconClick) {
                    logAnalyticEvent("home_map_btm_notif_clicked", params = hashMapOf("map_id" to "Preloaded"))
                    // Empties the preload list before recomputing distance and cancel time, then
                    // picks the widget state from whether the scooter is riding.
                    setState {
                        copy(
                            preLoadInfo = listOf()
                        )
                    }
                    getScooterParkedDistance()
                    updatePreloadCancelTime(isHome)
                    setState {
                        copy(
                            navStatusNotificationWidgetXState = if(scooterState.isRiding) WidgetXState.RIDING
                            else WidgetXState.READY
                        )
                    }
                } else {
                    getAddressAndNavigateToHome(isHome)
                }
            }
        }
    }

    /**
     * Holds the location stream collection; it stays null when the scooter has no navigation
     * access.
     */
    private var navigationJob: Job? = null

    private fun updateLocationData() {
        getGridMarkers()
        // Grid markers load for every scooter, but the live location stream starts only with
        // navigation access.
        if (viewState.value.scooter.hasNavigationAccess()) {
            // Each call starts a new collection and overwrites the reference without cancelling
            // the previous job.
            navigationJob = scooterRepo.onScooterLocation().onEach { result ->
                if (result is Result.Success) updateScooterLocation(result.data)
            }.launchIn(viewModelScope)
        }
    }

}
