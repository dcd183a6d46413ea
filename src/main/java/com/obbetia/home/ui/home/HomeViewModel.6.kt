package com.obbetia.home.ui.home

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.HaloColor
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.utils.getLocation
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.halo.utils.toHaloInfo
import com.obbetia.home.ui.home.HomeContract.Effect
import com.obbetia.home.ui.home.HomeContract.Event
import com.obbetia.home.ui.home.HomeContract.State
import com.obbetia.maps.AtherMapType
import com.obbetia.maps.utils.displacementTo
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val atherConfigManager: AtherConfigManager,
    internal val sessionManager: SessionManager
) : BaseViewModel<State, Event, Effect>(State()) {

    private fun saveHaloData(selectedHaloColor: HaloColor, viewManualClicked: Boolean) {
        viewModelScope.launch {

            val haloConfigs = remoteConfig.fetchHaloConfigs()

            var haloData = sessionManager.getUserSession().connectedHaloDevices
            var lastConnectedHalo = viewState.value.connectedHalo?.toHaloInfo()

            // The selected colour is stored on the last connected Halo; with no connected Halo
            // this stays null and null is what gets saved.
            lastConnectedHalo = lastConnectedHalo?.copy(haloColor = selectedHaloColor)
            sessionManager.updateLastConnectedHalo(lastConnectedHalo)

            // The device is added to the connected list only when no stored entry has the same
            // Bluetooth device, which avoids duplicates when the same Halo is confirmed again.
            if (haloData.any { it.bluetoothDevice == lastConnectedHalo?.bluetoothDevice }.not()) {
                lastConnectedHalo?.let { sessionManager.addConnectedHaloDevice(it) }
            }
            setState {
                copy(
                    showHaloSuccessSheet = false
                )
            }

            if (viewManualClicked) {
                // With no remote Halo configs the manual is neither opened nor logged, though the
                // success sheet has already been closed.
                haloConfigs?.let {
                    val url =
                        if (viewState.value.connectedHalo?.isHaloPro() == true) it.haloManual else it.haloBitManual
                    setEffect {
                        Effect.Navigation.OpenUrl(url)
                    }
                    logHaloEvent("halo_onboarding_halo_view_manual_clicked")
                }
            } else {
                logHaloEvent("halo_onboarding_explore_halo_clicked")
            }

            // The style confirmation and first-time pairing events are logged only for a Halo Pro,
            // whichever button was clicked.
            if (viewState.value.connectedHalo?.isHaloPro() == true) {
                logHaloEvent(
                    "halo_onboarding_style_confirmation",
                    hashMapOf("style_confirmation" to selectedHaloColor.name.lowercase())
                )

                logHaloEvent("Halo_pairing_first_time")
            }
        }
    }

    private fun updatePmsDiscoveryData() {
        viewModelScope.launch {
            val data = atherConfigManager.getAtherConfigData().featureDiscoveryData
            // The flag is written only while it is still false, so repeat calls cause no config
            // writes.
            if (data.pmsDiscovery.not()) {
                atherConfigManager.updateAtherConfig {
                    it.copy(
                        featureDiscoveryData = data.copy(
                            pmsDiscovery = true
                        )
                    )
                }
            }
        }
    }

    private fun bottomSheetDismiss() {
        // The "later" event is logged before the state reset, because the reset clears the flag
        // this check reads.
        if (viewState.value.showAlexaSheet) {
            logAnalyticEvent("voice_assistance_later_clicked")
        }
        setState {
            copy(
                showAlexaSheet = false,
                showHomeSheet = null,
                isBottomSheetShow = false,
                showHaloSuccessSheet = false
            )
        }
    }

    /**
     * Returns 0.0 when either the user or the scooter location is unknown, so 0.0 can also mean
     * "unknown".
     */
    private fun getUserAndScooterDistance(): Double {
        val userLocation = sessionManager.getUserSession().userLocation
        return if (userLocation != null) {
            val scooterLocation = viewState.value.scooter.getLocation()
            scooterLocation?.displacementTo(userLocation) ?: 0.0
        } else {
            0.0
        }
    }

    private fun getAddressAndNavigateToHome(isHome: Boolean) {
        val homeWorkAddress =
            if (isHome) sessionManager.getUserSession().homeAddress else sessionManager.getUserSession().workAddress
        // With no saved home or work address, nothing navigates and nothing is logged.
        homeWorkAddress?.let { address ->
            navigateToHomeOrWork(address, isHome)

            logAnalyticEvent(
                eventName = "home_map_clicked",
                customParams = hashMapOf("map_id" to if (isHome) "Home" else "Work")
            )
        }
    }

    private fun goToPlannedRoute() {
        val stopCount = viewState.value.stopListData?.size ?: 0
        val navigationCount =
            viewState.value.scooter?.navigation?.pushTime?.toLongOrNull() ?: 0
        val flowType = FlowType.ONGOING_TRIP
        // MMI maps get a saved destination and the MMI route screen; every other map type,
        // including a null map, opens the trip planner with cached locations.
        if (viewState.value.atherMap?.mapType !== AtherMapType.MMI) {
            setEffect {
                Effect.Navigation.TripPlanner(
                    false,
                    LocationType.CACHED,
                    navigationCount,
                    flowType
                )
            }
        } else {
            viewState.value.scooter?.navigation?.destination?.let {
                val location = TripLocation(
                    placeName = it.title,
                    address = it.address,
                    distance = it.distance,
                    time = it.time,
                    isGridType = it.type.lowercase() == "Grid".lowercase(),
                    coordinates = it.coordinates!!.toLatLng()!!
                )
                // The trip location is saved before the MMI route effect is sent, so the route
                // screen never opens ahead of the save.
                viewModelScope.launch {
                    saveTripLocation(location)
                    setEffect {
                        Effect.Navigation.ShowMMIRoute(LocationType.NORMAL, flowType)
                    }
                }
            }
        }
        // This event is logged even when the MMI branch finds no destination and nothing
        // navigates; fewer than two stops, including none, counts as "Single stop".
        logAnalyticEvent(
            eventName = "home_map_clicked",
            customParams = hashMapOf("map_id" to if (stopCount < 2) "Single stop" else "Multi stop")
        )
    }

    private fun updatePreloadCancelTime(isHome: Boolean) {
        viewModelScope.launch {
            sessionManager.updateUserSession {
                it.copy(
                    homePreloadCancelTime = if (isHome) {
                        // Only the selected scooter's entry in the matching map gets the current
                        // time; the other map is kept as it is.
                        it.homePreloadCancelTime.put(it.selectedScooterId, System.currentTimeMillis())
                    } else {
                        it.homePreloadCancelTime
                    },
                    workPreloadCancelTime = if (!isHome) {
                        it.workPreloadCancelTime.put(it.selectedScooterId, System.currentTimeMillis())
                    } else {
                        it.workPreloadCancelTime
                    }

                )
            }
        }
    }

}
