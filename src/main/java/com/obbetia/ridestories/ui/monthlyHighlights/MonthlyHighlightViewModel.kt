/*
 * ViewModel for a monthly highlights screen that keeps one State, changed through setState copies,
 * and sends one-off UI Effects. On creation it reads once whether a route image may be shown, then
 * follows the selected-scooter flow twice: once to load that scooter's highlights and once to
 * refresh the country code. Each highlight result from the repo becomes loading, error or
 * filled-in state. A successful result is turned into place names and a route image before the
 * loading flag is cleared.
 */
package com.obbetia.ridestories.ui.monthlyHighlights

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.getCityValue
import com.obbetia.common.utils.getScooterIdDigits
import com.obbetia.common.utils.is450sScooter
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlights
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RidePersonaDetails
import com.obbetia.maps.utils.getPlaceName
import com.obbetia.networkutils.Result
import com.obbetia.repos.rideStatsRepo.RideStatsRepo
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightContract.Effect
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightContract.Event
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightContract.State
import com.obbetia.ridestories.utils.getPolylineImage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class MonthlyHighlightViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val rideStatsRepo: RideStatsRepo,
    private val scooterCountryProvider: ScooterCountryProvider,
    private val inAppReview: InAppReview,
) : BaseViewModel<State, Event, Effect>(app) {

    /**
     * initPolyline runs first, so showPolyline is already set when a later success result reads it
     * in parseRideHighlightData.
     */
    init {
        initPolyline()
        getMonthlyHighlightDetails()
        getCountryCode()
    }

    override fun setInitialState(): State {
        return State("", "", "", "", "", "", null, false, false, false, null)
    }

    private fun initPolyline(){
        // Reads the session only once, so switching scooters later does not change showPolyline; a
        // missing model is passed on as an empty string.
        setState {
            copy(
                showPolyline = !is450sScooter(sessionManager.getUserSession().selectedScooter?.model ?: "")
            )
        }
    }

    private fun getMonthlyHighlightDetails() {
        // The inner collect() suspends inside onEach, so the next selected scooter is handled only
        // after this scooter's repo flow completes.
        sessionManager.selectedScooterFlow.onEach { selectedScooter ->
            setState {
                copy(
                    city = selectedScooter.getCityValue()
                )
            }
            // A null scooter or display id is passed on as an empty string instead of failing.
            val scooterId = getScooterIdDigits(selectedScooter?.displayId.orEmpty())
            rideStatsRepo.getMonthlyHighlightDetails(scooterId)
                .onEach {
                    when (it) {
                        is Result.Success -> {
                            // Data is parsed into state before progress is hidden, so the screen
                            // never shows a finished load with empty fields.
                            parseRideHighlightData(it.data)
                            setEffect { Effect.ShowProgress(false) }
                            setState {
                                copy(isLoading = false, showErrorView = false)
                            }
                        }

                        is Result.Error -> {
                            // Hands the message to loadErrorStateUi, which logs it, hides progress
                            // and shows the error view.
                            loadErrorStateUi(it.errorMessage)
                        }

                        is Result.Loading -> {
                            setState {
                                copy(isLoading = true)
                            }
                            setEffect { Effect.ShowProgress() }
                        }
                    }
                }.collect()

        }.launchIn(viewModelScope)
    }

    suspend fun parseRideHighlightData(highlight: MonthlyHighlightsResponse) {
        // The four lookups run one after another. A missing metrics block leaves that name null,
        // while missing coordinates fall back to 0.0 and are still looked up.
        val honkStartPlace = highlight.data?.monthlyMetricsHonk?.run {
            getPlaceNameAsync(rideMetrics?.rideStartLat ?: 0.0, rideMetrics?.rideStartLon ?: 0.0)
        }
        val honkEndPlace = highlight.data?.monthlyMetricsHonk?.run {
            getPlaceNameAsync(rideMetrics?.rideEndLat ?: 0.0, rideMetrics?.rideEndLon ?: 0.0)
        }
        val distanceStartPlace = highlight.data?.monthlyMetricsDistance?.run {
            getPlaceNameAsync(rideMetrics?.rideStartLat ?: 0.0, rideMetrics?.rideStartLon ?: 0.0)
        }
        val distanceEndPlace = highlight.data?.monthlyMetricsDistance?.run {
            getPlaceNameAsync(rideMetrics?.rideEndLat ?: 0.0, rideMetrics?.rideEndLon ?: 0.0)
        }
        setState {
            // A response without data still fills the screen, using a fixed default persona.
            val monthlyHighlights = highlight.data ?: getDefaultPersona()
            // Draws the distance ride's crumbs into an image with start and end markers; the
            // result is kept only when showPolyline is true.
            val routeImage = getPolylineImage(
                highlight.data?.monthlyMetricsDistance?.rideMetrics?.rideCrumbs,
                350,
                350,
                "black",
                10,
                includeStartEndMarker = true
            )
            copy(
                startPlaceNameMetricsDistance = distanceStartPlace,
                endPlaceNameMetricsDistance = distanceEndPlace,
                startPlaceNameHonk = honkStartPlace,
                endPlaceNameHonk = honkEndPlace,
                monthlyHighlights = monthlyHighlights,
                polylineUrl = if (showPolyline) routeImage else null
            )
        }
    }

    private fun getDefaultPersona() = MonthlyHighlights(
        ridePersonaDetails = RidePersonaDetails(
            "Planet \nProtector",
            "There was one petrol vehicle less on the road. Cheers for a better future!",
        )
    )

    override fun handleEvents(event: Event) {
        when (event) {
            // Back press causes no state change; it only emits a navigation effect for the screen
            // to act on.
            Event.OnBackPress -> setEffect { Effect.Navigation.Back }
        }
    }

    /**
     * Takes only the first name emitted by getPlaceName and stops collecting. Because async is
     * awaited at once, this call does not run in parallel with the caller's other lookups.
     */
    private suspend fun getPlaceNameAsync(latitude: Double, longitude: Double): String? {
        return coroutineScope{
            async {
                getPlaceName(app, latitude, longitude, true).first()
            }.await()
        }
    }

    fun loadErrorStateUi(errorMessage: String) {
        Timber.e(errorMessage)
        setEffect { Effect.ShowProgress(false) }
        setState {
            copy(showErrorView = true, isLoading = false)
        }
    }

    private fun getCountryCode() {
        // Keying on displayId refreshes the code only when the scooter itself changes, not when
        // other fields of the same scooter are re-emitted. The code is read from
        // scooterCountryProvider, not from the emitted scooter.
        sessionManager.selectedScooterFlow.distinctUntilChangedBy { it?.displayId }
            .onEach {
                setState {
                    copy(
                        countryCode = scooterCountryProvider.getCountryCodeItem().countryCode
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
