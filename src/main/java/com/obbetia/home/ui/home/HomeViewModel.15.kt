package com.obbetia.home.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.isIncognitoMode
import com.obbetia.common.utils.isLowBattery
import com.obbetia.common.utils.isChargingPredictionEnabled
import com.obbetia.common.utils.isMovementDetected
import com.obbetia.common.utils.isNonOptimumTyrePressure
import com.obbetia.common.utils.isOutOfSync
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.home.model.ChargingState
import com.obbetia.home.model.WidgetXState
import com.obbetia.home.utils.getScooterChargeSocAndTime
import com.obbetia.home.utils.isOptimisedChargeEnabled
import com.obbetia.networkutils.Result
import com.obbetia.repos.authrepo.AuthRepo
import com.midetia.coronalite.dataModels.errorModel.CustomError
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel(
    private val app: Application,
    private val authRepo: AuthRepo,
    val sessionManager: SessionManager
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    private fun updateInfoTilesState(
        tiles: List<InfoTileType>,
        viewModel: HomeViewModel,
        currentState: HomeContract.State
    ): HomeContract.State {
        return currentState.copy(
            infoTilesFlow = tiles,
            isHaloLongPressed = viewModel.viewState.value.storedHaloData != null
        )
    }


    private fun updateVehicleState(scooter: Scooter) {
        // Any vehicleState other than "riding", in any letter case, counts as parked, and that
        // includes empty or unknown values.
        val isParked = scooter.bike.vehicleState.lowercase() != "riding"

        setState {
            copy(
                scooterState = HomeContract.ScooterState(
                    isParked = isParked,
                    isRiding = !isParked
                )
            )
        }

        val value = viewState.value.navStatusType
        val isRiding = scooter.bike.vehicleState.equals("riding", true)

        // Navigation status is kept up to date only for subscriber scooters.
        if (getVariant(scooter) == ScooterVariant.SUBSCRIBER) {
            // When a planned route or preload is active, or the scooter is not riding, the status
            // is left as it is. A Riding status with a stopped scooter triggers a reload of the
            // navigation info and grid markers.
            if ((value is NavStatusType.PlannedRoute || value is NavStatusType.Preload) || !isRiding) {
                if (value is NavStatusType.Riding) {
                    sessionManager.userSession.selectedScooter?.let { selectedScooter ->
                        selectedScooter.navigation?.let { navigation ->
                            getNavigationInfo(navigation)
                            getGridMarkers()
                        }
                    }
                }
            } else {
                // The scooter is riding and no route or preload is set, so the status switches to
                // Riding.
                setState {
                    copy(navStatusType = NavStatusType.Riding)
                }
            }
        }
    }

    private fun updateAppFlags(scooter: BasicScooterInfo) {
        val isBase = scooter.variant == ScooterVariant.BASE
        val isNonSub = scooter.variant == ScooterVariant.NON_SUBSCRIBER

        setState {
            copy(
                visibility = visibility.copy(
                    isBaseModel = isBase,
                    isNonSubscriberModel = isNonSub
                )
            )
        }
    }

    /**
     * Picks one widget state by priority: movement, out of sync, low battery, tyre pressure,
     * charging, incognito, then the parked or riding fallback. The first match wins, so a movement
     * alert hides a charging state.
     */
    private fun updateWidgetXState(scooter: Scooter) {
        val vehicleState = scooter.bike.vehicleState.lowercase()
        val currentState = viewState.value

        // This reads chargingData and scooterState from the current state, so the result depends
        // on updateChargingState and updateVehicleState having run first for the same scooter.
        val state = when {
            isMovementDetected(scooter) -> WidgetXState.MOVEMENT_DETECTED
            isOutOfSync(scooter) -> WidgetXState.OUT_OF_SYNC
            isChargingPredictionEnabled(scooter) || (currentState.chargingData.isLowBattery && currentState.chargingData.chargingState == ChargingState.DEFAULT) ->
                WidgetXState.LOW_BATTERY

            isNonOptimumTyrePressure(scooter) -> WidgetXState.TPMS_NON_OPTIMUM
            // Inside a charging vehicle state, an unrecognised chargingStatus returns READY and
            // skips the incognito and parked checks below.
            vehicleState in listOf("charging", "charged") ->
                when (scooter.charging.chargingStatus.lowercase()) {
                    "completed", "charging" -> {

                        when (currentState.chargingData.chargingState) {
                            ChargingState.OPTIMISE -> WidgetXState.OPTIMISED_CHARGING
                            ChargingState.FAST -> WidgetXState.FAST_CHARGING
                            else -> WidgetXState.NORMAL_CHARGING
                        }
                    }

                    "charging paused" -> WidgetXState.PAUSED_CHARGING
                    "not charging", "grid charging disabled" -> {
                        // With "not charging" the widget still shows a charging type, while
                        // updateChargingState sets chargingState to DEFAULT for the same status.
                        if (isOptimisedChargeEnabled(scooter.charging))
                            WidgetXState.OPTIMISED_CHARGING
                        else
                            if (scooter.charging.chargerType.lowercase() == "fast") WidgetXState.FAST_CHARGING else WidgetXState.NORMAL_CHARGING
                    }

                    else -> WidgetXState.READY
                }

            isIncognitoMode(scooter) -> WidgetXState.INCOGNITO

            else ->
                when {
                    currentState.scooterState.isParked ->
                        if (currentState.navStatusType is NavStatusType.Preload) {
                            // The cast is needed because navStatusType is read through a property,
                            // so the is-check above does not smart-cast it.
                            if ((currentState.navStatusType as NavStatusType.Preload).isHome)
                                WidgetXState.HOME
                            else
                                WidgetXState.WORK
                        } else
                            WidgetXState.READY

                    currentState.scooterState.isRiding -> WidgetXState.RIDING

                    else -> WidgetXState.READY
                }
        }

        // The sheet identifier is cleared only when the widget state changes. An unchanged state
        // keeps any open sheet.
        setState {
            copy(
                widgetXState = state,
                isMovementDetected = state == WidgetXState.MOVEMENT_DETECTED,
                bottomSheetIdentifier = if (viewState.value.widgetXState != state) null else this.bottomSheetIdentifier
            )
        }
    }

    /**
     * Derives the charging UI data and starts or stops the sticky notification from the scooter's
     * vehicle state, charging status and charger type. All string comparisons are made in
     * lowercase.
     */
    private fun updateChargingState(scooter: Scooter) {
        val vehicleState = scooter.bike.vehicleState.lowercase()
        val status = scooter.charging.chargingStatus.lowercase()
        val chargerType = scooter.charging.chargerType.lowercase()

        val isCharging = vehicleState == "charging" || vehicleState == "charged"
        val isCompleted = status == "completed"

        // While charging, the flag stays true only if it was already true, battery optimisation is
        // not ignored, and the sticky-charging preference is on. It is never set back to true
        // here.
        if (isCharging) {
            setState {
                copy(
                    hasNotificationPermission = hasNotificationPermission && !BLEAppManager.isBatteryOptimisedIgnored(app) && sessionManager.userSession.notifications.chargingSticky
                )
            }
        }
        // The cases are checked in order, so optimised charging takes priority over a fast
        // charger.
        val chargingState = when {
            !isCharging -> ChargingState.DEFAULT
            status in listOf("not charging", "grid charging disabled") -> ChargingState.DEFAULT
            isOptimisedChargeEnabled(scooter.charging) -> ChargingState.OPTIMISE
            chargerType == "fast" -> ChargingState.FAST
            else -> ChargingState.CHARGING
        }

        // A SOC that is not numeric falls back to 0. A numeric one is rounded, so "79.5" becomes
        // 80.
        val batterySOC = scooter.bike.batterySOC.toDoubleOrNull()?.roundToInt() ?: 0
        val (chargingSoc, chargingTime) = getScooterChargeSocAndTime(
            scooter.charging,
            scooter.lastSyncedTime,
            chargerType,
            batterySOC
        )

        // Every other case sends the stop effect, so each update sends exactly one start or stop.
        if (getVariant(scooter) == ScooterVariant.SUBSCRIBER && isCharging && sessionManager.userSession.notifications.chargingSticky)
            setEffect { HomeContract.Effect.Navigation.StartStickyNotification(chargerType) }
        else
            setEffect { HomeContract.Effect.Navigation.StopStickyNotification }

        setChargingState {
            copy(
                isChargingCompleted = isCharging && isCompleted,
                isNotCharging = status in listOf("not charging", "grid charging disabled"),
                isLowBattery = isLowBattery(scooter),
                chargingState = chargingState,
                connectorSOC = chargingSoc,
                chargingEstimatedTime = chargingTime
            )
        }
    }

    /**
     * collectLatest cancels an unfinished collector run when a new, distinct session arrives.
     */
    private fun observeContactVerified() {
        viewModelScope.launch {
            sessionManager.userSessionFlow.distinctUntilChanged().collectLatest {
                contactVerifiedCollector(this@HomeViewModel)
            }
        }
    }

    /**
     * The response flow is collected in viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    private fun generateOtpWithToken() {
        authRepo.generateOtpWithToken(viewState.value.number).onEach { response ->
            when (response) {
                is Result.Success<*> -> {
                    setState {
                        copy(isLoading = false, showContactVerification = false)
                    }
                    setEffect {
                        HomeContract.Effect.Navigation.OTPScreen(
                            viewState.value.number,
                            OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN
                        )
                    }
                }

                is Result.GenericError -> setState { copy(isLoading = false) }
                Result.Loading -> setState { copy(isLoading = true) }
                is Result.CustomError<*> -> {
                    // This cast assumes the error body of a CustomError result is always
                    // CustomError. Any other type throws here.
                    val error = response.errorResponse as CustomError
                    setState { copy(isLoading = false) }
                    setEffect { HomeContract.Effect.ShowToast(error.errorMessage) }
                    Timber.e(response.exception)
                }
            }


        }.launchIn(viewModelScope)
    }


}
