package com.obbetia.home.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.repos.scooterrepo.ScooterRepo
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeViewModel(
    private val app: Application,
    val scooterRepo: ScooterRepo,
    private val atherConfigManager: AtherConfigManager,
    val sessionManager: SessionManager
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {


    private fun handleTripSheetEvents(event: HomeContract.Event.TripSheetEvent) {
        when (event) {
            HomeContract.Event.TripSheetEvent.OnDismissSheet -> setState {
                this.copy(
                    showTripSheet = false
                )
            }

            HomeContract.Event.TripSheetEvent.OnEndClick -> {
                logAnalyticEvent("home_btm_notif_ride_plan_discard_clicked")
                // The UI state is cleared first so the sheet closes at once, while the cached trip
                // and the repo navigation are reset afterwards.
                setState { this.copy(tripLocations = listOf(), navStatus = NavStatusType.None, showTripSheet = false) }
                setEffect { HomeContract.Effect.Vibrate(16) }
                clearCachedTrip()
                resetNavigation()
                getPreload()
            }
        }
    }

    private fun clearCachedTrip() {
        viewModelScope.launch {
            // With no scooter loaded the trip is created under an empty display id.
            val scooterId = viewState.value.scooter?.displayId ?: ""
            // The trip is overwritten with an empty location list and the cached copy is cleared,
            // so a discarded ride plan is not restored.
            sessionManager.createTrip(scooterId, listOf())
            sessionManager.cacheTrip(getSelectedScooterId(), null)
            // Only the navigation block of the selected scooter is reset, and every other field is
            // copied unchanged.
            sessionManager.updateSelectedScooter {
                it.copy(navigation = Scooter.Navigation())
            }
        }
    }


    /**
     * Builds the shared analytics parameters for a banner: its title text, description text, type
     * and source.
     */
    fun getHomeBannerCustomParams(bannerData: BannerData): HashMap<String, Any?> {
        val customParams = HashMap<String, Any?>()
        customParams["title"] = bannerData.title.text
        customParams["description"] = bannerData.description.text
        customParams["type"] = bannerData.type
        customParams["source"] = bannerData.source
        return customParams
    }

    private fun handleBannerEvent(event: HomeContract.Event.BannerCardEvent) {
        when (event) {
            is HomeContract.Event.BannerCardEvent.OnBannerCardClicked -> {
                val fireBaseData = event.fireBaseData
                // Vehicle-service banners log their own event with the scooter's service
                // sub-status, sent as an empty string when it is absent.
                if (fireBaseData.source == "vehicle_service") {
                    val customParams = HashMap<String, Any?>()
                    customParams["vehicle_service_title"] = fireBaseData.title.text
                    val subStatus = sessionManager.userSession.selectedScooter?.vehicleService?.subStatus ?: ""
                    customParams["vehicle_service_subStatus"] = subStatus
                    customParams["vehicle_service_description"] = fireBaseData.description.text
                    logAnalyticEvent("vs_banner_clicked", customParams = customParams)
                } else {
                    logAnalyticEvent("home_banner_clicked", customParams = getHomeBannerCustomParams(fireBaseData))
                }

                onBannerCardClick(event.index, fireBaseData)
            }

            is HomeContract.Event.BannerCardEvent.OnTrailingIconClicked -> {
                val fireBaseData = event.fireBaseData
                val customParams = getHomeBannerCustomParams(fireBaseData)
                logAnalyticEvent("home_banner_trailing_icon_clicked", customParams = customParams)
                // A closable banner is always closed on the trailing-icon tap, even when it also
                // carries a deeplink.
                if (fireBaseData.isClosable) {
                    closeFireBaseBanner(fireBaseData.type, event.index, fireBaseData.source)
                } else {
                    // A blank deeplink counts as missing, so the tap falls through to the same
                    // handling as a card click.
                    if (fireBaseData.trailingMenu.deeplink.isNullOrBlank().not()) {
                        setEffect {
                            HomeContract.Effect.Navigation.NavigateToDeepLink(
                                fireBaseData.trailingMenu.deeplink ?: "",
                                sessionManager.userSession.selectedScooter?.vin
                            )
                        }
                    } else {
                        onBannerCardClick(event.index, fireBaseData)
                    }
                }
            }
        }
    }

    private fun resetNavigation() {
        // The flow is collected only to trigger the reset, and its emitted values are ignored.
        scooterRepo.resetNavigation().onEach { }.launchIn(viewModelScope)
    }

    private fun handleBTSheetEvent(event: HomeContract.Event.BluetoothSheetEvent) {
        when (event) {
            // Opening settings closes the sheet exactly as a dismiss does.
            HomeContract.Event.BluetoothSheetEvent.OnGoToSettingClicked -> {
                setState {
                    this.copy(
                        showBluetoothSheet = false
                    )
                }
            }

            HomeContract.Event.BluetoothSheetEvent.OnDismissRequest -> setState {
                this.copy(
                    showBluetoothSheet = false
                )
            }
        }
    }


    private fun isAllPermissionGranted(): Boolean {
        // The conditions are checked in order and stop at the first false one, so every check must
        // pass for true.
        return BLEAppManager.isNearbyPermissionGranted(app)
                && BLEAppManager.hasNotificationAccess(app)
                && BLEAppManager.isContactPermissionGranted(app)
                && BLEAppManager.isBTOn(app)
                && BLEAppManager.isBatterySaverDisabled(app)
                && BLEAppManager.isBatteryOptimisedIgnored(app)
    }


    private fun setBottomSheet(sheetIdentifier: SheetIdentifier, showChargingStopped: Boolean = false) {
        setState {
            this.copy(
                // A stopped charge always shows the NOT_CHARGING sheet
                sheetIdentifier = if (showChargingStopped) {
                    // When showChargingStopped is true the given identifier is ignored and the
                    // elvis fallback yields NOT_CHARGING.
                    null
                } else {
                    sheetIdentifier
                } ?: SheetIdentifier.NOT_CHARGING
            )
        }
    }


    private fun setScooterListAndImage() {
        val scootersData = sessionManager.userSession.scooters
        // The images are keyed by displayId, so scooters that share a display id keep only the
        // last image.
        val scooterImageList = scootersData.associate { scooter ->
            scooter.displayId to atherConfigManager.getScooterImage(scooter, AtherConfigManager.ImageType.PROFILE_SCOOTER_PICKER)
        }
        setState {
            copy(
                scooters = scootersData,
                scooterImages = scooterImageList
            )
        }
    }

    /**
     * The key flag is passed on unchanged, and the update runs in viewModelScope so it is
     * cancelled when the view model is cleared.
     */
    private fun updateScooterSelection(key: Boolean) {
        viewModelScope.launch { updateScooterSelectionState(key) }
    }

    private fun updateFingerSwipeAction() {
        // distinctUntilChanged lets only actual changes to the swipe flag update state, not every
        // session emission.
        sessionManager.userSessionFlow.map { it.isRightFingerSwipeActive }.distinctUntilChanged().onEach {
            setState {
                copy(
                    visibility = visibility.copy(
                        isRightFingerSwipeActive = it
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun setScooterBasicDetails(basicScooterInfo: BasicScooterInfo) {
        setState {
            this.copy(
                basicScooterInfo = basicScooterInfo,
                scooterConfigData = getScooterConfigData(
                    basicScooterInfo,
                    AtherConfigManager.ImageType.VEHICLE_SETTING_SCREEN
                )
            )
        }
    }


}
