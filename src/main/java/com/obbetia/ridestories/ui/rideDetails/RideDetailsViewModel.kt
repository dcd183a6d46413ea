package com.obbetia.ridestories.ui.rideDetails

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.getNonNullValue
import com.obbetia.common.utils.getScooterIdDigits
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideDetailsData
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.Result
import com.obbetia.repos.rideStatsRepo.RideStatsRepo
import com.obbetia.ridestories.ui.model.RideComposition
import com.obbetia.ridestories.ui.model.RideMetricDetails
import com.obbetia.ridestories.utils.getTripLocationDetails
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.math.roundToInt

class RideDetailsViewModel @AssistedInject constructor(
    @ApplicationInstance val app: Application,
    private val rideStatsRepo: RideStatsRepo,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig,
    private val atherConfigManager: AtherConfigManager,
    @Assisted val rideId: Long,
) : BaseViewModel<RideDetailsContract.State, RideDetailsContract.Event,
        RideDetailsContract.Effect>(app) {
    /**
     * setScooterName runs first, but both only launch coroutines, so their state updates may
     * arrive in either order.
     */
    init {
        setScooterName()
        getRideDetails()
    }
    override fun setInitialState(): RideDetailsContract.State {
        return RideDetailsContract.State(
            rideMetrics = null,
            compositions = null,
            tags = null,
            tripLocation = null,
            polylineDetails = null,
            showInfo = false,
            scooterName = null,
            basicScooterInfo = null,
            hasError = false,
            isLoading = false,
            scooter = null
        )
    }



    private fun setScooterName() {
        viewModelScope.launch {
            // distinctUntilChanged skips repeated emissions of the same scooter, so the name
            // lookup and the state copy do not run again for no change.
            sessionManager.getSelectedScooterFlow().distinctUntilChanged().onEach {
                setState {
                    copy(
                        scooterName = atherConfigManager.getScooterNameByModel(it.toBasicScooterInfo()),
                        basicScooterInfo = it.toBasicScooterInfo(),
                        scooter = it
                    )
                }
            }.collect()
        }
    }
    /**
     * The scooter id is read once from the session when this starts. A later scooter change picked
     * up by setScooterName does not fetch the ride again.
     */
    private fun getRideDetails() {
        viewModelScope.launch {
            rideStatsRepo.getRideStatsDetails(
                scooterId = getScooterIdDigits(sessionManager.getUserSession().selectedScooterId),
                sessionId = rideId
            ).onEach {
                    when (it) {
                        is Result.Success -> {
                            // A success whose payload has no data is shown as an error rather than
                            // an empty screen.
                            val rideData = it.data.data
                            rideData?.let { details ->
                                parseRideDetailsData(details)
                            } ?: loadErrorStateUi("No Details found")
                        }

                        is Result.Loading -> {
                            setShimmerState(true)
                        }

                        is Result.Error -> {
                            loadErrorStateUi(it.errorMessage)
                        }
                    }
                }.collect()
        }
    }


    internal fun setShimmerState(isLoading: Boolean = false) {
        setState { copy(isLoading = isLoading) }
    }

    /**
     * Clearing isLoading here stops the shimmer on both the error and the no-data paths. The
     * effect is sent separately so the UI can react once, beyond the persistent hasError flag.
     */
    internal fun loadErrorStateUi(errorMessage: String) {
        Timber.e(Exception(errorMessage))
        setState {
            copy(hasError = true, isLoading = false)
        }
        setEffect { RideDetailsContract.Effect.Error(errorMessage) }
    }

    internal fun parseRideDetailsData(rideDetails: RideDetailsData) {
        // This launches its own coroutine, so tripLocation can be set after the metrics below. It
        // runs again on every successful emission.
        setTripLocationDetails(rideDetails)
        val ecoMode = getNonNullValue(rideDetails.ecoModeDistancePct)
        val smartEcoMode = getNonNullValue(rideDetails.smartEcoModeDistancePct)
        // Null when remote config has no range modes. Every composition is still built, just with
        // null rideModeDetails.
        val modeDetailsMap = remoteConfig.getRangeModes()?.modeDetails
        setState {
            copy(
                rideMetrics = RideMetricDetails(
                    durationInMin = rideDetails.durationSecsInMinutes,
                    distanceInKM = rideDetails.distanceInKM,
                    distanceInMeter = rideDetails.distanceInMeter,
                    avgEfficiency = rideDetails.sEfficiencyKmPerUnit,
                    topSpeed = rideDetails.sTopSpeedInKMPH,
                    averageSpeed = rideDetails.sAvgSpeedInKMPH,
                    ridingPct = rideDetails.ridingPct?.roundToInt(),
                    brakingPct = rideDetails.brakingPct?.roundToInt(),
                    coastingPct = rideDetails.coastingPct?.roundToInt()
                ),
                compositions = listOfNotNull(
                    // Only the larger of eco and smart eco is shown
                    when (listOfNotNull(ecoMode, smartEcoMode).maxOrNull()) {
                        // When both percentages are equal, the eco branch matches first, so eco
                        // wins a tie. When both are null, the max is null and matches a null
                        // ecoMode, whose let then yields null, so neither composition is added.
                        ecoMode -> {
                            ecoMode?.let {
                                RideComposition(
                                    distancePercentage = ecoMode,
                                    distanceValue = rideDetails.ecoModeDistanceKM,
                                    rideModeDetails = modeDetailsMap?.get("E")
                                )
                            }
                        }

                        // Reached only when smart eco is strictly the larger value, or when eco is
                        // null and smart eco is not.
                        smartEcoMode -> {
                            smartEcoMode?.let {
                                RideComposition(
                                    distancePercentage = smartEcoMode,
                                    distanceValue = rideDetails.smartEcoModeDistanceKM,
                                    rideModeDetails = modeDetailsMap?.get("SE")
                                )
                            }
                        }

                        else -> {
                            null
                        }

                        },
                    getNonNullValue(rideDetails.rideModeDistancePct)?.let {
                        RideComposition(
                            distancePercentage = it,
                            distanceValue = rideDetails.rideModeDistanceKM,
                            rideModeDetails = modeDetailsMap?.get("R")
                        )
                    },
                    getNonNullValue(rideDetails.sportModeDistancePct)?.let {
                        RideComposition(
                            distancePercentage = it,
                            distanceValue = rideDetails.sportModeDistanceKM,
                            rideModeDetails = modeDetailsMap?.get("S")

                        )
                    },
                    getNonNullValue(rideDetails.warpModeDistancePct)?.let {
                        RideComposition(
                            distancePercentage = it,
                            distanceValue = rideDetails.warpModeDistanceKM,
                            rideModeDetails = modeDetailsMap?.get("W")

                        )
                    },
                    getNonNullValue(rideDetails.warpPlusModeDistancePct)?.let {
                        RideComposition(
                            distancePercentage = it,
                            distanceValue = rideDetails.warpPlusModeDistanceKM,
                            rideModeDetails = modeDetailsMap?.get("W+")

                        )
                    },
                    getNonNullValue(rideDetails.zipModeDistancePct)?.let {
                        RideComposition(
                            distancePercentage = it,
                            distanceValue = rideDetails.zipModeDistanceKM,
                            rideModeDetails = modeDetailsMap?.get("Z")
                        )
                    }
                ),
                tags = rideDetails.tags?.takeIf { it.isNotEmpty() },
                polylineDetails = rideDetails.polylineDetails,
                hasError = false
            )
        }
        // Runs after the state copy so the shimmer is cleared only once the metrics are in place.
        setShimmerState(false)
    }

    override fun handleEvents(event: RideDetailsContract.Event) {
        when (event) {
            RideDetailsContract.Event.OnBackPress -> {
                setEffect {
                    RideDetailsContract.Effect.Navigation.Back
                }
            }

            RideDetailsContract.Event.BottomSheetDismissClicked -> {
                setState {
                    copy(showInfo = false)
                }
            }

            // This opens the info bottom sheet and records the click under the given analytics
            // event name. BottomSheetDismissClicked closes it.
            RideDetailsContract.Event.InfoClicked -> {
                setState {
                    copy(showInfo = true)
                }
                logAnalyticEvent("ri_riding_style_info", EventType.CLICKED)

            }
        }
    }

    /**
     * The coordinates and start and end times are passed through unchanged. Any formatting is left
     * to getTripLocationDetails.
     */
    private fun setTripLocationDetails(rideDetailsData: RideDetailsData) {
        viewModelScope.launch {
            val tripLocationDetails = app.getTripLocationDetails(
                rideDetailsData.rideStartLat,
                rideDetailsData.rideStartLon,
                rideDetailsData.rideEndLat,
                rideDetailsData.rideEndLon,
                rideDetailsData.sRideStartDateTime,
                rideDetailsData.sRideEndDateTime
            )
            setState { copy(tripLocation = tripLocationDetails) }
        }
    }


    /**
     * The ride id is not injectable, so callers supply it through this factory when the view model
     * is created.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted rideId: Long,
        ): RideDetailsViewModel
    }
}
