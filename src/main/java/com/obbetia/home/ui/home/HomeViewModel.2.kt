package com.obbetia.home.ui.home

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.common.utils.hasLiveLocationAccess
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.userrepo.UserRepo
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel(
    private val networkMonitor: NetworkMonitor,
    private val atherConfigManager: AtherConfigManager,
    private val sessionManager: SessionManager,
    private val userRepo: UserRepo,
    private val scooterRepo: ScooterRepo,
    private val mapRepositoryFactory: MapRepositoryFactory
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    private var mapRepo: AtherMapRepo? = null

    private fun observeSelectedScooter() {

        // Debounced by 500 ms so bursts of scooter updates collapse into one state write and one
        // data refresh.
        sessionManager.getSelectedScooterFlow().distinctUntilChanged().debounce(500).onEach {
            setState { state ->
                state.copy(scooter = it)
            }
            updateScooterData(it)
        }.launchIn(viewModelScope)

        // A different scooter was selected: rebuild the map repository and reset navigation state
        sessionManager.getSelectedScooterFlow().distinctUntilChangedBy { it.displayId }.onEach {
            getSelectedScooterDetail(it.displayId)

            val basicScooterInfo = getBasicScooterInfo()
            // Missing basic info falls back to empty model and vin rather than skipping creation,
            // so mapRepo is replaced on every scooter switch.
            mapRepo = mapRepositoryFactory.createMapRepository(
                basicScooterInfo?.model ?: "",
                basicScooterInfo?.vin ?: ""
            )
            updateAppVersionInScooter(it)
            setState { state ->
                state.copy(
                    scooter = it,
                    navigationSteps = emptyList(),
                    navStatus = NavStatusType.None
                )
            }

            observeRemainingScooterData()

            checkOnBoardingBottomSheet()
        }.launchIn(viewModelScope)


        // Not deduplicated: every navigation emission is written into the current scooter and
        // refetched. If no scooter is in state yet, the value is dropped from state.
        sessionManager.getNavigationFlow().onEach {
            setState { state ->
                state.copy(
                    scooter = state.scooter?.copy(
                        navigation = it
                    )
                )
            }
            getNavigationInfo(it)
        }.launchIn(viewModelScope)

        atherConfigManager.getAtherConfigFlow()
            .distinctUntilChangedBy {
                it.featureDiscoveryData
            }
            .onEach { config ->
                setState { state ->
                    val showLiveLocation = state.scooter?.let { scooter ->
                        scooter.hasLiveLocationAccess() && !config.featureDiscoveryData.liveLocationDiscovery
                    } == true
                    state.copy(
                        showLiveLocation = showLiveLocation
                    )
                }
            }.launchIn(viewModelScope)

    }

    private fun updateUserAppVersion(userData: User) {
        // The version is compared with a fixed string, so any other stored value, including an
        // empty one, triggers an update on each call.
        if (userData.appVersion != "10.2.1")
            viewModelScope.launch {
                userRepo.updateAppVersion()
            }
    }

    private fun updateAppVersionInScooter(it: Scooter) {
        if (it.properties.appVersion != "10.2.1") {
            viewModelScope.launch {
                scooterRepo.updateAppVersion()
            }
        }
    }


    private fun observeSelectedBasicScooterInfo() {
        // Keyed on displayId only, so a re-emitted basic info for the same scooter does not
        // reapply app flags or basic details.
        sessionManager.getSelectedBasicScooterFlow().distinctUntilChangedBy { it.displayId }.onEach {
                setState { state ->
                    val isSameScooter =
                        it.displayId != sessionManager.getUserSession().selectedScooter?.displayId
                    state.copy(
                        isScooterChanged = isSameScooter
                    )
                }
                Timber.d("Basic Scooter Info Added")
                updateAppFlags(it)
                setScooterBasicDetails(it)
            }.launchIn(viewModelScope)
    }

    private fun observeInternetConnection() {
        networkMonitor.isOnline().onEach {
            setState { state ->
                state.copy(isOnline = it)
            }
            // Tiles depend on both network and BLE, so they are recomputed with the current BLE
            // value whenever connectivity changes.
            updateInfoTiles(BLEAppManager.isBLEConnected().value)
        }.launchIn(viewModelScope)
    }

}
