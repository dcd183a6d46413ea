package com.obbetia.home.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.DiscoveryBottomSheetType
import com.obbetia.common.datastore.models.NotificationType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.TimeUtils
import com.obbetia.common.utils.getRangeModeKey
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.isIncognitoMode
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.utils.FeatureDiscoveryUtils
import com.obbetia.repos.scooterrepo.ScooterRepo
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class HomeViewModel(
    private val app: Application,
    private val scooterRepo: ScooterRepo,
    private val atherConfigManager: AtherConfigManager,
    private val sessionManager: SessionManager,
    private val scooterCountryProvider: ScooterCountryProvider
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    private fun updatePmsInfo(pmsState: Scooter.PMS) {
        setState {
            copy(pmsState = pmsState)
        }
        when (pmsState.state) {
            HomeContract.PMSState.LOADING_STATE.state -> {
                // A negative difference means the stored timestamp is in the future; like an
                // expired one, it ends loading and falls back to the ideal state.
                val diffInSeconds = getDiffInSeconds(pmsState)
                // Loading lasts 7 seconds from the stored timestamp
                if (diffInSeconds >= 0 && diffInSeconds < 7) {
                    // Restarts the timer for only the remaining time, so a screen re-entered 3
                    // seconds after loading began waits 4 more seconds, not 7.
                    getTimer().start(7 - diffInSeconds)
                } else {
                    getTimer().stop()
                    // Writing the ideal state back to the repo clears the stale loading state, so
                    // it is not restored the next time this state arrives.
                    updatePMSState(HomeContract.PMSState.IDEAL_STATE.state)
                }
            }

            HomeContract.PMSState.PINGING_STATE.state -> {
                logAnalyticEvent(
                    key = "pms_pinged_success",
                    propertiesMap = hashMapOf("incognito" to sessionManager.userSession.selectedScooter.isIncognitoMode())
                )
                // With no stored timestamp the difference is 0, so a fresh 30-second ping window
                // starts.
                val diffInSeconds = getDiffInSeconds(pmsState)
                // Pinging lasts 30 seconds from the stored timestamp
                if (diffInSeconds >= 0 && diffInSeconds < 30) {
                    // E.g. a ping stored 12 seconds ago leaves an 18-second timer.
                    getTimer().start(30 - diffInSeconds)
                    // Keeps at most the five most recent ping timestamps, dropping the oldest
                    // first.
                    if (sessionManager.userSession.pmsPingTimeStampList.size >= 5) {
                        sessionManager.userSession.pmsPingTimeStampList.removeAt(0)
                    }
                    // A missing timestamp is stored as now, so the list still gets one entry per
                    // ping.
                    sessionManager.userSession.pmsPingTimeStampList.add(
                        pmsState.timestamp ?: System.currentTimeMillis()
                    )
                } else {
                    getTimer().stop()
                    updatePMSState(HomeContract.PMSState.IDEAL_STATE.state)
                }
            }

            // A failure resets the stored state to ideal before raising the error sheet, so the
            // error is shown once and not on every later update.
            HomeContract.PMSState.FAILURE_STATE.state -> {
                getTimer().stop()
                updatePMSState(HomeContract.PMSState.IDEAL_STATE.state)
                setState {
                    copy(sheetIdentifier = SheetIdentifier.PMS_ERROR)
                }
            }

            else -> {
                getTimer().stop()
            }
        }
        // Runs for every PMS state, after any state change above, so the info tiles reflect the
        // new PMS state and the current BLE connection.
        updateInfoTiles(BLEAppManager.isBLEConnected.value)
    }

    /**
     * Measures seconds since the stored timestamp; a null timestamp counts as zero elapsed time.
     */
    private fun getDiffInSeconds(pmsState: Scooter.PMS): Int {
        return TimeUtils.convertTimeToSeconds(
            System.currentTimeMillis() - (pmsState.timestamp ?: System.currentTimeMillis())
        )
    }

    private fun updatePMSState(state: Int) {
        scooterRepo.updatePMSStatus(
            pms = Scooter.PMS(
                state,
                timestamp = if (state == HomeContract.PMSState.LOADING_STATE.state) {
                    // Only the loading state carries a start time, which the loading branch uses
                    // to measure its 7-second window; every other state is stored without one.
                    System.currentTimeMillis()
                } else {
                    null
                }
            )
        ).onEach {
        }.launchIn(viewModelScope)
    }

    private fun getCountryCode() {
        setState {
            copy(
                selectedCountryCode = sessionManager.userSession.selectedCountryCodeItem.countryCode
            )
        }
        /* Collect the selected scooter display Id
       * If the id changes, the country code is updated in the UI */
        sessionManager.selectedScooterFlow.distinctUntilChangedBy { it.displayId }.onEach {
            setState {
                copy(
                    countryCode = scooterCountryProvider.getCountryCodeItem().countryCode,
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun updateScooterData(scooter: Scooter) {
        // These steps run in sequence in one coroutine; the info tiles are refreshed after the
        // other scooter data has been updated.
        viewModelScope.launch {
            updateVehicleState(scooter)
            updateChargingState(scooter)
            setRangeList(scooter)
            getTPMSData(scooter)
            updateWidgetXState(scooter)
            updateInfoTiles(BLEAppManager.isBLEConnected.value)
            updateNotificationSetting(scooter)
        }
    }

    // Display bottom sheet based on the scooter variant and app open count
    private fun checkOnBoardingBottomSheet() {
        // Only subscriber scooters can get a discovery sheet, and only on particular app open
        // counts; every other case yields a default sheet marked not to be shown.
        val state = when {
            getVariant(sessionManager.userSession.selectedScooter) == ScooterVariant.SUBSCRIBER -> {
                when (atherConfigManager.getAtherConfigData().appOpenCount) {
                    // Counts 5 and 10 offer live location, 6 offers the PMS ping, and 7 and 11
                    // offer the voice assistant; each sheet may still be suppressed by
                    // showDiscoveryBottomSheet.
                    5, 10 -> Pair(
                        FeatureDiscoveryUtils.showDiscoveryBottomSheet(
                            scooter = sessionManager.userSession.selectedScooter,
                            featureDiscoveryData = atherConfigManager.getAtherConfigData().featureDiscoveryData,
                            type = DiscoveryBottomSheetType.LIVE_LOCATION
                        ), FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                            app,
                            DiscoveryBottomSheetType.LIVE_LOCATION
                        ) {
                            setEffect { HomeContract.Effect.Navigation.LiveLocationScreen }
                            bottomSheetDismiss()
                        }
                    )
                    6 -> Pair(
                        FeatureDiscoveryUtils.showDiscoveryBottomSheet(
                            scooter = sessionManager.userSession.selectedScooter,
                            featureDiscoveryData = atherConfigManager.getAtherConfigData().featureDiscoveryData,
                            type = DiscoveryBottomSheetType.PMS
                        ), FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                            app,
                            DiscoveryBottomSheetType.PMS
                        ) {
                            logAnalyticEvent(
                                key = "coach_mark_viewed",
                                propertiesMap = hashMapOf(
                                    "type" to "ping_my_scooter",
                                    "source" to "home"
                                )
                            )
                            // Forces the info tiles to refresh after the PMS coach mark is viewed,
                            // whatever the current BLE state.
                            updateInfoTiles(forceUpdate = true)
                            bottomSheetDismiss()
                        }
                    )
                    7, 11 -> Pair(
                        FeatureDiscoveryUtils.showDiscoveryBottomSheet(
                            sessionManager.userSession.app,
                            sessionManager.userSession.selectedScooter,
                            atherConfigManager.getAtherConfigData().featureDiscoveryData,
                            DiscoveryBottomSheetType.ALEXA
                        ), FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                            app,
                            DiscoveryBottomSheetType.ALEXA
                        ) {
                            setEffect { HomeContract.Effect.Navigation.VoiceAssistantScreen }
                            bottomSheetDismiss()
                        }
                    )
                    else -> Pair(
                        false, FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                            app,
                            DiscoveryBottomSheetType.DEFAULT
                        )
                    )
                }
            }

            else -> {
                Pair(
                    false, FeatureDiscoveryUtils.getDiscoveryBottomSheetData(
                        app,
                        DiscoveryBottomSheetType.DEFAULT
                    )
                )
            }
        }
        // A sheet that is not to be shown leaves the state unchanged, so nothing already showing
        // is hidden here.
        if (state.first) {
            setState {
                copy(
                    showDiscoveryBottomSheet = true,
                    discoveryBottomSheetData = state.second
                )
            }
        }
    }

    private suspend fun updateNotificationSetting(scooter: Scooter) {
        sessionManager.updateNotifications(
            isEnabled = scooter.notificationSettings.preloadedMaps == 1, NotificationType.PRELOAD_MAPS
        )
    }

    private fun observeRemainingScooterData() {
        // Existing listeners are removed first, so switching scooters does not leave observers
        // running for the previous one.
        removeListeners()
        viewState.value.scooter?.let {
            getRealtimeScooterDataFromDb(it)
            getRideStatsDetails(it)
            this.observeFireBaseData(
                getRangeModeKey(it).lowercase(Locale.ROOT).replace(".", "")
            )
            this.observeFeatureDiscoveryData()
        }
    }

    private fun observeStopListData() {
        sessionManager.userSessionFlow.map { it.cachedTrips }
            .onEach {
                setState {
                    copy(
                        tripInfoForRide = it[getSelectedScooterId()]?.tripData?.tripInfoForRide
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
