/*
 * Loads one ride's statistics for a scooter and turns them into screen state: metrics, a per-mode
 * composition list, achievement tags, a route polyline and start/end trip details. On creation,
 * two coroutines run side by side. One mirrors the selected scooter from the session into the name
 * and info fields. The other collects the repository's result flow for the ride. Each result
 * drives the loading, error or content state. Later UI events only toggle the efficiency bottom
 * sheet or emit a back-navigation effect.
 */
package com.obbetia.ridestories.ui.rideDetails

import dagger.hilt.android.lifecycle.HiltViewModel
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
import com.obbetia.ridestories.utils.durationSecsInMinutes
import com.obbetia.ridestories.utils.distanceInKM
import com.obbetia.ridestories.utils.sEfficiencyKmPerUnit
import com.obbetia.ridestories.utils.sTopSpeedInKMPH
import com.obbetia.ridestories.utils.sAvgSpeedInKMPH
import com.obbetia.ridestories.utils.ecoModeDistanceKM
import com.obbetia.ridestories.utils.smartEcoModeDistanceKM
import com.obbetia.ridestories.utils.rideModeDistanceKM
import com.obbetia.ridestories.utils.sportModeDistanceKM
import com.obbetia.ridestories.utils.warpModeDistanceKM
import com.obbetia.ridestories.utils.warpPlusModeDistanceKM
import com.obbetia.ridestories.utils.zipModeDistanceKM
import com.obbetia.ridestories.utils.sRideStartDateTime
import com.obbetia.ridestories.utils.sRideEndDateTime
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * The ride id comes in through the assisted factory at creation. The other dependencies are
 * injected, so the id is fixed for this instance's lifetime.
 */
@HiltViewModel(assistedFactory = RideDetailsViewModel.Factory::class)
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
     * Both calls only launch coroutines and return at once. They touch separate state fields, and
     * each update uses copy, so neither overwrites the other's results.
     */
    init {
        setScooterName()
        getRideDetails()
    }
    /**
     * Starts with no data and isLoading false. The shimmer appears only once the repository emits
     * a Loading result.
     */
    override fun setInitialState(): RideDetailsContract.State {
        return RideDetailsContract.State(
            rideMetricDetails = null,
            rideComposition = null,
            achievementList = null,
            rideTripDetails = null,
            polylineDetails = null,
            showEfficiencyBottomSheet = false,
            scooterName = null,
            basicScooterInfo = null,
            showErrorView = false,
            isLoading = false,
            scooter = null
        )
    }



    private fun setScooterName() {
        viewModelScope.launch {
            // distinctUntilChanged drops repeated equal scooters. A null selection clears all
            // three scooter fields together.
            sessionManager.getSelectedScooterFlow().distinctUntilChanged().onEach { selected ->
                setState {
                    copy(
                        scooterName = selected?.let { scooter -> atherConfigManager.getScooterNameByModel(scooter.toBasicScooterInfo()) },
                        basicScooterInfo = selected?.toBasicScooterInfo(),
                        scooter = selected
                    )
                }
            }.collect()
        }
    }
    private fun getRideDetails() {
        viewModelScope.launch {
            // The scooter id is read once from the session at launch. A scooter selected later
            // does not trigger a new fetch for this ride.
            rideStatsRepo.getRideStatsDetails(
                scooterIdDigits = getScooterIdDigits(sessionManager.getUserSession().selectedScooterId),
                rideId = rideId
            ).onEach {
                    when (it) {
                        is Result.Success -> {
                            // A successful response with a null payload goes to the error UI, the
                            // same as a failed call.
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


    /**
     * Defaults to false, so a bare call hides the shimmer.
     */
    internal fun setShimmerState(isLoading: Boolean = false) {
        setState { copy(isLoading = isLoading) }
    }

    /**
     * Does not clear data shown earlier. It turns on the error view, stops the shimmer and emits
     * the message as a one-off effect for the screen to show.
     */
    internal fun loadErrorStateUi(errorMessage: String) {
        Timber.e(Exception(errorMessage))
        setState {
            copy(showErrorView = true, isLoading = false)
        }
        setEffect { RideDetailsContract.Effect.Error(errorMessage) }
    }

    /**
     * Trip locations are resolved in their own coroutine. rideTripDetails may therefore arrive
     * after the rest of this state.
     */
    internal fun parseRideDetailsData(rideDetails: RideDetailsData) {
        setTripLocationDetails(rideDetails)
        val ecoMode = rideDetails.ecoModeDistancePct.getNonNullValue()
        val smartEcoMode = rideDetails.smartEcoModeDistancePct.getNonNullValue()
        // Null when remote config has no range modes. Every composition entry's mode then stays
        // null, but its percentage and distance are still set.
        val modeDetailsMap = remoteConfig.rangeModes?.modeDetails
        setState {
            // showErrorView is reset here, so content that arrives after an error hides the error
            // view.
            copy(
                rideMetricDetails = RideMetricDetails(
                    duration = rideDetails.durationSecsInMinutes,
                    distance = rideDetails.distanceInKM,
                    distanceInMeter = rideDetails.distanceInMeter,
                    efficiency = rideDetails.sEfficiencyKmPerUnit,
                    topSpeed = rideDetails.sTopSpeedInKMPH,
                    averageSpeed = rideDetails.sAvgSpeedInKMPH,
                    accelerationPct = rideDetails.ridingPct?.roundToInt(),
                    brakingPct = rideDetails.brakingPct?.roundToInt(),
                    coastingPct = rideDetails.coastingPct?.roundToInt()
                ),
                rideComposition = listOfNotNull(
                    // Only the larger of eco and smart eco is shown
                    when (listOfNotNull(ecoMode, smartEcoMode).maxOrNull()) {
                        // This branch is tried first, so a tie picks eco. Example: eco 40 and
                        // smart eco 40 give max 40, which matches ecoMode. With eco 30 and smart
                        // eco 45, max is 45, so this branch is skipped and smart eco is used. If
                        // both are null, max is null and this branch matches the null ecoMode. Its
                        // let then yields null, which listOfNotNull drops.
                        ecoMode -> {
                            ecoMode?.let {
                                RideComposition(
                                    rideModePercentage = ecoMode,
                                    rideModeDistance = rideDetails.ecoModeDistanceKM,
                                    mode = modeDetailsMap?.get("E")
                                )
                            }
                        }

                        // Also reached when ecoMode is null and smartEcoMode is not. For example,
                        // null and 20 give max 20, which only this branch matches.
                        smartEcoMode -> {
                            smartEcoMode?.let {
                                RideComposition(
                                    rideModePercentage = smartEcoMode,
                                    rideModeDistance = rideDetails.smartEcoModeDistanceKM,
                                    mode = modeDetailsMap?.get("SE")
                                )
                            }
                        }

                        else -> {
                            null
                        }

                        },
                    rideDetails.rideModeDistancePct.getNonNullValue()?.let {
                        RideComposition(
                            rideModePercentage = it,
                            rideModeDistance = rideDetails.rideModeDistanceKM,
                            mode = modeDetailsMap?.get("R")
                        )
                    },
                    rideDetails.sportModeDistancePct.getNonNullValue()?.let {
                        RideComposition(
                            rideModePercentage = it,
                            rideModeDistance = rideDetails.sportModeDistanceKM,
                            mode = modeDetailsMap?.get("S")

                        )
                    },
                    rideDetails.warpModeDistancePct.getNonNullValue()?.let {
                        RideComposition(
                            rideModePercentage = it,
                            rideModeDistance = rideDetails.warpModeDistanceKM,
                            mode = modeDetailsMap?.get("W")

                        )
                    },
                    rideDetails.warpPlusModeDistancePct.getNonNullValue()?.let {
                        RideComposition(
                            rideModePercentage = it,
                            rideModeDistance = rideDetails.warpPlusModeDistanceKM,
                            mode = modeDetailsMap?.get("W+")

                        )
                    },
                    rideDetails.zipModeDistancePct.getNonNullValue()?.let {
                        RideComposition(
                            rideModePercentage = it,
                            rideModeDistance = rideDetails.zipModeDistanceKM,
                            mode = modeDetailsMap?.get("Z")
                        )
                    }
                ),
                achievementList = rideDetails.tags?.takeIf { it.isNotEmpty() },
                polylineDetails = rideDetails.polylineDetails,
                showErrorView = false
            )
        }
        // Runs after the content state is set, so the shimmer ends only once data is in place.
        setShimmerState(false)
    }

    /**
     * Back emits a navigation effect. The two bottom-sheet events only flip
     * showEfficiencyBottomSheet.
     */
    override fun handleEvents(event: RideDetailsContract.Event) {
        when (event) {
            RideDetailsContract.Event.OnBackPress -> {
                setEffect {
                    RideDetailsContract.Effect.Navigation.Back
                }
            }

            RideDetailsContract.Event.BottomSheetDismissClicked -> {
                setState {
                    copy(showEfficiencyBottomSheet = false)
                }
            }

            RideDetailsContract.Event.InfoClicked -> {
                setState {
                    copy(showEfficiencyBottomSheet = true)
                }
                // Logged only on opening the sheet. Dismissing it sends no analytics event.
                logAnalyticEvent("ri_riding_style_info", EventType.CLICKED)

            }
        }
    }

    /**
     * Runs in viewModelScope, so the lookup is cancelled with the view model. Its result is
     * written only after it completes.
     */
    private fun setTripLocationDetails(rideDetailsData: RideDetailsData) {
        viewModelScope.launch {
            val tripLocationDetails = getTripLocationDetails(
                app,
                rideDetailsData.rideStartLat,
                rideDetailsData.rideStartLon,
                rideDetailsData.rideEndLat,
                rideDetailsData.rideEndLon,
                rideDetailsData.sRideStartDateTime,
                rideDetailsData.sRideEndDateTime
            )
            setState { copy(rideTripDetails = tripLocationDetails) }
        }
    }


    /**
     * Supplies the ride id when the view model is created. Hilt provides the remaining constructor
     * parameters.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted rideId: Long,
        ): RideDetailsViewModel
    }
}
